/*
 * Decides what the web screen does for each event and tells the view through WebViewView; its only
 * state is the launch mode saved in onCreate. Page changes are covered by a snapshot. Leaving a
 * page by link or back draws the current page into an image, shows it and hides the web view, and
 * onPageFinished reverses that.
 */
package com.lordalin.es.miwifi.activities.webview;

public class WebViewPresenterImpl implements WebViewPresenter {

    private WebViewView mView;
    /**
     * A mode of 0 returns smartwifi links to the caller, 1 routes them directly, and any other
     * value ignores them.
     */
    private int mMode;

    public WebViewPresenterImpl(final WebViewView view) {
        mView = view;
    }


    @Override
    public void onCreate(final String url, final String id, final int mode) {
        mMode = mode;
        // Views are bound and configured before the open event is sent and before anything loads,
        // so the later view calls find their fields set.
        mView.bindViews();
        mView.configureWebView();
        mView.sendOpenWebViewEvent(id);

        if (url.equals("")) {
            mView.sendResultCanceled();
        } else {
            mView.loadContent(url);
        }
    }

    @Override
    public void onPageStarted() {
        mView.showProgress();
    }

    @Override
    public void onPageFinished() {
        mView.hideProgress();
        mView.hideClonedImage();
        mView.showWebView();
    }

    @Override
    public void shouldOverrideUrlLoading(final String scheme, final String path) {
        if (scheme.equals("smartwifi")) {
            final String[] splitedPath = path.split("/");
            if (splitedPath.length > 1) {
                if (mMode == 0) {
                    mView.sendLinkResult(splitedPath[1]);
                } else if (mMode == 1) {
                    mView.navigateToLink(splitedPath[1]);
                }
            }
        } else {
            createAndShowClonedImage();
        }
    }

    @Override
    public void onBackPressed(final boolean canGoBack) {
        if (canGoBack) {
            // The snapshot is taken before goBack so the current page stays on screen until the
            // previous one finishes loading.
            createAndShowClonedImage();
            mView.navigateToPreviousPage();
        } else {
            mView.sendResultOk();
        }
    }

    @Override
    public void onReceivedError() {
        mView.sendResultCanceled();
    }

    @Override
    public void onCloseClicked() {
        mView.sendResultOk();
    }

    private void createAndShowClonedImage() {
        mView.createClonedImage();
        mView.showClonedImage();
        mView.hideWebView();

    }
}
