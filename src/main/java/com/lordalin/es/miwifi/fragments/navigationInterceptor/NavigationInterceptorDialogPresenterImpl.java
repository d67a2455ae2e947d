/*
 * Decides what the navigation dialog's confirm button does from the action given at view creation,
 * and routes cancel to closing the dialog.
 */
package com.lordalin.es.miwifi.fragments.navigationInterceptor;

public class NavigationInterceptorDialogPresenterImpl implements NavigationInterceptorDialogPresenter {

    private NavigationInterceptorDialogView mView;

    /**
     * At most one flag is set. "landing" sets isLanding and "url" sets isExternalLink. Any other
     * action, including the empty string, leaves both false, so confirm falls back to navigate.
     */
    private boolean isLanding = false;
    private boolean isExternalLink = false;

    public NavigationInterceptorDialogPresenterImpl(NavigationInterceptorDialogView view){
        mView = view;
    }

    @Override
    public void onCreateView(String title, String action, String deepLink, String contentUrl) {
        mView.initializeViews();
        mView.initializeListeners();
        mView.setStyle();
        mView.setTitle(title);
        if(action.equals("landing")){
            isLanding = true;
        }else if(action.equals("url")){
            isExternalLink = true;
        }
        // The deep link and content URL are kept in the view, which hands them back on every
        // click.
        mView.saveData(deepLink, contentUrl);
    }

    @Override
    public void onButtonClicked(boolean confirmButton, String deepLink, String contentUrl) {
        if(confirmButton){
            // With action "landing", both values go to navigateWithLading. With "url", only the
            // content URL reaches openBrowser and the deep link is ignored.
            if(isLanding){
                mView.navigateWithLading(deepLink, contentUrl);
            }else if(isExternalLink){
                mView.openBrowser(contentUrl);
            }else {
                mView.navigate(deepLink);
            }
        }else{
            mView.closeDialog();
        }
    }
}
