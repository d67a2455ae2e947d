/*
 * Binds the pink splash layout to typed view references in the same way as the other pairing
 * bindings. inflate creates the tree from its layout resource and passes the root to bind, which
 * checks seven children in a fixed order before building the instance. The first child not found
 * ends binding with a NullPointerException carrying that ID's resource name, so no partly filled
 * binding exists. The root has no public field of its own and is reached only through getRoot.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewTelefonicaLight;

public final class ActivityPairingRepeaterPinkSplashScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnOK;

  @NonNull
  public final ImageView fadingDottedLine;

  @NonNull
  public final ImageView imageViewErrorRouter;

  @NonNull
  public final ImageView mockWhiteFAB;

  @NonNull
  public final TextViewTelefonicaLight tvErrorDesc;

  @NonNull
  public final TextViewTelefonicaLight tvErrorHeader;

  /**
   * Private; bind is the only caller and supplies views it has already null-checked.
   */
  private ActivityPairingRepeaterPinkSplashScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomLinear, @NonNull ButtonMovistarRegularPlainStyle btnOK,
      @NonNull ImageView fadingDottedLine, @NonNull ImageView imageViewErrorRouter,
      @NonNull ImageView mockWhiteFAB, @NonNull TextViewTelefonicaLight tvErrorDesc,
      @NonNull TextViewTelefonicaLight tvErrorHeader) {
    this.rootView = rootView;
    this.bottomLinear = bottomLinear;
    this.btnOK = btnOK;
    this.fadingDottedLine = fadingDottedLine;
    this.imageViewErrorRouter = imageViewErrorRouter;
    this.mockWhiteFAB = mockWhiteFAB;
    this.tvErrorDesc = tvErrorDesc;
    this.tvErrorHeader = tvErrorHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairingRepeaterPinkSplashScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairingRepeaterPinkSplashScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned view the layout
    // root, which bind expects. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pairing_repeater_pink_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairingRepeaterPinkSplashScreenBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path can report the one that failed.
    int id;
    missingId: {
      id = R.id.bottomLinear;
      // A null here means no descendant has this ID. Breaking skips the remaining lookups and the
      // return.
      LinearLayout bottomLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.btnOK;
      ButtonMovistarRegularPlainStyle btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.fadingDottedLine;
      ImageView fadingDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (fadingDottedLine == null) {
        break missingId;
      }

      id = R.id.imageViewErrorRouter;
      ImageView imageViewErrorRouter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewErrorRouter == null) {
        break missingId;
      }

      id = R.id.mockWhiteFAB;
      ImageView mockWhiteFAB = ViewBindings.findChildViewById(rootView, id);
      if (mockWhiteFAB == null) {
        break missingId;
      }

      id = R.id.tvErrorDesc;
      TextViewTelefonicaLight tvErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDesc == null) {
        break missingId;
      }

      id = R.id.tvErrorHeader;
      TextViewTelefonicaLight tvErrorHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHeader == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the layout root to be a
      // CoordinatorLayout and throws ClassCastException otherwise.
      return new ActivityPairingRepeaterPinkSplashScreenBinding((CoordinatorLayout) rootView,
          bottomLinear, btnOK, fadingDottedLine, imageViewErrorRouter, mockWhiteFAB, tvErrorDesc,
          tvErrorHeader);
    }
    // id still holds the failed lookup's ID, for example R.id.mockWhiteFAB if only that view was
    // absent, and getResourceName turns it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
