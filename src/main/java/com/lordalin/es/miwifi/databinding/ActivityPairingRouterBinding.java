/*
 * Binds the router-pairing layout to sixteen public view fields plus the root. inflate builds the
 * tree from the layout resource and passes its root to bind. bind finds each child by ID in a
 * fixed order, stops at the first one absent and reports it by resource name in a
 * NullPointerException, and otherwise hands every view to the private constructor. The coordinator
 * field is the root view itself rather than a child, so it and getRoot refer to one object.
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
import customViews.GifImageView;
import customViews.TextViewMovistarBold;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class ActivityPairingRouterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnPairingDone;

  @NonNull
  public final EditTextMovistarRegular editTextPairing;

  @NonNull
  public final RelativeLayout pairingBottom;

  /**
   * Set from the root view in bind, not from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout pairingCoordinator;

  @NonNull
  public final NestedScrollView pairingScroll;

  @NonNull
  public final RelativeLayout pairingTop;

  @NonNull
  public final RelativeLayout rlAnchored;

  @NonNull
  public final RelativeLayout rlPairingContainer;

  @NonNull
  public final GifImageView routerGif;

  @NonNull
  public final TextViewMovistarBold terms;

  @NonNull
  public final TextViewTelefonicaLight topPairingHi;

  @NonNull
  public final ImageView topPairingLogo;

  @NonNull
  public final TextViewTelefonicaLight topPairingTip;

  @NonNull
  public final TextViewMovistarRegular tvRouterAccessDesc;

  @NonNull
  public final TextViewMovistarBold tvRouterAccessTitle;

  @NonNull
  public final TextViewMovistarBold tvRouterPairingPass;

  /**
   * Private so every instance passes through bind's checks.
   */
  private ActivityPairingRouterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonMovistarRegularPlainStyle btnPairingDone,
      @NonNull EditTextMovistarRegular editTextPairing, @NonNull RelativeLayout pairingBottom,
      @NonNull CoordinatorLayout pairingCoordinator, @NonNull NestedScrollView pairingScroll,
      @NonNull RelativeLayout pairingTop, @NonNull RelativeLayout rlAnchored,
      @NonNull RelativeLayout rlPairingContainer, @NonNull GifImageView routerGif,
      @NonNull TextViewMovistarBold terms, @NonNull TextViewTelefonicaLight topPairingHi,
      @NonNull ImageView topPairingLogo, @NonNull TextViewTelefonicaLight topPairingTip,
      @NonNull TextViewMovistarRegular tvRouterAccessDesc,
      @NonNull TextViewMovistarBold tvRouterAccessTitle,
      @NonNull TextViewMovistarBold tvRouterPairingPass) {
    this.rootView = rootView;
    this.btnPairingDone = btnPairingDone;
    this.editTextPairing = editTextPairing;
    this.pairingBottom = pairingBottom;
    this.pairingCoordinator = pairingCoordinator;
    this.pairingScroll = pairingScroll;
    this.pairingTop = pairingTop;
    this.rlAnchored = rlAnchored;
    this.rlPairingContainer = rlPairingContainer;
    this.routerGif = routerGif;
    this.terms = terms;
    this.topPairingHi = topPairingHi;
    this.topPairingLogo = topPairingLogo;
    this.topPairingTip = topPairingTip;
    this.tvRouterAccessDesc = tvRouterAccessDesc;
    this.tvRouterAccessTitle = tvRouterAccessTitle;
    this.tvRouterPairingPass = tvRouterPairingPass;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairingRouterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, yielding a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairingRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. Attaching is done by addView below when requested,
    // and that call throws if parent is null.
    View root = inflater.inflate(R.layout.activity_pairing_router, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairingRouterBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the ID that was not found.
    int id;
    // All fifteen child lookups sit in this labeled block. Any miss breaks to the error path and
    // skips the return.
    missingId: {
      id = R.id.btnPairingDone;
      ButtonMovistarRegularPlainStyle btnPairingDone = ViewBindings.findChildViewById(rootView, id);
      if (btnPairingDone == null) {
        break missingId;
      }

      id = R.id.editTextPairing;
      EditTextMovistarRegular editTextPairing = ViewBindings.findChildViewById(rootView, id);
      if (editTextPairing == null) {
        break missingId;
      }

      id = R.id.pairingBottom;
      RelativeLayout pairingBottom = ViewBindings.findChildViewById(rootView, id);
      if (pairingBottom == null) {
        break missingId;
      }

      // No lookup: the root is the coordinator. Because this cast sits between lookups, a root of
      // another class throws ClassCastException only when the first three children were found;
      // otherwise the missing-view exception comes first.
      CoordinatorLayout pairingCoordinator = (CoordinatorLayout) rootView;

      id = R.id.pairingScroll;
      NestedScrollView pairingScroll = ViewBindings.findChildViewById(rootView, id);
      if (pairingScroll == null) {
        break missingId;
      }

      id = R.id.pairingTop;
      RelativeLayout pairingTop = ViewBindings.findChildViewById(rootView, id);
      if (pairingTop == null) {
        break missingId;
      }

      id = R.id.rlAnchored;
      RelativeLayout rlAnchored = ViewBindings.findChildViewById(rootView, id);
      if (rlAnchored == null) {
        break missingId;
      }

      id = R.id.rlPairingContainer;
      RelativeLayout rlPairingContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPairingContainer == null) {
        break missingId;
      }

      id = R.id.routerGif;
      // The lookup result is cast to GifImageView at assignment. A view with this ID but a
      // different class throws ClassCastException rather than yielding null.
      GifImageView routerGif = ViewBindings.findChildViewById(rootView, id);
      if (routerGif == null) {
        break missingId;
      }

      id = R.id.terms;
      TextViewMovistarBold terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.topPairingHi;
      TextViewTelefonicaLight topPairingHi = ViewBindings.findChildViewById(rootView, id);
      if (topPairingHi == null) {
        break missingId;
      }

      id = R.id.topPairingLogo;
      ImageView topPairingLogo = ViewBindings.findChildViewById(rootView, id);
      if (topPairingLogo == null) {
        break missingId;
      }

      id = R.id.topPairingTip;
      TextViewTelefonicaLight topPairingTip = ViewBindings.findChildViewById(rootView, id);
      if (topPairingTip == null) {
        break missingId;
      }

      id = R.id.tvRouterAccessDesc;
      TextViewMovistarRegular tvRouterAccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterAccessDesc == null) {
        break missingId;
      }

      id = R.id.tvRouterAccessTitle;
      TextViewMovistarBold tvRouterAccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterAccessTitle == null) {
        break missingId;
      }

      id = R.id.tvRouterPairingPass;
      TextViewMovistarBold tvRouterPairingPass = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterPairingPass == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Several share a type, with four
      // RelativeLayouts and three bold text views, so a swap would compile but bind the wrong view
      // to a field.
      return new ActivityPairingRouterBinding((CoordinatorLayout) rootView, btnPairingDone,
          editTextPairing, pairingBottom, pairingCoordinator, pairingScroll, pairingTop, rlAnchored,
          rlPairingContainer, routerGif, terms, topPairingHi, topPairingLogo, topPairingTip,
          tvRouterAccessDesc, tvRouterAccessTitle, tvRouterPairingPass);
    }
    // For example, if the terms lookup failed, id equals R.id.terms and the message ends with that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so inflate propagates it as well and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
