/*
 * Binds seven child views of a screen layout whose root is a RelativeLayout, among them a header
 * row, several text views, two image views and a RecyclerView. Each inflate overload inflates the
 * layout and hands the root to bind. bind looks up every view by ID and only then calls the
 * private constructor. If any view is absent, a NullPointerException names the first missing ID. A
 * root of another type fails the cast.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

/**
 * With a private constructor, bind is the only source of instances, which guarantees that every
 * field below was found.
 */
public final class ActivityFingModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityFingModeHeaderLinearlayout;

  @NonNull
  public final TextViewTelefonicaLight activityFingModeLastUpdateTextView;

  @NonNull
  public final TextViewMovistarRegular activityFingModeProgressTextView;

  /**
   * Bound exactly as found; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView activityFingModeRecyclerView;

  @NonNull
  public final ImageView activityFingModeRefreshImageView;

  @NonNull
  public final TextViewMovistarRegular activityFingModeSsidTextView;

  @NonNull
  public final ImageView activityFingModeTestSpeedImageView;

  /**
   * Stores references only. It runs after every lookup in bind has succeeded.
   */
  private ActivityFingModeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityFingModeHeaderLinearlayout,
      @NonNull TextViewTelefonicaLight activityFingModeLastUpdateTextView,
      @NonNull TextViewMovistarRegular activityFingModeProgressTextView,
      @NonNull RecyclerView activityFingModeRecyclerView,
      @NonNull ImageView activityFingModeRefreshImageView,
      @NonNull TextViewMovistarRegular activityFingModeSsidTextView,
      @NonNull ImageView activityFingModeTestSpeedImageView) {
    this.rootView = rootView;
    this.activityFingModeHeaderLinearlayout = activityFingModeHeaderLinearlayout;
    this.activityFingModeLastUpdateTextView = activityFingModeLastUpdateTextView;
    this.activityFingModeProgressTextView = activityFingModeProgressTextView;
    this.activityFingModeRecyclerView = activityFingModeRecyclerView;
    this.activityFingModeRefreshImageView = activityFingModeRefreshImageView;
    this.activityFingModeSsidTextView = activityFingModeSsidTextView;
    this.activityFingModeTestSpeedImageView = activityFingModeTestSpeedImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. With true it would
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_fing_mode, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs seven lookups in declaration order. For example, if the recycler view and the refresh
   * image are both missing, the message names the recycler view's ID and the refresh lookup is
   * never made.
   */
  @NonNull
  public static ActivityFingModeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.activity_fing_mode_header_linearlayout;
      LinearLayout activityFingModeHeaderLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (activityFingModeHeaderLinearlayout == null) {
        break missingId;
      }

      id = R.id.activity_fing_mode_last_update_text_view;
      TextViewTelefonicaLight activityFingModeLastUpdateTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityFingModeLastUpdateTextView == null) {
        break missingId;
      }

      id = R.id.activity_fing_mode_progress_text_view;
      TextViewMovistarRegular activityFingModeProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityFingModeProgressTextView == null) {
        break missingId;
      }

      id = R.id.activity_fing_mode_recycler_view;
      RecyclerView activityFingModeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityFingModeRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_fing_mode_refresh_image_view;
      ImageView activityFingModeRefreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityFingModeRefreshImageView == null) {
        break missingId;
      }

      id = R.id.activity_fing_mode_ssid_text_view;
      TextViewMovistarRegular activityFingModeSsidTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityFingModeSsidTextView == null) {
        break missingId;
      }

      id = R.id.activity_fing_mode_test_speed_image_view;
      ImageView activityFingModeTestSpeedImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityFingModeTestSpeedImageView == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only once the tree has every child, so it can fail with
      // ClassCastException only when the root has the wrong type.
      return new ActivityFingModeBinding((RelativeLayout) rootView,
          activityFingModeHeaderLinearlayout, activityFingModeLastUpdateTextView,
          activityFingModeProgressTextView, activityFingModeRecyclerView,
          activityFingModeRefreshImageView, activityFingModeSsidTextView,
          activityFingModeTestSpeedImageView);
    }
    // Resolves the numeric ID to its resource name so the exception text shows the ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
