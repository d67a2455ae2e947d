/*
 * Keeps typed references to the failure_diagnosis_bottom_view layout: a custom button and a text
 * view under a RelativeLayout root, which is also exposed as a field. inflate builds the tree and
 * passes it to bind. bind casts the root, then finds both children by id. It throws a
 * NullPointerException naming the first one missing, so a returned binding has every field set.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;

public final class FailureDiagnosisBottomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This holds the root view, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout bottomDiagBlock;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnOptimize;

  @NonNull
  public final TextViewMovistarRegular tvOptimizationTip;

  private FailureDiagnosisBottomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomDiagBlock,
      @NonNull ButtonMovistarRegularPlainStyle btnOptimize,
      @NonNull TextViewMovistarRegular tvOptimizationTip) {
    this.rootView = rootView;
    this.bottomDiagBlock = bottomDiagBlock;
    this.btnOptimize = btnOptimize;
    this.tvOptimizationTip = tvOptimizationTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.failure_diagnosis_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisBottomViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // The cast comes before either lookup, so a wrong root type fails with ClassCastException
      // before a missing child is reported.
      RelativeLayout bottomDiagBlock = (RelativeLayout) rootView;

      // btnOptimize is checked before tvOptimizationTip; if both are missing, the error names
      // btnOptimize.
      id = R.id.btnOptimize;
      ButtonMovistarRegularPlainStyle btnOptimize = ViewBindings.findChildViewById(rootView, id);
      if (btnOptimize == null) {
        break missingId;
      }

      id = R.id.tvOptimizationTip;
      TextViewMovistarRegular tvOptimizationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimizationTip == null) {
        break missingId;
      }

      return new FailureDiagnosisBottomViewBinding((RelativeLayout) rootView, bottomDiagBlock,
          btnOptimize, tvOptimizationTip);
    }
    // id holds the id of the lookup that failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
