/*
 * Binds the custom_tab layout: it inflates or takes a root LinearLayout, looks up two text views
 * by ID and keeps all three in final fields, so callers avoid repeated findViewById calls. Both
 * inflate overloads end in bind, and bind is the one place that checks the views exist.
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

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewMovistarRegular tabText1;

  @NonNull
  public final TextViewMovistarRegular tabText2;

  private CustomTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewMovistarRegular tabText1, @NonNull TextViewMovistarRegular tabText2) {
    this.rootView = rootView;
    this.tabText1 = tabText1;
    this.tabText2 = tabText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is false, so the root gets the parent's layout params
    // without being attached. Attachment is done explicitly below, so attachToParent true needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it still holds the ID that failed; if
    // tab_text1 exists but tab_text2 does not, the message names tab_text2.
    missingId: {
      id = R.id.tab_text1;
      TextViewMovistarRegular tabText1 = ViewBindings.findChildViewById(rootView, id);
      if (tabText1 == null) {
        break missingId;
      }

      id = R.id.tab_text2;
      TextViewMovistarRegular tabText2 = ViewBindings.findChildViewById(rootView, id);
      if (tabText2 == null) {
        break missingId;
      }

      return new CustomTabBinding((LinearLayout) rootView, tabText1, tabText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
