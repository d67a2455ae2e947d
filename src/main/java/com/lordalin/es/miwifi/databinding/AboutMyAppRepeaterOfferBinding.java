/*
 * Abstract data-binding class for the about_my_app_repeater_offer layout. It holds five of the
 * layout's views as final fields and a bindable AboutMyAppViewModel. Its static inflate and bind
 * methods create an instance from that layout through ViewDataBinding, while a concrete subclass
 * supplies setViewModel and the binding logic itself.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.AboutMyAppViewModel;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public abstract class AboutMyAppRepeaterOfferBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once by the constructor, from the views a subclass resolves out of
   * the inflated layout, and is never reassigned.
   */
  @NonNull
  public final RelativeLayout aboutRepeaterOffer;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTellMeMore;

  @NonNull
  public final ImageView imgRepeater;

  @NonNull
  public final TextViewMovistarRegular tvRepeaterSpaced;

  @NonNull
  public final TextViewTelefonicaLight tvRepeaterTip;

  /**
   * Written only through a subclass's setViewModel; getViewModel returns it as is, so it reads
   * null before a model is set.
   */
  @Bindable
  protected AboutMyAppViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding for tracking observable fields; the views are
   * assigned by position, so a subclass must pass them in this parameter order.
   */
  protected AboutMyAppRepeaterOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aboutRepeaterOffer, ButtonMovistarRegularPlainStyle btnTellMeMore,
      ImageView imgRepeater, TextViewMovistarRegular tvRepeaterSpaced,
      TextViewTelefonicaLight tvRepeaterTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutRepeaterOffer = aboutRepeaterOffer;
    this.btnTellMeMore = btnTellMeMore;
    this.imgRepeater = imgRepeater;
    this.tvRepeaterSpaced = tvRepeaterSpaced;
    this.tvRepeaterTip = tvRepeaterTip;
  }

  public abstract void setViewModel(@Nullable AboutMyAppViewModel viewModel);

  @Nullable
  public AboutMyAppViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static AboutMyAppRepeaterOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed straight to inflateInternal; the non-deprecated overloads supply
   * DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static AboutMyAppRepeaterOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutMyAppRepeaterOfferBinding>inflateInternal(inflater, R.layout.about_my_app_repeater_offer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root gets no layout parameters until the caller adds
   * it to a container.
   */
  @NonNull
  public static AboutMyAppRepeaterOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutMyAppRepeaterOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AboutMyAppRepeaterOfferBinding>inflateInternal(inflater, R.layout.about_my_app_repeater_offer, null, false, component);
  }

  /**
   * The view must be the root of an inflated about_my_app_repeater_offer layout; the generic bind
   * result is cast to this class.
   */
  public static AboutMyAppRepeaterOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutMyAppRepeaterOfferBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AboutMyAppRepeaterOfferBinding)bind(component, view, R.layout.about_my_app_repeater_offer);
  }
}
