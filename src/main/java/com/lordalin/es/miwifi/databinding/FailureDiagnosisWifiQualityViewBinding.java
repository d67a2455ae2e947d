/*
 * Binds the failure-diagnosis Wi-Fi quality layout and exposes its root and five required children
 * as typed final fields. Both inflate overloads end in bind, which looks up every child once and
 * passes them to the private constructor, so callers do not call findViewById themselves. A
 * binding is built only when all children were found, so its fields are non-null once constructed.
 * getRoot hands back the outer RelativeLayout.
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

public final class FailureDiagnosisWifiQualityViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the inflated root itself into this field instead of
   * looking it up as a child.
   */
  @NonNull
  public final RelativeLayout failureDiagnosisWifiQualityView;

  @NonNull
  public final RelativeLayout rlWifiQuality;

  @NonNull
  public final TextViewMovistarRegular tvWifiQuality;

  @NonNull
  public final TextViewTelefonicaLight tvWifiQualityDesc;

  @NonNull
  public final TextViewMovistarRegular tvWifiQualityResultNutshell;

  @NonNull
  public final TextViewTelefonicaLight tvWifiQualityResultPercentage;

  private FailureDiagnosisWifiQualityViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout failureDiagnosisWifiQualityView,
      @NonNull RelativeLayout rlWifiQuality, @NonNull TextViewMovistarRegular tvWifiQuality,
      @NonNull TextViewTelefonicaLight tvWifiQualityDesc,
      @NonNull TextViewMovistarRegular tvWifiQualityResultNutshell,
      @NonNull TextViewTelefonicaLight tvWifiQualityResultPercentage) {
    this.rootView = rootView;
    this.failureDiagnosisWifiQualityView = failureDiagnosisWifiQualityView;
    this.rlWifiQuality = rlWifiQuality;
    this.tvWifiQuality = tvWifiQuality;
    this.tvWifiQualityDesc = tvWifiQualityDesc;
    this.tvWifiQualityResultNutshell = tvWifiQualityResultNutshell;
    this.tvWifiQualityResultPercentage = tvWifiQualityResultPercentage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisWifiQualityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisWifiQualityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout params and attaching
    // happens separately below. If attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.failure_diagnosis_wifi_quality_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a RelativeLayout, since the first statement casts
   * it before any lookup.
   */
  @NonNull
  public static FailureDiagnosisWifiQualityViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by resource name.
    RelativeLayout failureDiagnosisWifiQualityView = (RelativeLayout) rootView;

    // After a break, id still holds the resource that was being looked up, which is how the
    // message below names the missing child.
    int id;
    // A failed lookup breaks out of this labelled block, which skips the return and reaches the
    // exception.
    missingId: {
      id = R.id.rlWifiQuality;
      RelativeLayout rlWifiQuality = ViewBindings.findChildViewById(rootView, id);
      if (rlWifiQuality == null) {
        break missingId;
      }

      id = R.id.tvWifiQuality;
      TextViewMovistarRegular tvWifiQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiQuality == null) {
        break missingId;
      }

      id = R.id.tvWifiQualityDesc;
      TextViewTelefonicaLight tvWifiQualityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiQualityDesc == null) {
        break missingId;
      }

      id = R.id.tvWifiQualityResultNutshell;
      TextViewMovistarRegular tvWifiQualityResultNutshell = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiQualityResultNutshell == null) {
        break missingId;
      }

      id = R.id.tvWifiQualityResultPercentage;
      TextViewTelefonicaLight tvWifiQualityResultPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiQualityResultPercentage == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; rootView goes in twice, once as the
      // private root and once as the public field.
      return new FailureDiagnosisWifiQualityViewBinding((RelativeLayout) rootView,
          failureDiagnosisWifiQualityView, rlWifiQuality, tvWifiQuality, tvWifiQualityDesc,
          tvWifiQualityResultNutshell, tvWifiQualityResultPercentage);
    }
    // Turns the numeric id into its qualified resource name, so a missing tvWifiQualityDesc is
    // reported by that name and not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
