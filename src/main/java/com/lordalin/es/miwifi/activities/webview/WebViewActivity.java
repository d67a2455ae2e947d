/*
 * Hosts a full-screen WebView and forwards its lifecycle, page-load callbacks, back presses and
 * close clicks to a presenter, which decides what to show and how the screen ends. The presenter
 * calls back through the WebViewView methods here to toggle the progress bar, the web view and a
 * snapshot image, and to finish with a result. Two static launchers pick the mode.
 * openWebViewActivity passes FOREGROUND (1), and the screen routes smartwifi links itself.
 * openWebViewActivityForResult passes BACKGROUND (0), and the link is handed back to the caller as
 * the result.
 */
package com.lordalin.es.miwifi.activities.webview;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.activities.BaseActivity;
import com.lordalin.es.miwifi.activities.ConnectedMapMainLanding;
import com.lordalin.es.miwifi.logic.DeepLinkEngine;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.util.Constants;
import com.lordalin.es.miwifi.util.ImageUtils;

/**
 * La clase WebViewActivity es la encargada de gestionar la Web View
 */

public class WebViewActivity extends BaseActivity implements WebViewView {

    /**
     * These are the intent extra keys. onCreate reads them with defaults of "" for the URL and id
     * and BACKGROUND for the mode, and an empty URL makes the presenter cancel the screen at once.
     */
    private static final String URL_PARAM = "url_param";
    private static final String ID_PARAM = "id_param";
    private static final String MODE_PARAM = "mode_param";
    /**
     * The presenter compares the mode against the literals 0 and 1, so these values must stay as
     * they are; FOREGROUND is also reused as the result code in sendLinkResult.
     */
    private static final int BACKGROUND = 0;
    private static final int FOREGROUND = 1;

    private WebViewPresenter mPresenter;
    private WebView mWebView;
    private LinearLayout mProgress;
    private ImageView mClonedView;

    /**
     * The presenter exists before onCreate, but it touches no views until onCreate has set the
     * content view.
     */
    public WebViewActivity() {
        mPresenter = new WebViewPresenterImpl(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        // This runs after setContentView because the presenter's first step is bindViews, whose
        // findViewById calls need the inflated layout.
        mPresenter.onCreate(
                getIntent().getExtras().getString(URL_PARAM, ""),
                getIntent().getExtras().getString(ID_PARAM, ""),
                getIntent().getExtras().getInt(MODE_PARAM, BACKGROUND));
    }

    @Override
    public void finish() {
        // Every close path (sendResultOk, sendResultCanceled, navigateToLink, sendLinkResult) goes
        // through finish, so each one slides the screen out to the top.
        overridePendingTransition(R.anim.slide_without_anim, R.anim.slide_out_top);
        super.finish();
    }

    @Override
    public void bindViews() {
        mWebView = findViewById(R.id.wv_container);
        mClonedView = findViewById(R.id.im_cloned);
        mProgress = findViewById(R.id.ll_loading);
    }

    @Override
    public void configureWebView() {
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                mPresenter.onPageStarted();
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                mPresenter.onPageFinished();
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // Returns true only for the smartwifi scheme, so the WebView never loads those
                // URLs and the presenter routes them instead; any other URL loads normally after
                // the presenter has covered the view with a snapshot.
                final Uri uri = Uri.parse(url);
                mPresenter.shouldOverrideUrlLoading(uri.getScheme(), uri.getPath());
                return Uri.parse(url).getScheme().equals("smartwifi");
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload is also called for failed subresources, so only a failed main
                // frame request closes the screen as cancelled.
                if (request.isForMainFrame()) {
                    mPresenter.onReceivedError();
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());
        // JavaScript must be on for page scripts to reach the interface registered below.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Together with the wide viewport setting, this honours a page's viewport tag and zooms
        // the page out to fit the screen width.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        // Exposes logEvent and setUserProperty to page scripts as a global object named
        // AnalyticsWebInterface; event properties arrive as a JSON array string of one-key
        // objects.
        mWebView.addJavascriptInterface(new AnalyticsWebInterface(), AnalyticsWebInterface.NAME);
    }

    @Override
    public void loadContent(final String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void hideClonedImage() {
        mClonedView.setVisibility(View.GONE);
    }

    @Override
    public void showClonedImage() {
        mClonedView.setVisibility(View.VISIBLE);
    }

    @Override
    public void createClonedImage() {
        // Draws the current web view into a bitmap so the old page stays visible while the view is
        // hidden and the next one loads.
        mClonedView.setImageBitmap(ImageUtils.getBitmapFromView(mWebView));
    }

    @Override
    public void navigateToPreviousPage() {
        mWebView.goBack();
    }

    @Override
    public void sendResultCanceled() {
        // Both close paths log the close event before setting the result and finishing.
        AnalyticsManager.sendWebViewClosedEvent();
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void sendResultOk() {
        AnalyticsManager.sendWebViewClosedEvent();
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void sendOpenWebViewEvent(final String id) {
        AnalyticsManager.sendWebViewOpenedEvent(id);
    }

    @Override
    public void navigateToLink(final String link) {
        // Uses the same action and deeplink extras as sendLinkResult, but hands them straight to
        // DeepLinkEngine instead of returning them to a caller.
        final Intent intent = new Intent(this, ConnectedMapMainLanding.class);
        intent.putExtra("action", "route");
        intent.putExtra("deeplink", link);
        DeepLinkEngine.getInstance().handleLink(intent, this);
        finish();
    }

    @Override
    public void sendLinkResult(final String link) {
        //Enviamos el link al activity principal para que la redireccion se ejecute
        final Intent intent = new Intent();
        intent.putExtra("action", "route");
        intent.putExtra("deeplink", link);
        // Result code 1 (FOREGROUND, equal to RESULT_FIRST_USER) lets the caller tell a link
        // result apart from RESULT_OK (-1) and RESULT_CANCELED (0).
        setResult(FOREGROUND, intent);
        finish();
    }

    @Override
    public void showWebView() {
        mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWebView() {
        // INVISIBLE keeps the web view laid out with its size unchanged, unlike the GONE used for
        // the progress bar.
        mWebView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is not called; the presenter either steps back in the web
        // history or finishes with RESULT_OK.
        mPresenter.onBackPressed(mWebView.canGoBack());
    }

    /**
     * The single View parameter matches the signature Android requires for a handler named by a
     * layout's onClick attribute; the view itself is unused.
     */
    public void onCloseClicked(final View v) {
        mPresenter.onCloseClicked();
    }

    /**
     * Starts the screen without expecting a result, so mode FOREGROUND makes smartwifi links be
     * routed from here; the custom animation slides the screen in from the top.
     */
    public static void openWebViewActivity(Activity activity, String link, String id) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(URL_PARAM, link);
        intent.putExtra(ID_PARAM, id);
        intent.putExtra(MODE_PARAM, FOREGROUND);
        activity.startActivity(
                intent,
                ActivityOptions.makeCustomAnimation(
                        activity,
                        R.anim.slide_in_top,
                        R.anim.slide_without_anim).toBundle());
    }

    /**
     * Starts the screen with WEBVIEW_REQUEST_CODE and mode BACKGROUND, so a smartwifi link reaches
     * the caller's onActivityResult under result code 1 instead of being routed here.
     */
    public static void openWebViewActivityForResult(Activity activity, String link, String id) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(URL_PARAM, link);
        intent.putExtra(ID_PARAM, id);
        intent.putExtra(MODE_PARAM, BACKGROUND);
        activity.startActivityForResult(
                intent,
                Constants.WEBVIEW_REQUEST_CODE,
                ActivityOptions.makeCustomAnimation(
                        activity,
                        R.anim.slide_in_top,
                        R.anim.slide_without_anim).toBundle());
    }

}
