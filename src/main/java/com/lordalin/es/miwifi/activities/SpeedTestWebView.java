/*
 * Shows a country-specific speed test page inside a WebView and records, for the current profile,
 * when the user opened it. The address is fixed once from the build flavor, and the back key walks
 * the page history before closing the screen.
 */
package com.lordalin.es.miwifi.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.preferences.RouterDates;

import org.joda.time.DateTime;

public class SpeedTestWebView extends BaseActivity {

	private WebView webView;

	/**
	 * Static, so the flavor is read once when the class loads and the same address is reused by
	 * every instance in the process.
	 */
	private static String SPEEDTEST_URL = getSpeedtestUrl();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_speedtest_webview);
		webView = (WebView) findViewById(R.id.webview);
		webView.setVerticalScrollBarEnabled(true);
		webView.setHorizontalScrollBarEnabled(true);

		// record the datetime of navigation to the speedtest
		RouterDates.persistDiagnosisDateForCurrentProfile(
				"SPEED_TEST:",
				new DateTime().getMillis());

		// Scripts are enabled before the first load so that scripts on the loaded page can run.
		webView.getSettings().setJavaScriptEnabled(true);

		Log.d("SpeedTestURL", SPEEDTEST_URL);

		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// an external browser.
		webView.setWebViewClient(new WebViewClient());

		webView.loadUrl(SPEEDTEST_URL);
	}

	@Override
	public void onBackPressed() {
		// Back first steps through pages visited inside the WebView, and only closes the activity
		// once no earlier page is left.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
			finish();
		}
	}

	/**
	 * Each listed country flavor gets its own page, and any other flavor falls through to the
	 * default address.
	 */
	private static String getSpeedtestUrl() {
        switch (Flavor.currentFlavor()){
            case CHILE:
                return "https://www.speedtest.net/es";
            case ARGENTINA:
                return "http://speed-ar.example/?utm_source=AppSW";
            case COLOMBIA:
                return "http://speed-co.example/informacion/test-de-velocidad?utm_source=AppSW";
            case PERU:
                return "http://speed-pe.example/midetuvelocidad?utm_source=AppSW";
            case BRASIL:
                return "http://speed-br.example/?utm_source=AppSW";
            default:
                return "http://speed-es.example/medidor/speed.htm?origen=base&utm_source=AppSW";
        }
	}

	/**
	 * The View parameter matches the signature of a layout click handler, and it behaves exactly
	 * like the back key.
	 */
	public void goBack(View v) {
		onBackPressed();
	}
}
