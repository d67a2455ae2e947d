/*
 * Wraps the device_list_separator layout, whose LinearLayout root is its only referenced view.
 * inflate builds the tree and bind casts the root without looking up any child.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

public final class DeviceListSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DeviceListSeparatorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // The separator is returned detached, with no parent to resolve its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_list_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListSeparatorBinding bind(@NonNull View rootView) {
    // This is the only failure check bind makes, since there are no children to look up; a null
    // root throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new DeviceListSeparatorBinding((LinearLayout) rootView);
  }
}
