/*
 * Tells the notification dialog what to do at each lifecycle step; a click always closes it.
 */
package com.lordalin.es.miwifi.fragments.inAppNotification;

public class InAppNotificationDialogPresenterImpl implements InAppNotificationDialogPresenter {

    private InAppNotificationDialogView mView;

    public InAppNotificationDialogPresenterImpl(InAppNotificationDialogView view) {
        mView = view;
    }

    @Override
    public void onCreate() {
        mView.setTheme();
    }

    @Override
    public void onCreateView(String imageUrl) {
        mView.initializeViews();
        mView.initializeListeners();
        mView.setStyle();
        // An empty URL, which the fragment passes when none was given, skips loading while the
        // views are still set up.
        if (!imageUrl.equals("")) {
            mView.setImageUrl(imageUrl);
        }
    }

    @Override
    public void onClick() {
        mView.closeDialog();
    }
}
