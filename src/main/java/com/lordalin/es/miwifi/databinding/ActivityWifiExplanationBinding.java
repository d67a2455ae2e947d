/*
 * Binds the Wi-Fi explanation screen: a LinearLayout root holding a toolbar with a back button and
 * a title, plus two content blocks, each with a header text and an explanation view. Both inflate
 * overloads inflate the same layout without attaching, attach it by hand if asked, and then call
 * bind. bind resolves nine children by id in a fixed order and throws on the first one missing.
 * Only a fully resolved set of views produces an instance, so every public field is non-null
 * afterwards.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class ActivityWifiExplanationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout rlWifiPlusContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  /**
   * Typed as plain View, so whatever widget carries this id in the layout is accepted without a
   * cast failure.
   */
  @NonNull
  public final View viewWifiGuestExplanation;

  @NonNull
  public final View viewWifiPlusExplanation;

  @NonNull
  public final RelativeLayout wifiGuestContent;

  @NonNull
  public final TextViewMovistarRegular wifiGuestExplanationHeader;

  @NonNull
  public final TextViewMovistarRegular wifiPlusExplanationHeader;

  private ActivityWifiExplanationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull RelativeLayout rlWifiPlusContent,
      @NonNull Toolbar toolbar, @NonNull TextViewMovistarRegular toolbarTitle,
      @NonNull View viewWifiGuestExplanation, @NonNull View viewWifiPlusExplanation,
      @NonNull RelativeLayout wifiGuestContent,
      @NonNull TextViewMovistarRegular wifiGuestExplanationHeader,
      @NonNull TextViewMovistarRegular wifiPlusExplanationHeader) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.rlWifiPlusContent = rlWifiPlusContent;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewWifiGuestExplanation = viewWifiGuestExplanation;
    this.viewWifiPlusExplanation = viewWifiPlusExplanation;
    this.wifiGuestContent = wifiGuestContent;
    this.wifiGuestExplanationHeader = wifiGuestExplanationHeader;
    this.wifiPlusExplanationHeader = wifiPlusExplanationHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent-derived layout params and is left
    // unattached; the caller places getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_explanation, parent, false);
    // Attaching only after inflation keeps the inflater from returning the parent instead of the
    // new root, so bind always receives this layout's own LinearLayout. parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiExplanationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // The labelled block turns every failed lookup into a jump to the shared error path below.
    // Example: if the layout lacks toolbar_title, the first three lookups succeed, id becomes
    // R.id.toolbar_title and the null result breaks out. The thrown message then reads Missing
    // required view with ID: com.lordalin.es.miwifi:id/toolbar_title.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rlWifiPlusContent;
      RelativeLayout rlWifiPlusContent = ViewBindings.findChildViewById(rootView, id);
      if (rlWifiPlusContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextViewMovistarRegular toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_wifi_guest_explanation;
      View viewWifiGuestExplanation = ViewBindings.findChildViewById(rootView, id);
      if (viewWifiGuestExplanation == null) {
        break missingId;
      }

      id = R.id.view_wifi_plus_explanation;
      View viewWifiPlusExplanation = ViewBindings.findChildViewById(rootView, id);
      if (viewWifiPlusExplanation == null) {
        break missingId;
      }

      id = R.id.wifi_guest_content;
      RelativeLayout wifiGuestContent = ViewBindings.findChildViewById(rootView, id);
      if (wifiGuestContent == null) {
        break missingId;
      }

      id = R.id.wifi_guest_explanation_header;
      TextViewMovistarRegular wifiGuestExplanationHeader = ViewBindings.findChildViewById(rootView, id);
      if (wifiGuestExplanationHeader == null) {
        break missingId;
      }

      id = R.id.wifi_plus_explanation_header;
      TextViewMovistarRegular wifiPlusExplanationHeader = ViewBindings.findChildViewById(rootView, id);
      if (wifiPlusExplanationHeader == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast of rootView to LinearLayout
      // fails with ClassCastException if the layout's top view is another type.
      return new ActivityWifiExplanationBinding((LinearLayout) rootView, backButton,
          rlWifiPlusContent, toolbar, toolbarTitle, viewWifiGuestExplanation,
          viewWifiPlusExplanation, wifiGuestContent, wifiGuestExplanationHeader,
          wifiPlusExplanationHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
