/*
 * Drives the rating dialog: it sets up the views, listeners and window style when the view is
 * created, and turns a click into either opening the store or closing the dialog.
 */
package com.lordalin.es.miwifi.fragments.RatingApp;

public class RatingAppDialogPresenterImpl implements RatingAppDialogPresenter {

    private final RatingAppDialogView mView;

    public RatingAppDialogPresenterImpl(RatingAppDialogView view){
        mView = view;
    }

    @Override
    public void onCreateView() {
        // Views must be looked up before listeners can be attached to them.
        mView.initializeViews();
        mView.initializeListeners();
        mView.setStyle();
    }

    @Override
    public void onButtonClicked(boolean goMarketButton) {
        if(goMarketButton){
            mView.goToMarket();
        }else{
            mView.closeDialog();
        }
    }
}
