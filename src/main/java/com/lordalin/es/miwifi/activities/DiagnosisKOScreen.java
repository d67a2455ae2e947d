/*
 * A screen shown after a failed diagnosis, which offers ways to contact support. onCreate binds
 * the shared buttons and result blocks and then calls the abstract drawLayout, so each subclass
 * decides which blocks to show. It also supplies the Logtrust action that sendSms logs. Reporting
 * can go several ways: a phone call to the support number, an SMS with the stored diagnosis text,
 * social-media pages, or a WhatsApp link. The SMS path needs an order of calls:
 * showInsertPhoneNumberDialog stores the phone in LastDiagnosisResultHolder, then a permission
 * check, then sendSms. A permission result resumes only the SMS request; the outcome screen is
 * opened from onActivityResult.
 */
package com.lordalin.es.miwifi.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;
import com.lordalin.es.miwifi.util.DialogUtils;
import com.lordalin.es.miwifi.util.LastDiagnosisResultHolder;
import com.lordalin.es.miwifi.util.Logtrust;
import com.lordalin.es.miwifi.util.PermissionsUtil;

public abstract class DiagnosisKOScreen extends WifiRequiredAppCompatActivity {

    /**
     * Request code for the SEND_SMS permission dialog. onRequestPermissionsResult matches it to
     * resume sendSms, while the CALL_PHONE request uses the literal 2.
     */
    private static final int REQUEST_PERMISSION_SMS = 1;
    /**
     * These view fields are package-visible and are bound in onCreate before drawLayout runs, so
     * subclass layouts can change their visibility or content.
     */
    TextView toolbarTitle;
    Button resetRouter;
    Button repeatDiagnosis;
    Button contact1002;
    RelativeLayout telephoneKOBlock01;
    TextView telephoneKOBlock02;
    RelativeLayout telephoneKOBlock03;
    RelativeLayout televisionKOBlock01;
    RelativeLayout televisionKOBlock02;
    RelativeLayout televisionKOBlock03;
    RelativeLayout televisionKOBlock04;
    RelativeLayout televisionKOBlock05;
    RelativeLayout internetKOBlock01;
    RelativeLayout internetKOBlock02;
    RelativeLayout internetKOBlock03;
    RelativeLayout internetKOBlock04;

    /**
     * Set only when a permission result arrives with at least one grant entry; it feeds the
     * analytics permission event sent at the end of that callback.
     */
    private String permissionResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_diagnosis_ko_screen);

        AnalyticsManager.sendScreenViewEvent("ErrorDiagnosticoKO", getClass().getSimpleName());

        this.toolbarTitle = (TextView) this.findViewById(R.id.toolbar_title);
        this.resetRouter = (Button) this.findViewById(R.id.btnResetRouter);
        this.repeatDiagnosis = (Button) this.findViewById(R.id.btnRepeatDiagnosis);
        this.contact1002 = (Button) this.findViewById(R.id.btnContact1002);

        // A null transformation stops the button theme from re-casing the label, so the text shows
        // exactly as written in the resources.
        this.resetRouter.setTransformationMethod(null);
        this.repeatDiagnosis.setTransformationMethod(null);
        this.contact1002.setTransformationMethod(null);

        // The Colombia flavor hides the support-contact button, so reportTo1002 is never reached
        // from it there.
        if (Flavor.isColombia()) {
            this.contact1002.setVisibility(View.GONE);
        }

        this.telephoneKOBlock01 = (RelativeLayout) this.findViewById(R.id.telephoneKOBlock01);
        this.telephoneKOBlock02 = (TextView) this.findViewById(R.id.telephoneKOBlock02);
        this.telephoneKOBlock03 = (RelativeLayout) this.findViewById(R.id.telephoneKOBlock03);

        this.televisionKOBlock01 = (RelativeLayout) this.findViewById(R.id.televisionKOBlock01);
        this.televisionKOBlock02 = (RelativeLayout) this.findViewById(R.id.televisionKOBlock02);
        this.televisionKOBlock03 = (RelativeLayout) this.findViewById(R.id.televisionKOBlock03);
        this.televisionKOBlock04 = (RelativeLayout) this.findViewById(R.id.televisionKOBlock04);
        this.televisionKOBlock05 = (RelativeLayout) this.findViewById(R.id.televisionKOBlock05);

        this.internetKOBlock01 = (RelativeLayout) this.findViewById(R.id.internetKOBlock01);
        this.internetKOBlock02 = (RelativeLayout) this.findViewById(R.id.internetKOBlock02);
        this.internetKOBlock03 = (RelativeLayout) this.findViewById(R.id.internetKOBlock03);
        this.internetKOBlock04 = (RelativeLayout) this.findViewById(R.id.internetKOBlock04);

        // Must come last, because subclasses read the fields bound above; calling it earlier would
        // leave them null.
        drawLayout();
    }

    public abstract void drawLayout();

    public void repeatDiagnosisProcess(View v) {
        AnalyticsManager.sendSimpleClickEvent("ErrorDiagnosticoKO", "RepetirDiagnostico");

        // Starts a fresh diagnosis with the flags clearing the activities above and in the task;
        // finish() also closes this screen, so back does not return to the old result.
        Intent intent = new Intent(this, FailureDiagnosis.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Outside Argentina, a phone that fails NetworkServicesAccess.isMovistarPhone goes to an error
     * screen, and any other phone goes to callCAT. In Argentina a dialog offers the two social
     * pages or a plain close.
     */
    public void reportTo1002(View v) {
        if (!Flavor.isArgentina()) {
            if (!NetworkServicesAccess.isMovistarPhone()) {
                //Pantalla pink no es movistar
                AnalyticsManager.sendErrorEvent("noMovistarError", "ErrorDiagnosticoKO");
                startActivity(new Intent(this, PinkNotMovistarPhone.class));
            } else callCAT();
        } else {
            //Dos opciones, llamar al CAT o reportar por FB/TW
            final Dialog reportIssueDialog = new Dialog(this, R.style.customDialogStyle);
            reportIssueDialog.setContentView(R.layout.failure_diagnosis_report_issue_dialog_content);

            // Each button's click handler dismisses the dialog after its action, so one tap both
            // launches the target and closes the choice.
            Button btnFB = (Button) reportIssueDialog.findViewById(R.id.btnFacebook);

            btnFB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int recentFbVersionCode = 3002850;
                    String profileID = "ExampleSupportPage";
                    String websiteURL = "https://www.facebook.com/" + profileID;
                    Uri uri;
                    PackageManager packageManager = DiagnosisKOScreen.this.getApplicationContext().getPackageManager();

                    // getPackageInfo throws when the app is absent, and startActivity throws when
                    // nothing handles the fb scheme. Either exception drops to the catch, which
                    // opens the plain web URL in a browser.
                    try {
                        if (packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= recentFbVersionCode) { // Recent Facebook app is installed

                            // open page in facebook app
                            uri = Uri.parse("fb://facewebmodal/f?href=" + websiteURL);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            DiagnosisKOScreen.this.startActivity(intent);

                        } else { // Older Facebook app is installed

                            //view profile
                            uri = Uri.parse("fb://page/" + profileID);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            DiagnosisKOScreen.this.startActivity(intent);

                        }
                    } catch (Exception e) {
                        // open page in web browser
                        uri = Uri.parse(websiteURL);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        DiagnosisKOScreen.this.startActivity(intent);
                    }
                    reportIssueDialog.dismiss();
                }
            });

            Button btnTW = (Button) reportIssueDialog.findViewById(R.id.btnTwitter);

            btnTW.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri;
                    // If no installed app handles the twitter scheme, startActivity throws and the
                    // catch opens the web profile in a browser instead.
                    try {
                        // open page in twitter app
                        uri = Uri.parse("twitter://user?user_id=1000000001");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        DiagnosisKOScreen.this.startActivity(intent);
                    } catch (Exception ex) {
                        //Open in the browser
                        uri = Uri.parse("https://twitter.com/ExampleSupportPage");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        DiagnosisKOScreen.this.startActivity(intent);
                    }
                    reportIssueDialog.dismiss();
                }
            });

            Button btnProceed = (Button) reportIssueDialog.findViewById(R.id.btnProceed);

            // This button only closes the dialog, with no report sent.
            btnProceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportIssueDialog.dismiss();
                }
            });

            reportIssueDialog.show();
        }

    }

    /**
     * Dials the number from NetworkServicesAccess.getSATNumber with ACTION_CALL, which needs
     * CALL_PHONE.
     */
    private void callCAT() {

        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + NetworkServicesAccess.getSATNumber()));

        // Without the permission, it shows the explanation dialog with request code 2. A grant
        // that comes back does not place the call, because onRequestPermissionsResult resumes only
        // code 1, so the user taps the button again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            DialogUtils.showPermissionDialog(this, 2, getString(R.string.permission_call_name), getString(R.string.permission_call_why), Manifest.permission.CALL_PHONE);

        } else {
            // Started for result with request code 0, so a RESULT_OK coming back also opens the
            // report-sent splash in onActivityResult.
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Subclasses name the Logtrust action recorded each time sendSms runs.
     */
    public abstract Logtrust.Action whatAction();

    /**
     * The phone entered here is written to LastDiagnosisResultHolder before the SMS is built, so
     * the holder's text sent as the body reflects it.
     */
    public void showInsertPhoneNumberDialog() {

        final Dialog insertPhoneNumberDialog = new Dialog(this, R.style.customDialogStyle);
        insertPhoneNumberDialog.setContentView(R.layout.failure_diagnosis_insert_telephone_dialog);

        Button btnCancel = (Button) insertPhoneNumberDialog.findViewById(R.id.btnCancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insertPhoneNumberDialog.dismiss();
            }
        });

        final Button confirm = (Button) insertPhoneNumberDialog.findViewById(R.id.btnAccept);
        // Hidden at first, so an empty field can never be confirmed; the watcher below reveals it.
        confirm.setVisibility(View.GONE);

        final TextView phoneNumber = (TextView) insertPhoneNumberDialog.findViewById(R.id.editTextPhone);

        phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {
            }

            // Checked on every edit, on the first character only. For example, "612" keeps Accept
            // hidden and "912" shows it. The empty check runs first so charAt(0) is never read on
            // empty text.
            @Override
            public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
                // Only numbers starting with 9 or 8 can be confirmed
                if (cs == null || cs.toString().isEmpty() || !(cs.charAt(0) == '9' || cs.charAt(0) == '8')) {
                    confirm.setVisibility(View.GONE);
                } else {
                    confirm.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LastDiagnosisResultHolder.getInstance().phone = phoneNumber.getText()
                        .toString();
                insertPhoneNumberDialog.dismiss();
                // When SEND_SMS is already granted, it sends straight away. Otherwise the dialog
                // asks with REQUEST_PERMISSION_SMS and the send resumes from
                // onRequestPermissionsResult.
                if (PermissionsUtil.isPermissionGranted(DiagnosisKOScreen.this, Manifest.permission
                        .SEND_SMS)) {
                    sendSms();
                } else {
                    DialogUtils.showPermissionDialog(DiagnosisKOScreen.this,
                            REQUEST_PERMISSION_SMS, getString(R.string.permission_sms_name),
                            getString(R.string.permission_sms_why),
                            Manifest.permission.SEND_SMS);
                }

            }
        });

        insertPhoneNumberDialog.show();
    }

    private void sendSms() {
        // Logs the subclass action and the analytics click before handing off, so both are
        // recorded even if the user then cancels in the SMS app.
        Logtrust.log(whatAction(), null);
        AnalyticsManager.sendSimpleClickEvent("ErrorDiagnosticoKO", "LLamadaSoporte");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("sms:" + NetworkServicesAccess.getSATNumber()));
        // The body is the holder's string form, which includes the phone stored by the
        // insert-phone dialog when that path was taken.
        intent.putExtra("sms_body", LastDiagnosisResultHolder.getInstance().toString());
        // Ask the SMS app to return once the message has been sent
        intent.putExtra("exit_on_sent", true);
        startActivityForResult(intent, 0);
    }

    /**
     * Request code 0 is used by both the call and the SMS launch, so the log cannot tell them
     * apart.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            Log.d("ResultCode", String.valueOf(resultCode));
        }

        // The splash opens on RESULT_OK whatever the request code, and it uses the application
        // context as the intent's source.
        if (Activity.RESULT_OK == resultCode) {
            Intent i = new Intent(MyWifiApplication.getAppContext(), ReportSentGreenSplashScreen.class);
            startActivity(i);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grant array only logs, and no analytics event is sent.
        if (grantResults.length > 0) {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                //Si requestCode == 1, -> Sms
                permissionResult = "Concedido";
                // Only the SMS request resumes its action when granted; a granted code 2 records
                // the result and stops.
                if (requestCode == REQUEST_PERMISSION_SMS) {
                    sendSms();
                }

            } else {
                permissionResult = "Denegado";
                Log.e("PERMISSION", "SMS Denied");
                //Si requestCode == 1, -> Sms
                String permissionName = null;
                // The text defaults to the SMS texts, and code 2 swaps in the call texts, so the
                // splash explains the denied permission.
                String permissionExplain = getString(R.string.permission_sms_not_granted);
                if (requestCode == REQUEST_PERMISSION_SMS) {
                    permissionName = getString(R.string.permission_sms_name);
                } else if (requestCode == 2) {
                    permissionName = getString(R.string.permission_call_name);
                    permissionExplain = getString(R.string.permission_call_not_granted);
                }
                AnalyticsManager.sendErrorEvent("permisoError", "ErrorDiagnosticoKO");
                Intent intent = new Intent(this, PinkPermissionSplashScreen.class);
                // permissionName stays null for any request code other than 1 or 2.
                intent.putExtra(PinkPermissionSplashScreen.PERMISSION, permissionName);
                intent.putExtra(PinkPermissionSplashScreen.PERMISSION_EXPLAIN, permissionExplain);
                startActivity(intent);

            }
            // Any request code other than 2 is reported as the SMS permission.
            AnalyticsManager.sendPermissionEvent("ErrorDiagnosticoKO", requestCode == 2 ? "Llamada" : "Sms", permissionResult);
        } else {
            Log.e("PERMISSION", "LENGTH 0!!");
        }
    }


    /**
     * This method is executed when the back button at the header is clicked.
     *
     * @param view The view where the click was performed.
     */
    public void goBack(View view) {
        this.onBackPressed();
    }

    /**
     * Back only finishes this activity, matching the header button that routes through goBack.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }

    /**
     * Opens the WhatsApp send URL with a preset message. It has no fallback or catch, so it relies
     * on some app or browser resolving the https link.
     */
    public void reportViaWhatsApp(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=10000000000&text=Tengo%20problemas%20tecnicos"));
        startActivity(intent);
    }
}
