/*
 * Operations the navigation presenter calls on its dialog fragment: setting up and titling the
 * dialog, storing the link data, and closing it either alone or while navigating by deep link,
 * landing page or browser.
 */
package com.lordalin.es.miwifi.fragments.navigationInterceptor;

public interface NavigationInterceptorDialogView {
    void initializeViews();

    void initializeListeners();

    void setStyle();

    void closeDialog();

    void navigate(String deepLink);

    void navigateWithLading(String deepLink, String contentUrl);

    void setTitle(String title);

    void saveData(String deepLink, String contentUrl);

    void openBrowser(String contentUrl);
}
