/*
 * Gives typed access to the wifi channel view: a RelativeLayout root plus a title, a description
 * and a result text view found inside it. inflate builds the layout, optionally attaches it to a
 * parent and passes the root to bind. bind reuses the root as failureDiagnosisWifiChannelView and
 * searches for the three text views in a fixed order. It throws a NullPointerException naming the
 * first one that is missing, so a returned binding always has every field set.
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

public final class FailureDiagnosisWifiChannelViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since the root is cast rather than looked up.
   */
  @NonNull
  public final RelativeLayout failureDiagnosisWifiChannelView;

  @NonNull
  public final TextViewMovistarRegular tvWifiChannel;

  @NonNull
  public final TextViewTelefonicaLight tvWifiChannelDesc;

  @NonNull
  public final TextViewTelefonicaLight tvWifiChannelResult;

  private FailureDiagnosisWifiChannelViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout failureDiagnosisWifiChannelView,
      @NonNull TextViewMovistarRegular tvWifiChannel,
      @NonNull TextViewTelefonicaLight tvWifiChannelDesc,
      @NonNull TextViewTelefonicaLight tvWifiChannelResult) {
    this.rootView = rootView;
    this.failureDiagnosisWifiChannelView = failureDiagnosisWifiChannelView;
    this.tvWifiChannel = tvWifiChannel;
    this.tvWifiChannelDesc = tvWifiChannelDesc;
    this.tvWifiChannelResult = tvWifiChannelResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisWifiChannelViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This passes no parent, so the root stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisWifiChannelViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so a non-null parent only supplies layout
    // params here; addView below needs that parent to be non-null.
    View root = inflater.inflate(R.layout.failure_diagnosis_wifi_channel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisWifiChannelViewBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The cast leaves id unassigned, which is harmless because no break can run before
      // tvWifiChannel's lookup sets it; a root of another type throws ClassCastException.
      RelativeLayout failureDiagnosisWifiChannelView = (RelativeLayout) rootView;

      id = R.id.tvWifiChannel;
      // Lookups run in the order tvWifiChannel, tvWifiChannelDesc, tvWifiChannelResult, and each
      // sets id first.
      TextViewMovistarRegular tvWifiChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiChannel == null) {
        break missingId;
      }

      id = R.id.tvWifiChannelDesc;
      TextViewTelefonicaLight tvWifiChannelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiChannelDesc == null) {
        break missingId;
      }

      id = R.id.tvWifiChannelResult;
      TextViewTelefonicaLight tvWifiChannelResult = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiChannelResult == null) {
        break missingId;
      }

      return new FailureDiagnosisWifiChannelViewBinding((RelativeLayout) rootView,
          failureDiagnosisWifiChannelView, tvWifiChannel, tvWifiChannelDesc, tvWifiChannelResult);
    }
    // For example, if tvWifiChannelDesc and tvWifiChannelResult are both absent, only the first is
    // reported, because the block is left at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
