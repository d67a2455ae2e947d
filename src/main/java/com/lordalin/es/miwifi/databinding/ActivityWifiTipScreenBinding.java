/*
 * Declares the data-binding base type for the Wi-Fi tip screen layout. It keeps a final reference
 * to each view in that layout that has an id, including a RecyclerView for tip content, like and
 * dislike images, and feedback texts. It also holds a bindable WiFiTipScreenViewModel. Static
 * inflate and bind factories resolve the activity_wifi_tip_screen layout through ViewDataBinding.
 * Overloads without a component use DataBindingUtil's default component. Storing and reacting to
 * the view model is left to the abstract setViewModel in a subclass.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.WiFiTipScreenViewModel;

import customViews.TextViewMovistarRegular;

/**
 * All view fields are public, final and set once in the constructor, so callers use them directly
 * without searching the hierarchy.
 */
public abstract class ActivityWifiTipScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView doDiagnosis;

  @NonNull
  public final ImageView imgBpUpsellLink;

  @NonNull
  public final ImageView imgDislike;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgWifiTip;

  @NonNull
  public final LinearLayout linearBpUpsell;

  @NonNull
  public final RecyclerView rvTipContent;

  @NonNull
  public final NestedScrollView tipsScrollView;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final TextViewMovistarRegular tvBpUpsell;

  @NonNull
  public final TextView tvNegativeFeedback;

  @NonNull
  public final TextView tvPositiveFeedback;

  @NonNull
  public final TextViewMovistarRegular tvTipContent;

  @NonNull
  public final TextViewMovistarRegular tvTipTitle;

  @NonNull
  public final TextView usefulQuestion;

  @Bindable
  protected WiFiTipScreenViewModel mViewModel;

  /**
   * The seventeen view arguments are stored positionally, so a caller must pass them in the same
   * order as the fields. _localFieldCount goes to ViewDataBinding, which uses it to size its
   * tracking of observable fields.
   */
  protected ActivityWifiTipScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, TextView doDiagnosis, ImageView imgBpUpsellLink,
      ImageView imgDislike, ImageView imgLike, ImageView imgWifiTip, LinearLayout linearBpUpsell,
      RecyclerView rvTipContent, NestedScrollView tipsScrollView, AppBarLayout toolbar,
      TextViewMovistarRegular toolbarTitle, TextViewMovistarRegular tvBpUpsell,
      TextView tvNegativeFeedback, TextView tvPositiveFeedback,
      TextViewMovistarRegular tvTipContent, TextViewMovistarRegular tvTipTitle,
      TextView usefulQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.doDiagnosis = doDiagnosis;
    this.imgBpUpsellLink = imgBpUpsellLink;
    this.imgDislike = imgDislike;
    this.imgLike = imgLike;
    this.imgWifiTip = imgWifiTip;
    this.linearBpUpsell = linearBpUpsell;
    this.rvTipContent = rvTipContent;
    this.tipsScrollView = tipsScrollView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvBpUpsell = tvBpUpsell;
    this.tvNegativeFeedback = tvNegativeFeedback;
    this.tvPositiveFeedback = tvPositiveFeedback;
    this.tvTipContent = tvTipContent;
    this.tvTipTitle = tvTipTitle;
    this.usefulQuestion = usefulQuestion;
  }

  /**
   * An implementation must write mViewModel, or getViewModel keeps returning the old value.
   */
  public abstract void setViewModel(@Nullable WiFiTipScreenViewModel viewModel);

  @Nullable
  public WiFiTipScreenViewModel getViewModel() {
    // Returns null before any model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityWifiTipScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiTipScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with false root only serves as
    // the parent context for inflation.
    return ViewDataBinding.<ActivityWifiTipScreenBinding>inflateInternal(inflater, R.layout.activity_wifi_tip_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWifiTipScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a root view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiTipScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root is not attached anywhere.
    return ViewDataBinding.<ActivityWifiTipScreenBinding>inflateInternal(inflater, R.layout.activity_wifi_tip_screen, null, false, component);
  }

  public static ActivityWifiTipScreenBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWifiTipScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for activity_wifi_tip_screen being of this type.
    return (ActivityWifiTipScreenBinding)bind(component, view, R.layout.activity_wifi_tip_screen);
  }
}
