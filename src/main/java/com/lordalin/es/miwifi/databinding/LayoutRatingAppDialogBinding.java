/*
 * Wraps the rate-the-app dialog layout, which has a LinearLayout root and two text views: one for
 * deferring and one for opening the market. Inflation always goes through bind. bind resolves each
 * child id in order, stops at the first absent one and throws an exception that carries that id's
 * resource name.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class LayoutRatingAppDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final LinearLayout llDialogPassword;

  @NonNull
  public final TextViewMovistarRegular tvLater;

  @NonNull
  public final TextViewMovistarRegular tvMarket;

  private LayoutRatingAppDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDialogPassword, @NonNull TextViewMovistarRegular tvLater,
      @NonNull TextViewMovistarRegular tvMarket) {
    this.rootView = rootView;
    this.llDialogPassword = llDialogPassword;
    this.tvLater = tvLater;
    this.tvMarket = tvMarket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rating_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingAppDialogBinding bind(@NonNull View rootView) {
    // Casting the root before any lookup means a root of the wrong type fails with
    // ClassCastException, not with the missing-view error.
    LinearLayout llDialogPassword = (LinearLayout) rootView;

    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it still holds the id that
      // failed. For example, a missing tv_market leaves id equal to R.id.tv_market for the message
      // below.
      id = R.id.tv_later;
      TextViewMovistarRegular tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextViewMovistarRegular tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      return new LayoutRatingAppDialogBinding((LinearLayout) rootView, llDialogPassword, tvLater,
          tvMarket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
