/*
 * Binds the optimization dialog's content: a cancel button, an optimize button, a title and two
 * content text views under a LinearLayout root. Each inflate overload creates the layout and calls
 * bind. bind finds the five children by id in a fixed order and throws a NullPointerException
 * naming the first one that is absent. Callers therefore receive either a fully filled binding or
 * no binding at all.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class FailureDiagnosisOptimizationDialogContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOptimize;

  @NonNull
  public final TextViewMovistarRegular tvDiagnosisOptimizationDialogTitle;

  @NonNull
  public final TextViewMovistarRegular tvOptimizationContent01;

  @NonNull
  public final TextViewMovistarRegular tvOptimizationContent02;

  /**
   * Private constructor that assigns fields without checks; its only caller is bind, after every
   * lookup has succeeded.
   */
  private FailureDiagnosisOptimizationDialogContentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOptimize,
      @NonNull TextViewMovistarRegular tvDiagnosisOptimizationDialogTitle,
      @NonNull TextViewMovistarRegular tvOptimizationContent01,
      @NonNull TextViewMovistarRegular tvOptimizationContent02) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOptimize = btnOptimize;
    this.tvDiagnosisOptimizationDialogTitle = tvDiagnosisOptimizationDialogTitle;
    this.tvOptimizationContent01 = tvOptimizationContent01;
    this.tvOptimizationContent02 = tvOptimizationContent02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisOptimizationDialogContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisOptimizationDialogContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand afterwards rather than through inflate, so bind always gets the inflated
    // root and never the parent.
    View root = inflater.inflate(R.layout.failure_diagnosis_optimization_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisOptimizationDialogContentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break carries the id of the missing view out to the
    // error path below.
    missingId: {
      // The lookup order is cancel, optimize, title, then the two contents. A layout missing both
      // btnOptimize and tvOptimizationContent02 reports only btnOptimize.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOptimize;
      Button btnOptimize = ViewBindings.findChildViewById(rootView, id);
      if (btnOptimize == null) {
        break missingId;
      }

      id = R.id.tvDiagnosisOptimizationDialogTitle;
      TextViewMovistarRegular tvDiagnosisOptimizationDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosisOptimizationDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvOptimizationContent01;
      TextViewMovistarRegular tvOptimizationContent01 = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimizationContent01 == null) {
        break missingId;
      }

      id = R.id.tvOptimizationContent02;
      TextViewMovistarRegular tvOptimizationContent02 = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimizationContent02 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException here,
      // even after every lookup has succeeded.
      return new FailureDiagnosisOptimizationDialogContentBinding((LinearLayout) rootView, btnCancel,
          btnOptimize, tvDiagnosisOptimizationDialogTitle, tvOptimizationContent01,
          tvOptimizationContent02);
    }
    // Resolves the id to its package:id/entry name, so the message reads, for example, "Missing
    // required view with ID: " followed by the entry for tvOptimizationContent01.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
