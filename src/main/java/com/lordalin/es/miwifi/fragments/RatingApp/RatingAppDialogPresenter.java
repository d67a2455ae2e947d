/*
 * Receives the rating dialog's view creation and its button clicks from the fragment.
 */
package com.lordalin.es.miwifi.fragments.RatingApp;

public interface RatingAppDialogPresenter {
    void onCreateView();
    void onButtonClicked(boolean goMarketButton);
}
