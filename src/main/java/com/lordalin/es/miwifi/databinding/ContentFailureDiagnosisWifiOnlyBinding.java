/*
 * Builds the same kind of binding for the wifi-only diagnosis layout. inflate builds the tree and
 * passes it to bind, and bind resolves the scroll view and the linear layout by id. The
 * constructor receives them only once both were found under a RelativeLayout root, and a missing
 * one ends in a NullPointerException instead.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

public final class ContentFailureDiagnosisWifiOnlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView diagnosisNsv;

  @NonNull
  public final LinearLayout hidingOnDiagnosisExecution;

  private ContentFailureDiagnosisWifiOnlyBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView diagnosisNsv, @NonNull LinearLayout hidingOnDiagnosisExecution) {
    this.rootView = rootView;
    this.diagnosisNsv = diagnosisNsv;
    this.hidingOnDiagnosisExecution = hidingOnDiagnosisExecution;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFailureDiagnosisWifiOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFailureDiagnosisWifiOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation. Adding happens below only when asked,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.content_failure_diagnosis_wifi_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFailureDiagnosisWifiOnlyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // id.
    missingId: {
      id = R.id.diagnosisNsv;
      NestedScrollView diagnosisNsv = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisNsv == null) {
        break missingId;
      }

      id = R.id.hidingOnDiagnosisExecution;
      LinearLayout hidingOnDiagnosisExecution = ViewBindings.findChildViewById(rootView, id);
      if (hidingOnDiagnosisExecution == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when the bound view is not a RelativeLayout.
      return new ContentFailureDiagnosisWifiOnlyBinding((RelativeLayout) rootView, diagnosisNsv,
          hidingOnDiagnosisExecution);
    }
    // The message carries the resource name of the missing id rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
