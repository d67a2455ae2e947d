/*
 * Operations the rating presenter calls on its dialog fragment to set it up and to close or leave
 * it.
 */
package com.lordalin.es.miwifi.fragments.RatingApp;

public interface RatingAppDialogView {
    void initializeViews();
    void initializeListeners();
    void setStyle();
    void closeDialog();
    void goToMarket();
}
