/*
 * Binds the repeater-pairing screen's layout to typed view references. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up each required child by
 * ID and, only if all are found, passes them to the private constructor. Every field is final and
 * set once, so a binding stays tied to the single tree it was made from. A missing child stops
 * bind at the first failed lookup with a NullPointerException that names that ID.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.EditTextMovistarRegular;
import customViews.TextViewMovistarBold;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class ActivityPairingRepeaterBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object that bind also stores in
   * pairingRepeaterCoordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnPairingDone;

  @NonNull
  public final EditTextMovistarRegular editTextPairingRepeater;

  @NonNull
  public final RelativeLayout pairingRepeaterBottom;

  /**
   * Not found by a child lookup. bind assigns the root view itself here, so this field and getRoot
   * return the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout pairingRepeaterCoordinator;

  @NonNull
  public final NestedScrollView pairingRepeaterScroll;

  @NonNull
  public final RelativeLayout pairingRepeaterTop;

  @NonNull
  public final RelativeLayout rlAnchored;

  @NonNull
  public final RelativeLayout rlPairingRepeaterContainer;

  @NonNull
  public final ImageView topPairingRepeaterLogo;

  @NonNull
  public final TextViewTelefonicaLight topPairingRepeaterTip;

  @NonNull
  public final TextViewMovistarRegular tvRepeaterAccessDesc;

  @NonNull
  public final TextViewMovistarBold tvRepeaterAccessTitle;

  @NonNull
  public final TextViewMovistarBold tvRepeaterPairingPass;

  @NonNull
  public final TextViewMovistarBold tvRepeaterPairingPassTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityPairingRepeaterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonMovistarRegularPlainStyle btnPairingDone,
      @NonNull EditTextMovistarRegular editTextPairingRepeater,
      @NonNull RelativeLayout pairingRepeaterBottom,
      @NonNull CoordinatorLayout pairingRepeaterCoordinator,
      @NonNull NestedScrollView pairingRepeaterScroll, @NonNull RelativeLayout pairingRepeaterTop,
      @NonNull RelativeLayout rlAnchored, @NonNull RelativeLayout rlPairingRepeaterContainer,
      @NonNull ImageView topPairingRepeaterLogo,
      @NonNull TextViewTelefonicaLight topPairingRepeaterTip,
      @NonNull TextViewMovistarRegular tvRepeaterAccessDesc,
      @NonNull TextViewMovistarBold tvRepeaterAccessTitle,
      @NonNull TextViewMovistarBold tvRepeaterPairingPass,
      @NonNull TextViewMovistarBold tvRepeaterPairingPassTitle) {
    this.rootView = rootView;
    this.btnPairingDone = btnPairingDone;
    this.editTextPairingRepeater = editTextPairingRepeater;
    this.pairingRepeaterBottom = pairingRepeaterBottom;
    this.pairingRepeaterCoordinator = pairingRepeaterCoordinator;
    this.pairingRepeaterScroll = pairingRepeaterScroll;
    this.pairingRepeaterTop = pairingRepeaterTop;
    this.rlAnchored = rlAnchored;
    this.rlPairingRepeaterContainer = rlPairingRepeaterContainer;
    this.topPairingRepeaterLogo = topPairingRepeaterLogo;
    this.topPairingRepeaterTip = topPairingRepeaterTip;
    this.tvRepeaterAccessDesc = tvRepeaterAccessDesc;
    this.tvRepeaterAccessTitle = tvRepeaterAccessTitle;
    this.tvRepeaterPairingPass = tvRepeaterPairingPass;
    this.tvRepeaterPairingPassTitle = tvRepeaterPairingPassTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairingRepeaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairingRepeaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only for layout params and returns the
    // layout's own root, which is what bind needs. Attaching happens separately below. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_pairing_repeater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairingRepeaterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step sets it before searching, so after a break
    // it names the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks past the return to the error path below, giving one
    // exit for every missing view.
    missingId: {
      id = R.id.btnPairingDone;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID. The assignment casts the result to the declared type, so a view with the right ID
      // but another class throws ClassCastException instead.
      ButtonMovistarRegularPlainStyle btnPairingDone = ViewBindings.findChildViewById(rootView, id);
      if (btnPairingDone == null) {
        break missingId;
      }

      id = R.id.editTextPairingRepeater;
      EditTextMovistarRegular editTextPairingRepeater = ViewBindings.findChildViewById(rootView, id);
      if (editTextPairingRepeater == null) {
        break missingId;
      }

      id = R.id.pairingRepeaterBottom;
      RelativeLayout pairingRepeaterBottom = ViewBindings.findChildViewById(rootView, id);
      if (pairingRepeaterBottom == null) {
        break missingId;
      }

      // The root itself is the coordinator, so no lookup is needed. The cast throws
      // ClassCastException if bind is given a root of another class.
      CoordinatorLayout pairingRepeaterCoordinator = (CoordinatorLayout) rootView;

      id = R.id.pairingRepeaterScroll;
      NestedScrollView pairingRepeaterScroll = ViewBindings.findChildViewById(rootView, id);
      if (pairingRepeaterScroll == null) {
        break missingId;
      }

      id = R.id.pairingRepeaterTop;
      RelativeLayout pairingRepeaterTop = ViewBindings.findChildViewById(rootView, id);
      if (pairingRepeaterTop == null) {
        break missingId;
      }

      id = R.id.rlAnchored;
      RelativeLayout rlAnchored = ViewBindings.findChildViewById(rootView, id);
      if (rlAnchored == null) {
        break missingId;
      }

      id = R.id.rlPairingRepeaterContainer;
      RelativeLayout rlPairingRepeaterContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPairingRepeaterContainer == null) {
        break missingId;
      }

      id = R.id.topPairingRepeaterLogo;
      ImageView topPairingRepeaterLogo = ViewBindings.findChildViewById(rootView, id);
      if (topPairingRepeaterLogo == null) {
        break missingId;
      }

      id = R.id.topPairingRepeaterTip;
      TextViewTelefonicaLight topPairingRepeaterTip = ViewBindings.findChildViewById(rootView, id);
      if (topPairingRepeaterTip == null) {
        break missingId;
      }

      id = R.id.tvRepeaterAccessDesc;
      TextViewMovistarRegular tvRepeaterAccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterAccessDesc == null) {
        break missingId;
      }

      id = R.id.tvRepeaterAccessTitle;
      TextViewMovistarBold tvRepeaterAccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterAccessTitle == null) {
        break missingId;
      }

      id = R.id.tvRepeaterPairingPass;
      TextViewMovistarBold tvRepeaterPairingPass = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterPairingPass == null) {
        break missingId;
      }

      id = R.id.tvRepeaterPairingPassTitle;
      TextViewMovistarBold tvRepeaterPairingPassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterPairingPassTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups succeeded. The root is cast again for the
      // private rootView field.
      return new ActivityPairingRepeaterBinding((CoordinatorLayout) rootView, btnPairingDone,
          editTextPairingRepeater, pairingRepeaterBottom, pairingRepeaterCoordinator,
          pairingRepeaterScroll, pairingRepeaterTop, rlAnchored, rlPairingRepeaterContainer,
          topPairingRepeaterLogo, topPairingRepeaterTip, tvRepeaterAccessDesc, tvRepeaterAccessTitle,
          tvRepeaterPairingPass, tvRepeaterPairingPassTitle);
    }
    // Turns the numeric ID left in id into its resource name, of the form package:id/entry. For
    // example, it ends in rlAnchored if that lookup failed, so the message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing partial is returned; the caller gets this exception instead of a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
