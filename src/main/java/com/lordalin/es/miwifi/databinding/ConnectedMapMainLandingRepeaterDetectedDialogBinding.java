/*
 * Wraps a dialog layout with two buttons and four text views behind final typed fields. bind is
 * the single place that resolves the six ids and the only caller of the private constructor, and
 * both inflate overloads feed into it. Lookups run in field order and stop at the first id not
 * found under the root. That id becomes the subject of a NullPointerException, so callers never
 * see a partly filled binding.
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

public final class ConnectedMapMainLandingRepeaterDetectedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextViewMovistarRegular tvHardwareDialogHardwareName;

  @NonNull
  public final TextViewMovistarRegular tvHardwareDialogText;

  @NonNull
  public final TextViewMovistarRegular tvHardwareDialogTextConfirm;

  @NonNull
  public final TextViewMovistarRegular tvHardwareDialogTitle;

  /**
   * Reachable only from bind, so every argument is known to be non-null.
   */
  private ConnectedMapMainLandingRepeaterDetectedDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel,
      @NonNull TextViewMovistarRegular tvHardwareDialogHardwareName,
      @NonNull TextViewMovistarRegular tvHardwareDialogText,
      @NonNull TextViewMovistarRegular tvHardwareDialogTextConfirm,
      @NonNull TextViewMovistarRegular tvHardwareDialogTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.tvHardwareDialogHardwareName = tvHardwareDialogHardwareName;
    this.tvHardwareDialogText = tvHardwareDialogText;
    this.tvHardwareDialogTextConfirm = tvHardwareDialogTextConfirm;
    this.tvHardwareDialogTitle = tvHardwareDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor sized by a container's layout params
   * until the caller adds it.
   */
  @NonNull
  public static ConnectedMapMainLandingRepeaterDetectedDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectedMapMainLandingRepeaterDetectedDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns this layout's own root, which bind
    // needs; attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.connected_map_main_landing_repeater_detected_dialog, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs six lookups: btnAccept, btnCancel, then the four text views; the first null result breaks
   * out with id still naming that view. For example, with both buttons present but
   * tvHardwareDialogHardwareName absent, the third lookup fails, the exception reports that id,
   * and the remaining three ids are never searched.
   */
  @NonNull
  public static ConnectedMapMainLandingRepeaterDetectedDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.tvHardwareDialogHardwareName;
      TextViewMovistarRegular tvHardwareDialogHardwareName = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareDialogHardwareName == null) {
        break missingId;
      }

      id = R.id.tvHardwareDialogText;
      TextViewMovistarRegular tvHardwareDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareDialogText == null) {
        break missingId;
      }

      id = R.id.tvHardwareDialogTextConfirm;
      TextViewMovistarRegular tvHardwareDialogTextConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareDialogTextConfirm == null) {
        break missingId;
      }

      id = R.id.tvHardwareDialogTitle;
      TextViewMovistarRegular tvHardwareDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareDialogTitle == null) {
        break missingId;
      }

      // All six views exist at this point; the cast to LinearLayout throws ClassCastException if
      // bind received a root of another type.
      return new ConnectedMapMainLandingRepeaterDetectedDialogBinding((LinearLayout) rootView,
          btnAccept, btnCancel, tvHardwareDialogHardwareName, tvHardwareDialogText,
          tvHardwareDialogTextConfirm, tvHardwareDialogTitle);
    }
    // getResourceName yields the full resource name for the id recorded at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
