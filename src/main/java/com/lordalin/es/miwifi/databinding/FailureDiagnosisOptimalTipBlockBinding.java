/*
 * Wraps the tip block layout, whose only exposed view is its RelativeLayout root. bind therefore
 * performs no child lookups and has no missing-id case to report. Both inflate overloads create
 * the view and pass it to bind, which checks it for null and then casts it.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

public final class FailureDiagnosisOptimalTipBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlOptimalTip;

  private FailureDiagnosisOptimalTipBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlOptimalTip) {
    this.rootView = rootView;
    this.rlOptimalTip = rlOptimalTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisOptimalTipBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisOptimalTipBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the view is added to the parent afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.failure_diagnosis_optimal_tip_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisOptimalTipBlockBinding bind(@NonNull View rootView) {
    // Explicit guard: no lookup here touches rootView, and casting null succeeds in Java. Without
    // this check a null would be stored quietly and would only fail later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, so both fields of the binding point to one view.
    RelativeLayout rlOptimalTip = (RelativeLayout) rootView;

    return new FailureDiagnosisOptimalTipBlockBinding((RelativeLayout) rootView, rlOptimalTip);
  }
}
