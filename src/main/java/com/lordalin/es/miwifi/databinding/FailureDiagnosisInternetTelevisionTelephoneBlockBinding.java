/*
 * Gives typed access to a block whose fields come in sets of three named for internet, television
 * and telephone: a check ImageView, a clickable RelativeLayout, an outer RelativeLayout, an
 * AVLoadingIndicatorView, a label and a not-available label. Each inflate overload creates the
 * layout and hands its root to bind. bind resolves eighteen child views by id, uses the
 * LinearLayout root itself for the block field, and throws as soon as one id cannot be found.
 * Every field of a built instance therefore refers to a view inside the single tree returned by
 * getRoot. Nothing is looked up again after construction, so a view replaced later in that tree is
 * not seen here.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;
import com.wang.avi.AVLoadingIndicatorView;

import customViews.TextViewMovistarRegular;

public final class FailureDiagnosisInternetTelevisionTelephoneBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgInternetChk;

  @NonNull
  public final ImageView imgTelephoneChk;

  @NonNull
  public final ImageView imgTelevisionChk;

  @NonNull
  public final RelativeLayout internetClickableBlock;

  @NonNull
  public final AVLoadingIndicatorView internetLoadingDialog;

  @NonNull
  public final RelativeLayout rlBlockInternet;

  @NonNull
  public final RelativeLayout rlBlockTelephone;

  @NonNull
  public final RelativeLayout rlBlockTelevision;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by a
   * child lookup.
   */
  @NonNull
  public final LinearLayout rlInternetTelevisionTelephoneBlock;

  @NonNull
  public final RelativeLayout telephoneClickableBlock;

  /**
   * AVLoadingIndicatorView comes from the com.wang.avi library. Each of the three services has
   * one, just as each has a check image, a clickable block and two labels.
   */
  @NonNull
  public final AVLoadingIndicatorView telephoneLoadingDialog;

  @NonNull
  public final RelativeLayout televisionClickableBlock;

  @NonNull
  public final AVLoadingIndicatorView televisionLoadingDialog;

  @NonNull
  public final TextViewMovistarRegular tvInternet;

  @NonNull
  public final TextViewMovistarRegular tvInternetNotAvailable;

  @NonNull
  public final TextViewMovistarRegular tvTelephone;

  @NonNull
  public final TextViewMovistarRegular tvTelephoneNotAvailable;

  @NonNull
  public final TextViewMovistarRegular tvTelevision;

  @NonNull
  public final TextViewMovistarRegular tvTelevisionNotAvailable;

  /**
   * Private, so instances are only made by bind. It stores its arguments without any checks and
   * relies on bind having already rejected nulls.
   */
  private FailureDiagnosisInternetTelevisionTelephoneBlockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgInternetChk, @NonNull ImageView imgTelephoneChk,
      @NonNull ImageView imgTelevisionChk, @NonNull RelativeLayout internetClickableBlock,
      @NonNull AVLoadingIndicatorView internetLoadingDialog,
      @NonNull RelativeLayout rlBlockInternet, @NonNull RelativeLayout rlBlockTelephone,
      @NonNull RelativeLayout rlBlockTelevision,
      @NonNull LinearLayout rlInternetTelevisionTelephoneBlock,
      @NonNull RelativeLayout telephoneClickableBlock,
      @NonNull AVLoadingIndicatorView telephoneLoadingDialog,
      @NonNull RelativeLayout televisionClickableBlock,
      @NonNull AVLoadingIndicatorView televisionLoadingDialog,
      @NonNull TextViewMovistarRegular tvInternet,
      @NonNull TextViewMovistarRegular tvInternetNotAvailable,
      @NonNull TextViewMovistarRegular tvTelephone,
      @NonNull TextViewMovistarRegular tvTelephoneNotAvailable,
      @NonNull TextViewMovistarRegular tvTelevision,
      @NonNull TextViewMovistarRegular tvTelevisionNotAvailable) {
    this.rootView = rootView;
    this.imgInternetChk = imgInternetChk;
    this.imgTelephoneChk = imgTelephoneChk;
    this.imgTelevisionChk = imgTelevisionChk;
    this.internetClickableBlock = internetClickableBlock;
    this.internetLoadingDialog = internetLoadingDialog;
    this.rlBlockInternet = rlBlockInternet;
    this.rlBlockTelephone = rlBlockTelephone;
    this.rlBlockTelevision = rlBlockTelevision;
    this.rlInternetTelevisionTelephoneBlock = rlInternetTelevisionTelephoneBlock;
    this.telephoneClickableBlock = telephoneClickableBlock;
    this.telephoneLoadingDialog = telephoneLoadingDialog;
    this.televisionClickableBlock = televisionClickableBlock;
    this.televisionLoadingDialog = televisionLoadingDialog;
    this.tvInternet = tvInternet;
    this.tvInternetNotAvailable = tvInternetNotAvailable;
    this.tvTelephone = tvTelephone;
    this.tvTelephoneNotAvailable = tvTelephoneNotAvailable;
    this.tvTelevision = tvTelevision;
    this.tvTelevisionNotAvailable = tvTelevisionNotAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisInternetTelevisionTelephoneBlockBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No-parent form: the view is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisInternetTelevisionTelephoneBlockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind always receives the inflated layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.failure_diagnosis_internet_television_telephone_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisInternetTelevisionTelephoneBlockBinding bind(
      @NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id naming the
    // first view that is missing.
    missingId: {
      id = R.id.imgInternetChk;
      // findChildViewById searches below the root, not the root itself, so each id looked up here
      // must belong to a descendant of the LinearLayout.
      ImageView imgInternetChk = ViewBindings.findChildViewById(rootView, id);
      if (imgInternetChk == null) {
        break missingId;
      }

      id = R.id.imgTelephoneChk;
      ImageView imgTelephoneChk = ViewBindings.findChildViewById(rootView, id);
      if (imgTelephoneChk == null) {
        break missingId;
      }

      id = R.id.imgTelevisionChk;
      ImageView imgTelevisionChk = ViewBindings.findChildViewById(rootView, id);
      if (imgTelevisionChk == null) {
        break missingId;
      }

      id = R.id.internetClickableBlock;
      RelativeLayout internetClickableBlock = ViewBindings.findChildViewById(rootView, id);
      if (internetClickableBlock == null) {
        break missingId;
      }

      id = R.id.internetLoadingDialog;
      AVLoadingIndicatorView internetLoadingDialog = ViewBindings.findChildViewById(rootView, id);
      if (internetLoadingDialog == null) {
        break missingId;
      }

      id = R.id.rlBlockInternet;
      RelativeLayout rlBlockInternet = ViewBindings.findChildViewById(rootView, id);
      if (rlBlockInternet == null) {
        break missingId;
      }

      id = R.id.rlBlockTelephone;
      RelativeLayout rlBlockTelephone = ViewBindings.findChildViewById(rootView, id);
      if (rlBlockTelephone == null) {
        break missingId;
      }

      id = R.id.rlBlockTelevision;
      RelativeLayout rlBlockTelevision = ViewBindings.findChildViewById(rootView, id);
      if (rlBlockTelevision == null) {
        break missingId;
      }

      // Not a lookup: the root itself serves as the block. If the root is not a LinearLayout, the
      // cast throws ClassCastException here, and the lookups that follow are never reached.
      LinearLayout rlInternetTelevisionTelephoneBlock = (LinearLayout) rootView;

      // Lookups run in the alphabetical order of the field names. When several views are absent,
      // the exception names the first in this order, which need not be the first in the layout.
      id = R.id.telephoneClickableBlock;
      RelativeLayout telephoneClickableBlock = ViewBindings.findChildViewById(rootView, id);
      if (telephoneClickableBlock == null) {
        break missingId;
      }

      id = R.id.telephoneLoadingDialog;
      AVLoadingIndicatorView telephoneLoadingDialog = ViewBindings.findChildViewById(rootView, id);
      if (telephoneLoadingDialog == null) {
        break missingId;
      }

      id = R.id.televisionClickableBlock;
      RelativeLayout televisionClickableBlock = ViewBindings.findChildViewById(rootView, id);
      if (televisionClickableBlock == null) {
        break missingId;
      }

      id = R.id.televisionLoadingDialog;
      AVLoadingIndicatorView televisionLoadingDialog = ViewBindings.findChildViewById(rootView, id);
      if (televisionLoadingDialog == null) {
        break missingId;
      }

      id = R.id.tvInternet;
      TextViewMovistarRegular tvInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvInternet == null) {
        break missingId;
      }

      id = R.id.tvInternetNotAvailable;
      TextViewMovistarRegular tvInternetNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetNotAvailable == null) {
        break missingId;
      }

      id = R.id.tvTelephone;
      TextViewMovistarRegular tvTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvTelephone == null) {
        break missingId;
      }

      id = R.id.tvTelephoneNotAvailable;
      TextViewMovistarRegular tvTelephoneNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvTelephoneNotAvailable == null) {
        break missingId;
      }

      id = R.id.tvTelevision;
      TextViewMovistarRegular tvTelevision = ViewBindings.findChildViewById(rootView, id);
      if (tvTelevision == null) {
        break missingId;
      }

      id = R.id.tvTelevisionNotAvailable;
      TextViewMovistarRegular tvTelevisionNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvTelevisionNotAvailable == null) {
        break missingId;
      }

      // The root appears twice in this call: once as rootView for getRoot and once as the block
      // field.
      return new FailureDiagnosisInternetTelevisionTelephoneBlockBinding((LinearLayout) rootView,
          imgInternetChk, imgTelephoneChk, imgTelevisionChk, internetClickableBlock,
          internetLoadingDialog, rlBlockInternet, rlBlockTelephone, rlBlockTelevision,
          rlInternetTelevisionTelephoneBlock, telephoneClickableBlock, telephoneLoadingDialog,
          televisionClickableBlock, televisionLoadingDialog, tvInternet, tvInternetNotAvailable,
          tvTelephone, tvTelephoneNotAvailable, tvTelevision, tvTelevisionNotAvailable);
    }
    // Builds the message from the stored id. For example, a layout that has every view except
    // tvTelevision passes seventeen lookups and reports the tvTelevision entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
