/*
 * Binds the failure-diagnosis Wi-Fi state block layout. Its RelativeLayout root holds channel and
 * state labels with their titles, a container for the arc and channel, and two arc views of a
 * custom RelativeLayout type. inflate inflates detached, attaches on request and calls bind, which
 * looks up seven children in a fixed order and fails on the first one it cannot find. The root is
 * cast and stored only after every lookup has succeeded.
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

import customViews.InfiniteRelativeLayout;
import customViews.TextViewMovistarRegular;

public final class FailureDiagnosisWifiStateBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout diagnosticArcAndChannel;

  @NonNull
  public final TextViewMovistarRegular tvWifiPlusChannel;

  @NonNull
  public final TextViewMovistarRegular tvWifiPlusChannelTitle;

  @NonNull
  public final TextViewMovistarRegular tvWifiPlusState;

  @NonNull
  public final TextViewMovistarRegular tvWifiPlusStateTitle;

  /**
   * One of two separate arc views of the same type; each has its own id and is resolved
   * independently.
   */
  @NonNull
  public final InfiniteRelativeLayout wifiStateArc;

  @NonNull
  public final InfiniteRelativeLayout wifiStateArcBelow;

  /**
   * The root itself, the same instance as rootView, not a child found by id.
   */
  @NonNull
  public final RelativeLayout wifiStateBlock;

  private FailureDiagnosisWifiStateBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout diagnosticArcAndChannel,
      @NonNull TextViewMovistarRegular tvWifiPlusChannel,
      @NonNull TextViewMovistarRegular tvWifiPlusChannelTitle,
      @NonNull TextViewMovistarRegular tvWifiPlusState,
      @NonNull TextViewMovistarRegular tvWifiPlusStateTitle,
      @NonNull InfiniteRelativeLayout wifiStateArc,
      @NonNull InfiniteRelativeLayout wifiStateArcBelow, @NonNull RelativeLayout wifiStateBlock) {
    this.rootView = rootView;
    this.diagnosticArcAndChannel = diagnosticArcAndChannel;
    this.tvWifiPlusChannel = tvWifiPlusChannel;
    this.tvWifiPlusChannelTitle = tvWifiPlusChannelTitle;
    this.tvWifiPlusState = tvWifiPlusState;
    this.tvWifiPlusStateTitle = tvWifiPlusStateTitle;
    this.wifiStateArc = wifiStateArc;
    this.wifiStateArcBelow = wifiStateArcBelow;
    this.wifiStateBlock = wifiStateBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisWifiStateBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisWifiStateBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the block's own root, which bind needs; the
    // addView call below attaches it when requested.
    View root = inflater.inflate(R.layout.failure_diagnosis_wifi_state_block, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisWifiStateBlockBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by resource name.
    int id;
    // Seven lookups in order; the first null breaks out with id set to that child's resource.
    missingId: {
      id = R.id.diagnosticArcAndChannel;
      RelativeLayout diagnosticArcAndChannel = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticArcAndChannel == null) {
        break missingId;
      }

      id = R.id.tvWifiPlusChannel;
      TextViewMovistarRegular tvWifiPlusChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPlusChannel == null) {
        break missingId;
      }

      id = R.id.tvWifiPlusChannelTitle;
      TextViewMovistarRegular tvWifiPlusChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPlusChannelTitle == null) {
        break missingId;
      }

      id = R.id.tvWifiPlusState;
      TextViewMovistarRegular tvWifiPlusState = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPlusState == null) {
        break missingId;
      }

      id = R.id.tvWifiPlusStateTitle;
      TextViewMovistarRegular tvWifiPlusStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPlusStateTitle == null) {
        break missingId;
      }

      // The arc views are found by id like the text views, so the layout must declare them with
      // this custom type or the assignment fails with ClassCastException.
      id = R.id.wifiStateArc;
      InfiniteRelativeLayout wifiStateArc = ViewBindings.findChildViewById(rootView, id);
      if (wifiStateArc == null) {
        break missingId;
      }

      id = R.id.wifiStateArcBelow;
      InfiniteRelativeLayout wifiStateArcBelow = ViewBindings.findChildViewById(rootView, id);
      if (wifiStateArcBelow == null) {
        break missingId;
      }

      // Cast only after all children are found, so a missing child is reported before a wrong root
      // type would be.
      RelativeLayout wifiStateBlock = (RelativeLayout) rootView;

      return new FailureDiagnosisWifiStateBlockBinding((RelativeLayout) rootView,
          diagnosticArcAndChannel, tvWifiPlusChannel, tvWifiPlusChannelTitle, tvWifiPlusState,
          tvWifiPlusStateTitle, wifiStateArc, wifiStateArcBelow, wifiStateBlock);
    }
    // Resolves id to its qualified resource name for the exception message, for instance the name
    // of wifiStateArcBelow when that is the only child absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
