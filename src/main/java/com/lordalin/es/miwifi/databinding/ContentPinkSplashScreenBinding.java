/*
 * Binds the pink error screen layout: an OK button, an error image, and header and description
 * text views under a RelativeLayout root. inflate builds the tree detached and passes it to bind,
 * which resolves the four children by id in order. The binding is built only when none is missing;
 * otherwise bind throws a NullPointerException naming the first missing resource.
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

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewTelefonicaLight;

public final class ContentPinkSplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnOK;

  @NonNull
  public final ImageView imageViewError;

  @NonNull
  public final TextViewTelefonicaLight tvErrorDesc;

  @NonNull
  public final TextViewTelefonicaLight tvErrorHeader;

  private ContentPinkSplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonMovistarRegularPlainStyle btnOK, @NonNull ImageView imageViewError,
      @NonNull TextViewTelefonicaLight tvErrorDesc,
      @NonNull TextViewTelefonicaLight tvErrorHeader) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.imageViewError = imageViewError;
    this.tvErrorDesc = tvErrorDesc;
    this.tvErrorHeader = tvErrorHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPinkSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, which the caller must place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPinkSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives correct layout params without attaching. A null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.content_pink_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPinkSplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search so the code after the block knows which view failed; for
    // example, a missing tvErrorHeader leaves id equal to R.id.tvErrorHeader.
    missingId: {
      id = R.id.btnOK;
      ButtonMovistarRegularPlainStyle btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.imageViewError;
      ImageView imageViewError = ViewBindings.findChildViewById(rootView, id);
      if (imageViewError == null) {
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

      // The root cast throws ClassCastException for any root that is not a RelativeLayout.
      return new ContentPinkSplashScreenBinding((RelativeLayout) rootView, btnOK, imageViewError,
          tvErrorDesc, tvErrorHeader);
    }
    // Resolves the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
