/*
 * Binds the failure-diagnosis Wi-Fi saturation layout, so its outer RelativeLayout and five
 * required children become public final fields. inflate always inflates detached, adds the view to
 * the parent if asked, then delegates to bind. bind resolves each child by id and either builds
 * the binding or throws, naming the first id it could not find. The fields are fixed for the
 * binding's life and are non-null.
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

public final class FailureDiagnosisWifiSaturationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same instance as rootView: the root is exposed publicly under its layout id, while
   * getRoot returns the private reference.
   */
  @NonNull
  public final RelativeLayout failureDiagnosisWifiSaturationView;

  @NonNull
  public final RelativeLayout rlWifiSaturation;

  @NonNull
  public final TextViewMovistarRegular tvWifiSaturation;

  @NonNull
  public final TextViewTelefonicaLight tvWifiSaturationDesc;

  @NonNull
  public final TextViewMovistarRegular tvWifiSaturationResultNutshell;

  @NonNull
  public final TextViewTelefonicaLight tvWifiSaturationResultPercentage;

  private FailureDiagnosisWifiSaturationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout failureDiagnosisWifiSaturationView,
      @NonNull RelativeLayout rlWifiSaturation, @NonNull TextViewMovistarRegular tvWifiSaturation,
      @NonNull TextViewTelefonicaLight tvWifiSaturationDesc,
      @NonNull TextViewMovistarRegular tvWifiSaturationResultNutshell,
      @NonNull TextViewTelefonicaLight tvWifiSaturationResultPercentage) {
    this.rootView = rootView;
    this.failureDiagnosisWifiSaturationView = failureDiagnosisWifiSaturationView;
    this.rlWifiSaturation = rlWifiSaturation;
    this.tvWifiSaturation = tvWifiSaturation;
    this.tvWifiSaturationDesc = tvWifiSaturationDesc;
    this.tvWifiSaturationResultNutshell = tvWifiSaturationResultNutshell;
    this.tvWifiSaturationResultPercentage = tvWifiSaturationResultPercentage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisWifiSaturationViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Use this form for views the caller will place into a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisWifiSaturationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it. Attaching is left
    // to the addView call below, so bind always gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.failure_diagnosis_wifi_saturation_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisWifiSaturationViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by resource name.
    RelativeLayout failureDiagnosisWifiSaturationView = (RelativeLayout) rootView;

    // Declared outside the labelled block so its last value survives the break and can be turned
    // into a resource name.
    int id;
    missingId: {
      // Children are checked in this fixed order; if several are missing, only the first one
      // reached here is reported.
      id = R.id.rlWifiSaturation;
      RelativeLayout rlWifiSaturation = ViewBindings.findChildViewById(rootView, id);
      if (rlWifiSaturation == null) {
        break missingId;
      }

      id = R.id.tvWifiSaturation;
      TextViewMovistarRegular tvWifiSaturation = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSaturation == null) {
        break missingId;
      }

      id = R.id.tvWifiSaturationDesc;
      TextViewTelefonicaLight tvWifiSaturationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSaturationDesc == null) {
        break missingId;
      }

      id = R.id.tvWifiSaturationResultNutshell;
      TextViewMovistarRegular tvWifiSaturationResultNutshell = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSaturationResultNutshell == null) {
        break missingId;
      }

      id = R.id.tvWifiSaturationResultPercentage;
      TextViewTelefonicaLight tvWifiSaturationResultPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSaturationResultPercentage == null) {
        break missingId;
      }

      // All five children exist at this point, which keeps the constructor's non-null fields
      // filled.
      return new FailureDiagnosisWifiSaturationViewBinding((RelativeLayout) rootView,
          failureDiagnosisWifiSaturationView, rlWifiSaturation, tvWifiSaturation,
          tvWifiSaturationDesc, tvWifiSaturationResultNutshell, tvWifiSaturationResultPercentage);
    }
    // getResourceName gives the qualified name of the missing id, for example the percentage
    // view's name when only it is absent, so a layout mismatch can be traced from the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
