/*
 * Wraps the fiber state layout, whose only bound view is its RelativeLayout root, so
 * fiberStateBlock and getRoot return the same object. bind looks up no children and fails only on
 * a null root or one of another type. inflate builds the tree and delegates to it.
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

public final class FailureDiagnosisFiberStateBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fiberStateBlock;

  private FailureDiagnosisFiberStateBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fiberStateBlock) {
    this.rootView = rootView;
    this.fiberStateBlock = fiberStateBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisFiberStateBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisFiberStateBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root; a parent is required
    // only when attachToParent is true, for the addView below.
    View root = inflater.inflate(R.layout.failure_diagnosis_fiber_state_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisFiberStateBlockBinding bind(@NonNull View rootView) {
    // Checked first because casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout fiberStateBlock = (RelativeLayout) rootView;

    return new FailureDiagnosisFiberStateBlockBinding((RelativeLayout) rootView, fiberStateBlock);
  }
}
