/*
 * Wraps the extended tips layout, exposing its title and body texts, three numbered sets of tip
 * views sharing the suffixes 01 to 03, and one separator through typed final fields. inflate
 * builds the view tree and hands its root to bind. bind performs twelve id lookups in a fixed
 * order and builds the instance only if all succeed. The root must be a RelativeLayout and is
 * stored both privately and as extendedTipsBlock. A missing child stops binding with an exception
 * naming its id, so a layout change that drops any of these ids fails at bind time.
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

import customViews.TextViewMovistarBold;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class FailureDiagnosisExtendedTipsBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMovistarRegular block01Text;

  @NonNull
  public final TextViewMovistarRegular block02Text;

  @NonNull
  public final TextViewMovistarRegular block03Text;

  /**
   * If a declared type here stops matching the layout's view for that id, bind fails with
   * ClassCastException when assigning the lookup result.
   */
  @NonNull
  public final TextViewMovistarBold circleTip01;

  @NonNull
  public final TextViewMovistarBold circleTip02;

  @NonNull
  public final TextViewMovistarBold circleTip03;

  @NonNull
  public final RelativeLayout extendedTipsBlock;

  /**
   * The only plain View among the fields, so any view type in the layout satisfies this lookup.
   */
  @NonNull
  public final View tip2separator;

  @NonNull
  public final RelativeLayout tipBlock01;

  @NonNull
  public final RelativeLayout tipBlock02;

  @NonNull
  public final RelativeLayout tipBlock03;

  @NonNull
  public final TextViewMovistarRegular tvFailureDiagnosisBasicStepsTitle;

  @NonNull
  public final TextViewTelefonicaLight tvFailureDiagnosisFiberOkContent;

  private FailureDiagnosisExtendedTipsBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMovistarRegular block01Text,
      @NonNull TextViewMovistarRegular block02Text, @NonNull TextViewMovistarRegular block03Text,
      @NonNull TextViewMovistarBold circleTip01, @NonNull TextViewMovistarBold circleTip02,
      @NonNull TextViewMovistarBold circleTip03, @NonNull RelativeLayout extendedTipsBlock,
      @NonNull View tip2separator, @NonNull RelativeLayout tipBlock01,
      @NonNull RelativeLayout tipBlock02, @NonNull RelativeLayout tipBlock03,
      @NonNull TextViewMovistarRegular tvFailureDiagnosisBasicStepsTitle,
      @NonNull TextViewTelefonicaLight tvFailureDiagnosisFiberOkContent) {
    this.rootView = rootView;
    this.block01Text = block01Text;
    this.block02Text = block02Text;
    this.block03Text = block03Text;
    this.circleTip01 = circleTip01;
    this.circleTip02 = circleTip02;
    this.circleTip03 = circleTip03;
    this.extendedTipsBlock = extendedTipsBlock;
    this.tip2separator = tip2separator;
    this.tipBlock01 = tipBlock01;
    this.tipBlock02 = tipBlock02;
    this.tipBlock03 = tipBlock03;
    this.tvFailureDiagnosisBasicStepsTitle = tvFailureDiagnosisBasicStepsTitle;
    this.tvFailureDiagnosisFiberOkContent = tvFailureDiagnosisFiberOkContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisExtendedTipsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is left for the caller
    // to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisExtendedTipsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root; with true it would return parent,
    // which bind cannot treat as this layout.
    View root = inflater.inflate(R.layout.failure_diagnosis_extended_tips_block, parent, false);
    // parent is dereferenced here with no check, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisExtendedTipsBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups fixes which id is reported. If tipBlock02 is missing, the first eight
    // lookups succeed and the message names tipBlock02.
    missingId: {
      id = R.id.block01Text;
      TextViewMovistarRegular block01Text = ViewBindings.findChildViewById(rootView, id);
      if (block01Text == null) {
        break missingId;
      }

      id = R.id.block02Text;
      TextViewMovistarRegular block02Text = ViewBindings.findChildViewById(rootView, id);
      if (block02Text == null) {
        break missingId;
      }

      id = R.id.block03Text;
      TextViewMovistarRegular block03Text = ViewBindings.findChildViewById(rootView, id);
      if (block03Text == null) {
        break missingId;
      }

      id = R.id.circleTip01;
      TextViewMovistarBold circleTip01 = ViewBindings.findChildViewById(rootView, id);
      if (circleTip01 == null) {
        break missingId;
      }

      id = R.id.circleTip02;
      TextViewMovistarBold circleTip02 = ViewBindings.findChildViewById(rootView, id);
      if (circleTip02 == null) {
        break missingId;
      }

      id = R.id.circleTip03;
      TextViewMovistarBold circleTip03 = ViewBindings.findChildViewById(rootView, id);
      if (circleTip03 == null) {
        break missingId;
      }

      // The cast sits between lookups, after the circleTip checks. A root of another type throws
      // ClassCastException here, but a missing circle tip is reported first.
      RelativeLayout extendedTipsBlock = (RelativeLayout) rootView;

      id = R.id.tip2separator;
      View tip2separator = ViewBindings.findChildViewById(rootView, id);
      if (tip2separator == null) {
        break missingId;
      }

      id = R.id.tipBlock01;
      RelativeLayout tipBlock01 = ViewBindings.findChildViewById(rootView, id);
      if (tipBlock01 == null) {
        break missingId;
      }

      id = R.id.tipBlock02;
      RelativeLayout tipBlock02 = ViewBindings.findChildViewById(rootView, id);
      if (tipBlock02 == null) {
        break missingId;
      }

      id = R.id.tipBlock03;
      RelativeLayout tipBlock03 = ViewBindings.findChildViewById(rootView, id);
      if (tipBlock03 == null) {
        break missingId;
      }

      id = R.id.tvFailureDiagnosisBasicStepsTitle;
      // The two content texts are checked last, so their absence is only reported once all tip
      // views were found.
      TextViewMovistarRegular tvFailureDiagnosisBasicStepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailureDiagnosisBasicStepsTitle == null) {
        break missingId;
      }

      id = R.id.tvFailureDiagnosisFiberOkContent;
      TextViewTelefonicaLight tvFailureDiagnosisFiberOkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFailureDiagnosisFiberOkContent == null) {
        break missingId;
      }

      return new FailureDiagnosisExtendedTipsBlockBinding((RelativeLayout) rootView, block01Text,
          block02Text, block03Text, circleTip01, circleTip02, circleTip03, extendedTipsBlock,
          tip2separator, tipBlock01, tipBlock02, tipBlock03, tvFailureDiagnosisBasicStepsTitle,
          tvFailureDiagnosisFiberOkContent);
    }
    // Reached only via break; the resource name makes the message name the id instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
