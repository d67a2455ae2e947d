/*
 * Wraps one inflated onboarding_final_tip_item_block layout, keeping typed references to its
 * RelativeLayout root and the eight LinearLayout children item01 to item08 so callers need no
 * repeated id lookups. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind resolves every child id in a fixed order and either returns a fully populated
 * instance or throws if any child is absent. The fields are set once in the private constructor
 * and never change afterwards.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

public final class OnboardingFinalTipItemBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout item01;

  @NonNull
  public final LinearLayout item02;

  @NonNull
  public final LinearLayout item03;

  @NonNull
  public final LinearLayout item04;

  @NonNull
  public final LinearLayout item05;

  @NonNull
  public final LinearLayout item06;

  @NonNull
  public final LinearLayout item07;

  @NonNull
  public final LinearLayout item08;

  /**
   * Holds the same object as rootView, so getRoot and this field give one view.
   */
  @NonNull
  public final RelativeLayout step13b;

  private OnboardingFinalTipItemBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout item01, @NonNull LinearLayout item02, @NonNull LinearLayout item03,
      @NonNull LinearLayout item04, @NonNull LinearLayout item05, @NonNull LinearLayout item06,
      @NonNull LinearLayout item07, @NonNull LinearLayout item08,
      @NonNull RelativeLayout step13b) {
    this.rootView = rootView;
    this.item01 = item01;
    this.item02 = item02;
    this.item03 = item03;
    this.item04 = item04;
    this.item05 = item05;
    this.item06 = item06;
    this.item07 = item07;
    this.item08 = item08;
    this.step13b = step13b;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFinalTipItemBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFinalTipItemBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent only lends layout params and the inflater returns the
    // layout root; attaching is done by hand below, so attachToParent true with a null parent
    // fails at parent.addView.
    View root = inflater.inflate(R.layout.onboarding_final_tip_item_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFinalTipItemBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before the lookup, and a null result breaks out so the throw
    // reports that id. If item03 is absent, item01 and item02 are found, id stays R.id.item03,
    // item04 to item08 are never searched, and the message names item03.
    missingId: {
      id = R.id.item01;
      LinearLayout item01 = ViewBindings.findChildViewById(rootView, id);
      if (item01 == null) {
        break missingId;
      }

      id = R.id.item02;
      LinearLayout item02 = ViewBindings.findChildViewById(rootView, id);
      if (item02 == null) {
        break missingId;
      }

      id = R.id.item03;
      LinearLayout item03 = ViewBindings.findChildViewById(rootView, id);
      if (item03 == null) {
        break missingId;
      }

      id = R.id.item04;
      LinearLayout item04 = ViewBindings.findChildViewById(rootView, id);
      if (item04 == null) {
        break missingId;
      }

      id = R.id.item05;
      LinearLayout item05 = ViewBindings.findChildViewById(rootView, id);
      if (item05 == null) {
        break missingId;
      }

      id = R.id.item06;
      LinearLayout item06 = ViewBindings.findChildViewById(rootView, id);
      if (item06 == null) {
        break missingId;
      }

      id = R.id.item07;
      LinearLayout item07 = ViewBindings.findChildViewById(rootView, id);
      if (item07 == null) {
        break missingId;
      }

      id = R.id.item08;
      LinearLayout item08 = ViewBindings.findChildViewById(rootView, id);
      if (item08 == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched by id; the cast requires the root to be a
      // RelativeLayout, else a ClassCastException is thrown here.
      RelativeLayout step13b = (RelativeLayout) rootView;

      return new OnboardingFinalTipItemBlockBinding((RelativeLayout) rootView, item01, item02,
          item03, item04, item05, item06, item07, item08, step13b);
    }
    // Converts the numeric id of the first missing view to its resource name, of the form
    // package:id/name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
