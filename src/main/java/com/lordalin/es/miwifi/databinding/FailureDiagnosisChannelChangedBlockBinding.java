/*
 * Wraps the channel changed layout, whose only bound view is its RelativeLayout root, so
 * rlChannelChanged and getRoot return the same object. inflate builds the view and bind casts it;
 * no child ids are looked up, so no missing-view error can arise here.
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

public final class FailureDiagnosisChannelChangedBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlChannelChanged;

  private FailureDiagnosisChannelChangedBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlChannelChanged) {
    this.rootView = rootView;
    this.rlChannelChanged = rlChannelChanged;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisChannelChangedBlockBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisChannelChangedBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root rather than the parent,
    // so bind always receives this layout.
    View root = inflater.inflate(R.layout.failure_diagnosis_channel_changed_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisChannelChangedBlockBinding bind(@NonNull View rootView) {
    // The explicit check runs before the cast because casting null succeeds and would leave both
    // fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rlChannelChanged = (RelativeLayout) rootView;

    return new FailureDiagnosisChannelChangedBlockBinding((RelativeLayout) rootView,
        rlChannelChanged);
  }
}
