/*
 * Lifecycle and click events that the notification dialog forwards to its presenter; onCreate
 * always precedes onCreateView.
 */
package com.lordalin.es.miwifi.fragments.inAppNotification;

interface InAppNotificationDialogPresenter {
    void onCreate();

    void onCreateView(String imageUrl);

    void onClick();
}
