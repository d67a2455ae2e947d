/*
 * Receives the navigation dialog's arguments when its view is created, and each button click with
 * the saved deep link and content URL.
 */
package com.lordalin.es.miwifi.fragments.navigationInterceptor;

public interface NavigationInterceptorDialogPresenter {
    void onCreateView(String title, String action, String deepLink, String contentUrl);

    void onButtonClicked(boolean confirmButton, String deepLink, String contentUrl);
}
