/*
 * Failure screen for the telephone (VoIP) diagnosis: it shows the telephone advice blocks, records
 * VoIP as the last diagnosis type, and offers a router reset on every flavor except Brasil. Reset
 * opens a confirmation dialog. Accepting it runs a background task that reboots the router, drops
 * the wifi, waits for the old network to reappear and reconnects. Afterwards the app restarts from
 * the splash screen if the phone ended up connected nowhere, and an error screen opens if the
 * reboot was refused.
 */
package com.lordalin.es.miwifi.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.router.exceptions.RouterException;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;
import com.lordalin.es.miwifi.service.WifiNotFoundException;
import com.lordalin.es.miwifi.util.LastDiagnosisResultHolder;
import com.lordalin.es.miwifi.util.Logtrust;

public class TelephoneDiagnosisKOScreen extends DiagnosisKOScreen {
	/**
	 * Static so the click listeners and onPostExecute can dismiss it; each call to
	 * showConfirmDialog replaces it.
	 */
	static Dialog resetRouterDialog;

	@Override
	public void drawLayout() {

		toolbarTitle.setText(getString(R.string.telephone_diagnosis_title));

		telephoneKOBlock01.setVisibility(View.VISIBLE);
		telephoneKOBlock02.setVisibility(View.VISIBLE);
		telephoneKOBlock03.setVisibility(View.VISIBLE);

		if (Flavor.isBrasil()) {
			resetRouter.setVisibility(View.GONE);
		} else {
			resetRouter.setVisibility(View.VISIBLE);
		}
		// Marks the shared last-result holder as VoIP so later readers of the holder know which
		// diagnosis failed.
		LastDiagnosisResultHolder.getInstance().type = LastDiagnosisResultHolder.Type.VOIP;
	}

	@Override
	public Logtrust.Action whatAction() {
		return Logtrust.Action.ISSUE_VOIP;
	}

	public void resetRouter(View v) {
		showConfirmDialog();
	}

	public void showConfirmDialog() {
		resetRouterDialog = new Dialog(this, R.style.customDialogStyle);
		resetRouterDialog.setContentView(R.layout.my_router_reset_dialog);
		((Button) resetRouterDialog.findViewById(R.id.btnCancel))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						resetRouterDialog.dismiss();

					}
				});

		((Button) resetRouterDialog.findViewById(R.id.btnAccept))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						final Dialog waitForItDialog = new Dialog(
								TelephoneDiagnosisKOScreen.this,
								R.style.customDialogFullScreen);
						waitForItDialog.setContentView(R.layout.loading_dialog);
						waitForItDialog.show();
						new AsyncTask<Void, Void, Boolean>() {
							NetworkServicesAccess.WifiConnectedTo connectedTo;
							private boolean routerException;

							@Override
							protected Boolean doInBackground(Void... params) {
								// Read before the reboot, because once the router goes down the
								// SSID can no longer be read from the live connection.
								String currentSsid = NetworkServicesAccess
										.getRealConnectedSsid();
								// Set before the reboot is attempted, so it stays true even when
								// the router refuses and the task ends early.
								LastDiagnosisResultHolder.getInstance().reset=true;
								try {
									RouterAccess.getInstance().rebootRooter();

								} catch (RouterException e) {
									routerException = true;
									return null;
								}

								// Wait for 5 seconds before checking whether
								// the router wifi has been enabled.
								try {
									Thread.sleep(5000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}

								WifiManager wifiManager = (WifiManager) getApplicationContext()
										.getSystemService(Context.WIFI_SERVICE);
								MyWifiApplication.getCurrentProfile();
								wifiManager.disconnect();

								// in this case we cannot listen to the
								// disconnection since the router was
								// disconnected

								try {
									// Waits up to 300000 ms, that is 5 minutes, for the old
									// network to come back after the reboot.
									NetworkServicesAccess.waitNetworkVisible(
											wifiManager, currentSsid, 300000L);

									wifiManager.reconnect();

									// We still have to wait to ensure
									// connectivity to whatever network is
									// available as auto-reconnect feature
									// varies
									NetworkServicesAccess
											.waitUntilConnectedAnywhere();

								} catch (WifiNotFoundException e) {
									Log.w("Diagnosis",
											"Could not reconnect automatically to the wifi");
									// connectedTo is only assigned on this path, so on success it
									// stays null and the splash restart below is skipped.
									connectedTo = e.getConnectedTo();
									return null;
								}

								waitForItDialog.cancel();

								return null;
							}

							@Override
							protected void onPostExecute(Boolean aBoolean) {
								super.onPostExecute(aBoolean);
								waitForItDialog.dismiss();
								resetRouterDialog.dismiss();
								// Calling equals on the constant means a null connectedTo simply
								// fails the test.
								if (NetworkServicesAccess.WifiConnectedTo.NONE.equals(connectedTo)) {
									startActivity(new Intent(
											TelephoneDiagnosisKOScreen.this,
											SplashActivity.class)
											.setFlags(
													Intent.FLAG_ACTIVITY_NEW_TASK
															| Intent.FLAG_ACTIVITY_CLEAR_TASK));
									finishAffinity();
								}
								// Independent of the check above; a refused reboot leaves
								// connectedTo null, so only the error screen opens.
								if (routerException) {
									startActivity(new Intent(
											TelephoneDiagnosisKOScreen.this,
											PinkGenericErrorScreen.class));
								}
							}
						}.execute();
					}
				});

		resetRouterDialog.show();
	}
}
