/*
 * Shows a two-button dialog that asks the user to rate the app. The fragment is a passive view
 * that forwards everything to a presenter built in its constructor. onCreateView inflates the
 * layout first; the presenter then calls back initializeViews, initializeListeners and setStyle,
 * in that order. A click reports only whether the market button was pressed, and the presenter
 * answers with either closeDialog or goToMarket.
 */
package com.lordalin.es.miwifi.fragments.RatingApp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.managers.RatingManager;

public class RatingAppDialogFragment extends DialogFragment implements RatingAppDialogView, View.OnClickListener {

    private RatingAppDialogPresenter mPresenter;

    private View mView;

    // Buttons
    private TextView mLaterButton;
    private TextView mMarketButton;

    public static DialogFragment newInstance() {
        return new RatingAppDialogFragment();
    }

    public RatingAppDialogFragment(){
        mPresenter = new RatingAppDialogPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_rating_app_dialog, container, false);
        // Must come after inflation, because the presenter's callbacks look up views inside mView
        // and attach listeners to them.
        mPresenter.onCreateView();
        return mView;
    }

    @Override
    public void initializeViews() {
        mLaterButton = mView.findViewById(R.id.tv_later);
        mMarketButton = mView.findViewById(R.id.tv_market);
    }

    @Override
    public void initializeListeners() {
        mLaterButton.setOnClickListener(this);
        mMarketButton.setOnClickListener(this);
    }

    @Override
    public void setStyle() {
        // A fully transparent window, so only the layout's own background shows around the
        // content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void goToMarket() {
        // The rating is recorded and the dialog dismissed before the store opens. The later button
        // only dismisses and records nothing.
        RatingManager.updateLastVersionRated();
        dismiss();
        startMarketIntent();
    }

    private void startMarketIntent(){
        // Tries the market: scheme first. If no installed app handles it, the
        // ActivityNotFoundException branch opens the web store page for the same package name.
        Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    @Override
    public void onClick(View v) {
        // Only two buttons have this listener, so any id other than tv_market means the later
        // button.
        mPresenter.onButtonClicked(v.getId() == R.id.tv_market);
    }
}
