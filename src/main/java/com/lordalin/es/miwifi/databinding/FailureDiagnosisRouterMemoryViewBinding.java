/*
 * Gives typed access to the router memory view: its RelativeLayout root and three text views
 * inside it. inflate builds the layout, optionally adds it to a parent and passes the root to
 * bind. bind treats the root itself as the failureDiagnosisRouterMemoryView field. It then looks
 * up routerMemoryStatus, tvRouterMemory and tvRouterMemoryDesc in that order, throwing a
 * NullPointerException that names the first one missing.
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

public final class FailureDiagnosisRouterMemoryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView; it is taken from the root rather than searched for among
   * the children.
   */
  @NonNull
  public final RelativeLayout failureDiagnosisRouterMemoryView;

  @NonNull
  public final TextViewTelefonicaLight routerMemoryStatus;

  @NonNull
  public final TextViewMovistarRegular tvRouterMemory;

  @NonNull
  public final TextViewTelefonicaLight tvRouterMemoryDesc;

  private FailureDiagnosisRouterMemoryViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout failureDiagnosisRouterMemoryView,
      @NonNull TextViewTelefonicaLight routerMemoryStatus,
      @NonNull TextViewMovistarRegular tvRouterMemory,
      @NonNull TextViewTelefonicaLight tvRouterMemoryDesc) {
    this.rootView = rootView;
    this.failureDiagnosisRouterMemoryView = failureDiagnosisRouterMemoryView;
    this.routerMemoryStatus = routerMemoryStatus;
    this.tvRouterMemory = tvRouterMemory;
    this.tvRouterMemoryDesc = tvRouterMemoryDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisRouterMemoryViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisRouterMemoryViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that a given parent can still supply layout params; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.failure_diagnosis_router_memory_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisRouterMemoryViewBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // There is no lookup and no id assignment here: the root is cast, and only a root that is
      // not a RelativeLayout can fail, with ClassCastException rather than the missing-view error.
      RelativeLayout failureDiagnosisRouterMemoryView = (RelativeLayout) rootView;

      id = R.id.routerMemoryStatus;
      // The search covers the root's descendants, and the first null result leaves the block with
      // id still set to this view's id.
      TextViewTelefonicaLight routerMemoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (routerMemoryStatus == null) {
        break missingId;
      }

      id = R.id.tvRouterMemory;
      TextViewMovistarRegular tvRouterMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterMemory == null) {
        break missingId;
      }

      id = R.id.tvRouterMemoryDesc;
      TextViewTelefonicaLight tvRouterMemoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterMemoryDesc == null) {
        break missingId;
      }

      return new FailureDiagnosisRouterMemoryViewBinding((RelativeLayout) rootView,
          failureDiagnosisRouterMemoryView, routerMemoryStatus, tvRouterMemory, tvRouterMemoryDesc);
    }
    // For example, with routerMemoryStatus present but tvRouterMemory absent, id is
    // R.id.tvRouterMemory and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
