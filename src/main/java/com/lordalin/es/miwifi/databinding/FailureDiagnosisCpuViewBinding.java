/*
 * Wraps the CPU layout, exposing a status text, a title and a description through typed fields,
 * with the root also exposed as failureDiagnosisCPUView. bind looks up three children by id in
 * order and throws naming the first absent one. inflate only builds the tree and delegates to
 * bind.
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

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class FailureDiagnosisCpuViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewTelefonicaLight CPUStatus;

  @NonNull
  public final RelativeLayout failureDiagnosisCPUView;

  @NonNull
  public final TextViewMovistarRegular tvCPU;

  @NonNull
  public final TextViewTelefonicaLight tvCPUDesc;

  private FailureDiagnosisCpuViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewTelefonicaLight CPUStatus, @NonNull RelativeLayout failureDiagnosisCPUView,
      @NonNull TextViewMovistarRegular tvCPU, @NonNull TextViewTelefonicaLight tvCPUDesc) {
    this.rootView = rootView;
    this.CPUStatus = CPUStatus;
    this.failureDiagnosisCPUView = failureDiagnosisCPUView;
    this.tvCPU = tvCPU;
    this.tvCPUDesc = tvCPUDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisCpuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisCpuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the layout params; the root is added by hand so bind sees the
    // layout root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.failure_diagnosis_cpu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisCpuViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup runs in a set order, so the reported id is the earliest missing one. If only
    // tvCPUDesc is missing, CPUStatus and tvCPU resolve and the message names tvCPUDesc.
    missingId: {
      id = R.id.CPUStatus;
      TextViewTelefonicaLight CPUStatus = ViewBindings.findChildViewById(rootView, id);
      if (CPUStatus == null) {
        break missingId;
      }

      // The cast precedes the tvCPU lookup, so a root of another type fails with
      // ClassCastException even when every child is present.
      RelativeLayout failureDiagnosisCPUView = (RelativeLayout) rootView;

      id = R.id.tvCPU;
      TextViewMovistarRegular tvCPU = ViewBindings.findChildViewById(rootView, id);
      if (tvCPU == null) {
        break missingId;
      }

      id = R.id.tvCPUDesc;
      TextViewTelefonicaLight tvCPUDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCPUDesc == null) {
        break missingId;
      }

      return new FailureDiagnosisCpuViewBinding((RelativeLayout) rootView, CPUStatus,
          failureDiagnosisCPUView, tvCPU, tvCPUDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
