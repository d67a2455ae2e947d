/*
 * Wraps the contact options layout: two RelativeLayout sections, a title, two images and two
 * description texts, reached through typed final fields. inflate builds the view tree and passes
 * its root to bind, which resolves each child by id and stops at the first one absent. The root
 * must be a RelativeLayout, and it is stored both as the private root and as contactCompleteBlock.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class FailureDiagnosisContactOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * callCenterBlock and contactBlock are children found by id, unlike contactCompleteBlock, which
   * is the root itself.
   */
  @NonNull
  public final RelativeLayout callCenterBlock;

  @NonNull
  public final RelativeLayout contactBlock;

  @NonNull
  public final RelativeLayout contactCompleteBlock;

  @NonNull
  public final TextViewMovistarRegular contactTitle;

  @NonNull
  public final ImageView imgAssistant;

  @NonNull
  public final ImageView imgTelephone;

  @NonNull
  public final TextViewTelefonicaLight tvAssistantDesc;

  @NonNull
  public final TextViewTelefonicaLight tvCallCenterDesc;

  private FailureDiagnosisContactOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout callCenterBlock, @NonNull RelativeLayout contactBlock,
      @NonNull RelativeLayout contactCompleteBlock,
      @NonNull TextViewMovistarRegular contactTitle, @NonNull ImageView imgAssistant,
      @NonNull ImageView imgTelephone, @NonNull TextViewTelefonicaLight tvAssistantDesc,
      @NonNull TextViewTelefonicaLight tvCallCenterDesc) {
    this.rootView = rootView;
    this.callCenterBlock = callCenterBlock;
    this.contactBlock = contactBlock;
    this.contactCompleteBlock = contactCompleteBlock;
    this.contactTitle = contactTitle;
    this.imgAssistant = imgAssistant;
    this.imgTelephone = imgTelephone;
    this.tvAssistantDesc = tvAssistantDesc;
    this.tvCallCenterDesc = tvCallCenterDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisContactOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisContactOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets the layout root; when attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.failure_diagnosis_contact_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisContactOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so only the earliest missing child is reported. With both
    // contactTitle and tvAssistantDesc absent, the exception names only contactTitle.
    missingId: {
      id = R.id.callCenterBlock;
      // findChildViewById returns null when no descendant has this id. Its result is assigned to
      // RelativeLayout without a type check, so a view of another type under this id fails with
      // ClassCastException.
      RelativeLayout callCenterBlock = ViewBindings.findChildViewById(rootView, id);
      if (callCenterBlock == null) {
        break missingId;
      }

      id = R.id.contactBlock;
      RelativeLayout contactBlock = ViewBindings.findChildViewById(rootView, id);
      if (contactBlock == null) {
        break missingId;
      }

      // No lookup here: the root is cast, which throws ClassCastException if the layout root is
      // not a RelativeLayout. That happens before the remaining children are checked.
      RelativeLayout contactCompleteBlock = (RelativeLayout) rootView;

      id = R.id.contactTitle;
      TextViewMovistarRegular contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.imgAssistant;
      ImageView imgAssistant = ViewBindings.findChildViewById(rootView, id);
      if (imgAssistant == null) {
        break missingId;
      }

      id = R.id.imgTelephone;
      ImageView imgTelephone = ViewBindings.findChildViewById(rootView, id);
      if (imgTelephone == null) {
        break missingId;
      }

      id = R.id.tvAssistantDesc;
      TextViewTelefonicaLight tvAssistantDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantDesc == null) {
        break missingId;
      }

      id = R.id.tvCallCenterDesc;
      TextViewTelefonicaLight tvCallCenterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCallCenterDesc == null) {
        break missingId;
      }

      return new FailureDiagnosisContactOptionsBinding((RelativeLayout) rootView, callCenterBlock,
          contactBlock, contactCompleteBlock, contactTitle, imgAssistant, imgTelephone,
          tvAssistantDesc, tvCallCenterDesc);
    }
    // Only reached through a break; the numeric id is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
