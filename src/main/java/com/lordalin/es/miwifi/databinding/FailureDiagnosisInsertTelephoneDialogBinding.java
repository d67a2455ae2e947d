/*
 * Holds typed references to the views of the phone-entry dialog layout: two buttons, an edit field
 * from customViews and two customViews text views, all under a LinearLayout root. Both inflate
 * overloads create that layout and pass its root to bind. Callers that already have the inflated
 * view can call bind directly. bind looks up every child by id and stops at the first one that is
 * missing, so a returned instance never holds a null field. getRoot hands back the LinearLayout
 * for use as the dialog's content view.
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

import customViews.EditTextMovistarRegular;
import customViews.TextViewMovistarRegular;

public final class FailureDiagnosisInsertTelephoneDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditTextMovistarRegular editTextPhone;

  @NonNull
  public final TextViewMovistarRegular tvInsertTelephoneDesc;

  @NonNull
  public final TextViewMovistarRegular tvInsertTelephoneDialogTitle;

  private FailureDiagnosisInsertTelephoneDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel,
      @NonNull EditTextMovistarRegular editTextPhone,
      @NonNull TextViewMovistarRegular tvInsertTelephoneDesc,
      @NonNull TextViewMovistarRegular tvInsertTelephoneDialogTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.editTextPhone = editTextPhone;
    this.tvInsertTelephoneDesc = tvInsertTelephoneDesc;
    this.tvInsertTelephoneDialogTitle = tvInsertTelephoneDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisInsertTelephoneDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisInsertTelephoneDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. When asked to, the view is added by hand afterwards, so the
    // binding is always built from the new layout root and never from the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.failure_diagnosis_insert_telephone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisInsertTelephoneDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each step stores its id in id before testing the result, so a break leaves
    // id naming the first view that was not found.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      EditTextMovistarRegular editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.tvInsertTelephoneDesc;
      TextViewMovistarRegular tvInsertTelephoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInsertTelephoneDesc == null) {
        break missingId;
      }

      id = R.id.tvInsertTelephoneDialogTitle;
      TextViewMovistarRegular tvInsertTelephoneDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInsertTelephoneDialogTitle == null) {
        break missingId;
      }

      return new FailureDiagnosisInsertTelephoneDialogBinding((LinearLayout) rootView, btnAccept,
          btnCancel, editTextPhone, tvInsertTelephoneDesc, tvInsertTelephoneDialogTitle);
    }
    // Turns the failing id into its full resource name of the form package:id/entry for the
    // message. For example, a layout lacking btnCancel gets past btnAccept and then reports the
    // btnCancel entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
