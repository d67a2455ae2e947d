/*
 * Operations the notification presenter calls on its dialog fragment, from theme setup through
 * image loading to closing.
 */
package com.lordalin.es.miwifi.fragments.inAppNotification;

interface InAppNotificationDialogView {
    void setTheme();

    void initializeViews();

    void initializeListeners();

    void setStyle();

    void setImageUrl(String imageUrl);

    void closeDialog();
}
