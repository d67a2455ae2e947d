/*
 * Binds the repeater offer layout, whose root is a RelativeLayout, to six typed fields. inflate
 * creates the root detached, adds it to the parent only when asked, and calls bind. bind finds the
 * button, the image and three text views by id and throws on the first one that is absent. The
 * repeaterOffer field is not looked up but taken from the root, so getRoot() and repeaterOffer
 * return the same view.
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
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class RepeaterOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTellMeMore;

  @NonNull
  public final ImageView imgRepeater;

  /**
   * Holds the same RelativeLayout as rootView; bind assigns it from the root rather than finding
   * it by lookup.
   */
  @NonNull
  public final RelativeLayout repeaterOffer;

  @NonNull
  public final TextViewMovistarRegular tvMaybe;

  @NonNull
  public final TextViewMovistarRegular tvRepeaterSpaced;

  @NonNull
  public final TextViewTelefonicaLight tvRepeaterTip;

  private RepeaterOfferBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonMovistarRegularPlainStyle btnTellMeMore, @NonNull ImageView imgRepeater,
      @NonNull RelativeLayout repeaterOffer, @NonNull TextViewMovistarRegular tvMaybe,
      @NonNull TextViewMovistarRegular tvRepeaterSpaced,
      @NonNull TextViewTelefonicaLight tvRepeaterTip) {
    this.rootView = rootView;
    this.btnTellMeMore = btnTellMeMore;
    this.imgRepeater = imgRepeater;
    this.repeaterOffer = repeaterOffer;
    this.tvMaybe = tvMaybe;
    this.tvRepeaterSpaced = tvRepeaterSpaced;
    this.tvRepeaterTip = tvRepeaterTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeaterOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeaterOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params without the view
    // being added twice when attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.repeater_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeaterOfferBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the code after the labeled block can report which view was
    // absent.
    int id;
    missingId: {
      id = R.id.btnTellMeMore;
      ButtonMovistarRegularPlainStyle btnTellMeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnTellMeMore == null) {
        break missingId;
      }

      id = R.id.imgRepeater;
      ImageView imgRepeater = ViewBindings.findChildViewById(rootView, id);
      if (imgRepeater == null) {
        break missingId;
      }

      // No lookup or null check here: the root view itself is used for this field, and id keeps
      // its previous value. A root that is not a RelativeLayout throws ClassCastException at this
      // line.
      RelativeLayout repeaterOffer = (RelativeLayout) rootView;

      id = R.id.tvMaybe;
      TextViewMovistarRegular tvMaybe = ViewBindings.findChildViewById(rootView, id);
      if (tvMaybe == null) {
        break missingId;
      }

      id = R.id.tvRepeaterSpaced;
      TextViewMovistarRegular tvRepeaterSpaced = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterSpaced == null) {
        break missingId;
      }

      id = R.id.tvRepeaterTip;
      TextViewTelefonicaLight tvRepeaterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterTip == null) {
        break missingId;
      }

      return new RepeaterOfferBinding((RelativeLayout) rootView, btnTellMeMore, imgRepeater,
          repeaterOffer, tvMaybe, tvRepeaterSpaced, tvRepeaterTip);
    }
    // Example: with tvRepeaterTip absent, the four earlier lookups succeed, id ends as
    // R.id.tvRepeaterTip, and the message carries that resource's full name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
