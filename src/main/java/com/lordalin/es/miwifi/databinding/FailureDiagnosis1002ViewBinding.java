/*
 * Keeps typed references to the failure_diagnosis_1002_view layout: two custom buttons, an inner
 * RelativeLayout and two text views, with the RelativeLayout root also exposed as a field. inflate
 * creates the tree and hands it to bind. bind finds the children by id in a fixed order and casts
 * the root between lookups. It builds the instance only when all are found; otherwise it throws a
 * NullPointerException naming the first missing view.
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

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;

public final class FailureDiagnosis1002ViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnRepeatDiagnosis;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnReportIssue;

  /**
   * bind fills this with the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout diagOptionsBlock;

  @NonNull
  public final RelativeLayout diagOptionsBlockBottomSubpart;

  @NonNull
  public final TextViewMovistarRegular tvFrag01;

  @NonNull
  public final TextViewMovistarRegular tvFrag02;

  /**
   * The constructor is private, so each field is non-null only because bind checked it first.
   */
  private FailureDiagnosis1002ViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonMovistarRegularPlainStyle btnRepeatDiagnosis,
      @NonNull ButtonMovistarRegularPlainStyle btnReportIssue,
      @NonNull RelativeLayout diagOptionsBlock,
      @NonNull RelativeLayout diagOptionsBlockBottomSubpart, @NonNull TextViewMovistarRegular tvFrag01,
      @NonNull TextViewMovistarRegular tvFrag02) {
    this.rootView = rootView;
    this.btnRepeatDiagnosis = btnRepeatDiagnosis;
    this.btnReportIssue = btnReportIssue;
    this.diagOptionsBlock = diagOptionsBlock;
    this.diagOptionsBlockBottomSubpart = diagOptionsBlockBottomSubpart;
    this.tvFrag01 = tvFrag01;
    this.tvFrag02 = tvFrag02;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosis1002ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosis1002ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root; addView attaches it only if
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.failure_diagnosis_1002_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosis1002ViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    // The order is btnRepeatDiagnosis, btnReportIssue, diagOptionsBlockBottomSubpart, tvFrag01,
    // tvFrag02. If btnReportIssue and tvFrag02 are both missing, the break leaves id as
    // R.id.btnReportIssue.
    missingId: {
      id = R.id.btnRepeatDiagnosis;
      ButtonMovistarRegularPlainStyle btnRepeatDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeatDiagnosis == null) {
        break missingId;
      }

      id = R.id.btnReportIssue;
      ButtonMovistarRegularPlainStyle btnReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (btnReportIssue == null) {
        break missingId;
      }

      // The cast sits after the two button lookups, so a root that is not a RelativeLayout fails
      // with ClassCastException only once both buttons were found.
      RelativeLayout diagOptionsBlock = (RelativeLayout) rootView;

      id = R.id.diagOptionsBlockBottomSubpart;
      RelativeLayout diagOptionsBlockBottomSubpart = ViewBindings.findChildViewById(rootView, id);
      if (diagOptionsBlockBottomSubpart == null) {
        break missingId;
      }

      id = R.id.tvFrag01;
      TextViewMovistarRegular tvFrag01 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrag01 == null) {
        break missingId;
      }

      id = R.id.tvFrag02;
      TextViewMovistarRegular tvFrag02 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrag02 == null) {
        break missingId;
      }

      // The root is cast again for rootView and is the same object as diagOptionsBlock.
      return new FailureDiagnosis1002ViewBinding((RelativeLayout) rootView, btnRepeatDiagnosis,
          btnReportIssue, diagOptionsBlock, diagOptionsBlockBottomSubpart, tvFrag01, tvFrag02);
    }
    // The numeric id is turned into a resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
