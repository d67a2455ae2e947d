/*
 * Gives typed access to the views of the report-issue dialog content layout: a title and two
 * content text views, proceed and cancel buttons, and two plain-style buttons. inflate builds the
 * layout, optionally adds it to a parent, and passes the root to bind, which finds each view by id
 * in a fixed order. The first view not found stops bind with a NullPointerException naming that
 * view's resource, so any instance that exists has all seven view fields non-null.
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

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;

public final class FailureDiagnosisReportIssueDialogContentBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnFacebook;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTwitter;

  @NonNull
  public final TextViewMovistarRegular tvReportContent01;

  @NonNull
  public final TextViewMovistarRegular tvReportContent02;

  @NonNull
  public final TextViewMovistarRegular tvReportDialogTitle;

  /**
   * The constructor is private so that instances come only from bind, after every lookup has
   * succeeded.
   */
  private FailureDiagnosisReportIssueDialogContentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull ButtonMovistarRegularPlainStyle btnFacebook,
      @NonNull Button btnProceed, @NonNull ButtonMovistarRegularPlainStyle btnTwitter,
      @NonNull TextViewMovistarRegular tvReportContent01,
      @NonNull TextViewMovistarRegular tvReportContent02,
      @NonNull TextViewMovistarRegular tvReportDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFacebook = btnFacebook;
    this.btnProceed = btnProceed;
    this.btnTwitter = btnTwitter;
    this.tvReportContent01 = tvReportContent01;
    this.tvReportContent02 = tvReportContent02;
    this.tvReportDialogTitle = tvReportDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisReportIssueDialogContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisReportIssueDialogContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the root's layout
    // params; attaching is done separately below.
    View root = inflater.inflate(R.layout.failure_diagnosis_report_issue_dialog_content, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisReportIssueDialogContentBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Every successful path ends in the return inside this block; falling out of it means a view
    // was missing, and id names it.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      ButtonMovistarRegularPlainStyle btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btnTwitter;
      ButtonMovistarRegularPlainStyle btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.tvReportContent01;
      TextViewMovistarRegular tvReportContent01 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportContent01 == null) {
        break missingId;
      }

      id = R.id.tvReportContent02;
      TextViewMovistarRegular tvReportContent02 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportContent02 == null) {
        break missingId;
      }

      id = R.id.tvReportDialogTitle;
      TextViewMovistarRegular tvReportDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDialogTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new FailureDiagnosisReportIssueDialogContentBinding((LinearLayout) rootView, btnCancel,
          btnFacebook, btnProceed, btnTwitter, tvReportContent01, tvReportContent02,
          tvReportDialogTitle);
    }
    // For example, if btnProceed is absent, btnCancel and btnFacebook are found first, id holds
    // R.id.btnProceed, and the message ends with a name of the form package:id/btnProceed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
