/*
 * Shows a dialog that loads a remote image from a URL passed in the fragment arguments, with a
 * close button and a progress bar. The fragment is the view for a presenter created in its
 * constructor. In onCreate the presenter sets the theme. In onCreateView the layout is inflated,
 * then the presenter sets up views, listeners and window style and, for a non-empty URL, starts
 * the image load. A failed load dismisses the dialog, and so does the close button.
 */
package com.lordalin.es.miwifi.fragments.inAppNotification;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lordalin.es.miwifi.R;

public class InAppNotificationDialogFragment extends DialogFragment implements InAppNotificationDialogView, View.OnClickListener {

    /**
     * Bundle key for the image URL, read back in onCreateView with an empty-string default.
     */
    private static final String ARG_IMAGE_URL = "argImageUrl";

    private InAppNotificationDialogPresenter mPresenter;

    private View mView;

    private ImageView mCloseButtonView;
    private ImageView mBackground;
    private ProgressBar mProgressBar;

    public InAppNotificationDialogFragment() {
        mPresenter = new InAppNotificationDialogPresenterImpl(this);
    }

    /**
     * The URL travels in the arguments rather than a constructor parameter, so it survives the
     * fragment being recreated through its no-argument constructor.
     */
    public static InAppNotificationDialogFragment newInstance(String imageUrl) {
        InAppNotificationDialogFragment fragment = new InAppNotificationDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the dialog is built, so the style set through setTheme still applies to it.
        mPresenter.onCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_in_app_notification_dialog, container, false);
        // A missing URL becomes an empty string, which the presenter treats as nothing to load.
        mPresenter.onCreateView(getArguments().getString(ARG_IMAGE_URL, ""));
        return mView;
    }

    @Override
    public void onClick(View v) {
        mPresenter.onClick();
    }

    @Override
    public void setTheme() {
        // DialogFragment only applies a style set before its dialog is created, which is why this
        // is reached from onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme);
    }

    @Override
    public void initializeViews() {
        mCloseButtonView = mView.findViewById(R.id.im_close);
        mBackground = mView.findViewById(R.id.im_background);
        mProgressBar = mView.findViewById(R.id.pb_loading);
    }

    @Override
    public void initializeListeners() {
        mCloseButtonView.setOnClickListener(this);
    }

    @Override
    public void setStyle() {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void setImageUrl(String imageUrl) {
        // Glide ties the request to this fragment's lifecycle. Both listener methods return false,
        // so Glide still places the result into mBackground itself.
        Glide.with(this)
                .load(imageUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // With no image there is nothing to show, so the whole dialog goes away
                        // instead of leaving the spinner up.
                        dismiss();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mProgressBar.setVisibility(View.GONE);
                        // Clears any background colour on the image view, so the loaded drawable
                        // shows alone.
                        mBackground.setBackgroundColor(Color.TRANSPARENT);
                        return false;
                    }
                })
                .into(mBackground);
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

}
