/*
 * Abstract data-binding class for the activity_about_my_app layout. It exposes fifteen views of
 * that layout as public final fields and holds a bindable AboutMyAppViewModel. Static inflate and
 * bind methods create the binding through ViewDataBinding, while setViewModel is left to a
 * concrete subclass that performs the binding.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.AboutMyAppViewModel;

import customViews.TextViewMovistarRegular;

public abstract class ActivityAboutMyAppBinding extends ViewDataBinding {
  /**
   * The view fields are filled once by the constructor and never reassigned, so callers can use
   * them directly for the binding's whole life instead of looking views up by id.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView imgNavArrow;

  @NonNull
  public final ImageView imgNavArrowBP2;

  @NonNull
  public final ImageView imgNavArrowFaq;

  @NonNull
  public final RelativeLayout rlBPTutorial;

  @NonNull
  public final RelativeLayout rlFaqs;

  @NonNull
  public final RelativeLayout termsConditions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final TextViewMovistarRegular topAboutAppVersion;

  @NonNull
  public final TextViewMovistarRegular topAboutAppVersionTitle;

  @NonNull
  public final TextViewMovistarRegular tvBP2;

  @NonNull
  public final TextViewMovistarRegular tvFaqs;

  @NonNull
  public final TextViewMovistarRegular tvTermsConditions;

  @NonNull
  public final FrameLayout viewTop;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns the field as is.
   */
  @Bindable
  protected AboutMyAppViewModel mViewModel;

  /**
   * Every view is assigned by position, so a subclass must pass the mapped views in this order;
   * swapping two views of the same type, such as the ImageViews, would compile but wire the wrong
   * view.
   */
  protected ActivityAboutMyAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView imgNavArrow, ImageView imgNavArrowBP2,
      ImageView imgNavArrowFaq, RelativeLayout rlBPTutorial, RelativeLayout rlFaqs,
      RelativeLayout termsConditions, Toolbar toolbar, TextViewMovistarRegular toolbarTitle,
      TextViewMovistarRegular topAboutAppVersion, TextViewMovistarRegular topAboutAppVersionTitle,
      TextViewMovistarRegular tvBP2, TextViewMovistarRegular tvFaqs,
      TextViewMovistarRegular tvTermsConditions, FrameLayout viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.imgNavArrow = imgNavArrow;
    this.imgNavArrowBP2 = imgNavArrowBP2;
    this.imgNavArrowFaq = imgNavArrowFaq;
    this.rlBPTutorial = rlBPTutorial;
    this.rlFaqs = rlFaqs;
    this.termsConditions = termsConditions;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topAboutAppVersion = topAboutAppVersion;
    this.topAboutAppVersionTitle = topAboutAppVersionTitle;
    this.tvBP2 = tvBP2;
    this.tvFaqs = tvFaqs;
    this.tvTermsConditions = tvTermsConditions;
    this.viewTop = viewTop;
  }

  public abstract void setViewModel(@Nullable AboutMyAppViewModel viewModel);

  @Nullable
  public AboutMyAppViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityAboutMyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component goes straight to inflateInternal; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() instead.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutMyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutMyAppBinding>inflateInternal(inflater, R.layout.activity_about_my_app, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityAboutMyAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutMyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutMyAppBinding>inflateInternal(inflater, R.layout.activity_about_my_app, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_about_my_app layout; the generic bind result
   * is cast to this class.
   */
  public static ActivityAboutMyAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutMyAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutMyAppBinding)bind(component, view, R.layout.activity_about_my_app);
  }
}
