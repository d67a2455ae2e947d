/*
 * Shows a confirmation dialog with a title and cancel and confirm buttons before the app navigates
 * somewhere. Title, action, deep link and content URL arrive as fragment arguments. onCreateView
 * hands them to a presenter, which sets up the views, shows the title and stores the deep link and
 * content URL back in this fragment through saveData. A click sends those stored values to the
 * presenter. The presenter either closes the dialog or calls navigate, navigateWithLading or
 * openBrowser according to the action, and each of these dismisses the dialog and passes the
 * target to DeepLinkEngine.
 */
package com.lordalin.es.miwifi.fragments.navigationInterceptor;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.logic.DeepLinkEngine;

public class NavigationInterceptorDialogFragment extends DialogFragment implements NavigationInterceptorDialogView, View.OnClickListener {

    /**
     * Bundle keys; every value is read back with an empty-string default.
     */
    private static final String ARG_TITLE = "argTitle";
    private static final String ARG_ACTION = "argAction";
    private static final String ARG_DEEPLINK = "argDeeplink";
    private static final String ARG_CONTENT_URL = "argContentUrl";

    private NavigationInterceptorDialogPresenter mPresenter;

    /**
     * Filled by saveData during onCreateView and read on each click; the presenter itself keeps
     * only the action.
     */
    private String mDeepLink;
    private String mContentUrl;

    private View mView;

    // Texts
    private TextView mMessageView;

    // Buttons
    private TextView mCancelButton;
    private TextView mConfirmButton;

    public static DialogFragment newInstance(String title, String action, String deeplink, String contentUrl) {
        NavigationInterceptorDialogFragment fragment = new NavigationInterceptorDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_ACTION, action);
        args.putString(ARG_DEEPLINK, deeplink);
        args.putString(ARG_CONTENT_URL, contentUrl);
        fragment.setArguments(args);
        return fragment;
    }

    public NavigationInterceptorDialogFragment() {
        mPresenter = new NavigationInterceptorDialogPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_navigation_interceptor_dialog, container, false);
        // Bundle.getString with a default returns that default for a missing or null value, so the
        // presenter's equals checks on action never receive null.
        mPresenter.onCreateView(
                getArguments().getString(ARG_TITLE, ""),
                getArguments().getString(ARG_ACTION, ""),
                getArguments().getString(ARG_DEEPLINK, ""),
                getArguments().getString(ARG_CONTENT_URL, "")
        );
        return mView;
    }

    @Override
    public void initializeViews() {
        mMessageView = mView.findViewById(R.id.tv_title);
        mCancelButton = mView.findViewById(R.id.tv_cancel);
        mConfirmButton = mView.findViewById(R.id.tv_confirm);
    }

    @Override
    public void initializeListeners() {
        mCancelButton.setOnClickListener(this);
        mConfirmButton.setOnClickListener(this);
    }

    @Override
    public void setStyle() {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void navigate(String deepLink) {
        dismiss();

        // The intent only carries extras for DeepLinkEngine.handleLink: action "route" and the
        // deep link, with the hosting activity passed alongside.
        Intent intent = new Intent();
        intent.putExtra("action", "route");
        intent.putExtra("deeplink", deepLink);
        DeepLinkEngine.getInstance().handleLink(intent, getActivity());
    }

    @Override
    public void navigateWithLading(String deepLink, String contentUrl) {
        dismiss();

        // Same as navigate, but the action extra is "landing" and the content URL is added as a
        // third extra.
        Intent intent = new Intent();
        intent.putExtra("action", "landing");
        intent.putExtra("deeplink", deepLink);
        intent.putExtra("contentUrl", contentUrl);
        DeepLinkEngine.getInstance().handleLink(intent, getActivity());
    }

    @Override
    public void setTitle(String title) {
        mMessageView.setText(title);
    }

    @Override
    public void saveData(String deeplink, String contentUrl) {
        mDeepLink = deeplink;
        mContentUrl = contentUrl;
    }

    @Override
    public void openBrowser(String url) {
        // Unlike the other paths, this calls DeepLinkEngine.HandledRightNow with the string "url",
        // the content URL and null, and dismisses only afterwards.
        DeepLinkEngine.HandledRightNow(
                getActivity(),
                "url",
                url,
                null
        );
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the cancel and confirm buttons have this listener, so any id other than tv_confirm
        // means cancel.
        mPresenter.onButtonClicked(
                v.getId() == R.id.tv_confirm,
                mDeepLink,
                mContentUrl
        );
    }
}
