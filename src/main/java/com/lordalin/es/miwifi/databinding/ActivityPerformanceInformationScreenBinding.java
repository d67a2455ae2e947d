/*
 * Declares the abstract data-binding type for the performance information layout. It exposes the
 * layout's views as public final fields and holds the bindable view model. The static inflate and
 * bind methods all pass through ViewDataBinding with this layout's resource id. They return
 * whatever concrete subclass the library resolves for that id, so callers work only with this
 * abstract type. A view model reaches the views through the subclass's setViewModel, and
 * getViewModel reads the same field back.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.PerformanceInformationViewModel;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public abstract class ActivityPerformanceInformationScreenBinding extends ViewDataBinding {
  /**
   * Every view field is final and is assigned only in the constructor, from the views the subclass
   * pulls out of the inflated tree.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView imgDownloadSpeed;

  @NonNull
  public final ImageView imgUploadSpeed;

  @NonNull
  public final TextViewMovistarRegular informationContent;

  @NonNull
  public final TextViewTelefonicaLight informationTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final RecyclerView wifiBandAnswer;

  @NonNull
  public final RecyclerView wifiBandInfoRv;

  @NonNull
  public final LinearLayout wifiBandInformation;

  @NonNull
  public final TextViewMovistarRegular wifiBandQuestionSubtitle;

  @NonNull
  public final TextViewMovistarRegular wifiBandSubtitle;

  @NonNull
  public final TextViewMovistarRegular wifiChannelContent;

  @NonNull
  public final LinearLayout wifiChannelInformation;

  @NonNull
  public final TextViewMovistarRegular wifiChannelSubtitle;

  @NonNull
  public final TextViewMovistarRegular wifiDownloadSpeedContent;

  @NonNull
  public final TextViewMovistarRegular wifiDownloadSpeedTitle;

  @NonNull
  public final RecyclerView wifiPlusBandInfoRv;

  @NonNull
  public final TextViewMovistarRegular wifiPlusBandSubtitle;

  @NonNull
  public final ConstraintLayout wifiSpeedInformation;

  @NonNull
  public final TextViewMovistarRegular wifiUploadSpeedContent;

  @NonNull
  public final TextViewMovistarRegular wifiUploadSpeedTitle;

  /**
   * Written by the subclass's setViewModel and read by getViewModel and by the subclass's click
   * handling; stays null until a view model is set.
   */
  @Bindable
  protected PerformanceInformationViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks; the
   * concrete subclass passes 0.
   */
  protected ActivityPerformanceInformationScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, ImageView imgDownloadSpeed,
      ImageView imgUploadSpeed, TextViewMovistarRegular informationContent,
      TextViewTelefonicaLight informationTitle, Toolbar toolbar,
      TextViewMovistarRegular toolbarTitle, RecyclerView wifiBandAnswer,
      RecyclerView wifiBandInfoRv, LinearLayout wifiBandInformation,
      TextViewMovistarRegular wifiBandQuestionSubtitle, TextViewMovistarRegular wifiBandSubtitle,
      TextViewMovistarRegular wifiChannelContent, LinearLayout wifiChannelInformation,
      TextViewMovistarRegular wifiChannelSubtitle, TextViewMovistarRegular wifiDownloadSpeedContent,
      TextViewMovistarRegular wifiDownloadSpeedTitle, RecyclerView wifiPlusBandInfoRv,
      TextViewMovistarRegular wifiPlusBandSubtitle, ConstraintLayout wifiSpeedInformation,
      TextViewMovistarRegular wifiUploadSpeedContent, TextViewMovistarRegular wifiUploadSpeedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.imgDownloadSpeed = imgDownloadSpeed;
    this.imgUploadSpeed = imgUploadSpeed;
    this.informationContent = informationContent;
    this.informationTitle = informationTitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.wifiBandAnswer = wifiBandAnswer;
    this.wifiBandInfoRv = wifiBandInfoRv;
    this.wifiBandInformation = wifiBandInformation;
    this.wifiBandQuestionSubtitle = wifiBandQuestionSubtitle;
    this.wifiBandSubtitle = wifiBandSubtitle;
    this.wifiChannelContent = wifiChannelContent;
    this.wifiChannelInformation = wifiChannelInformation;
    this.wifiChannelSubtitle = wifiChannelSubtitle;
    this.wifiDownloadSpeedContent = wifiDownloadSpeedContent;
    this.wifiDownloadSpeedTitle = wifiDownloadSpeedTitle;
    this.wifiPlusBandInfoRv = wifiPlusBandInfoRv;
    this.wifiPlusBandSubtitle = wifiPlusBandSubtitle;
    this.wifiSpeedInformation = wifiSpeedInformation;
    this.wifiUploadSpeedContent = wifiUploadSpeedContent;
    this.wifiUploadSpeedTitle = wifiUploadSpeedTitle;
  }

  /**
   * The concrete binding stores the value, marks it dirty and schedules a rebind; a null argument
   * is accepted and clears the stored model.
   */
  public abstract void setViewModel(@Nullable PerformanceInformationViewModel viewModel);

  /**
   * Returns the last value given to setViewModel, or null if none has been set.
   */
  @Nullable
  public PerformanceInformationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with DataBindingUtil's default component, so callers don't supply one.
   */
  @NonNull
  public static ActivityPerformanceInformationScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerformanceInformationScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and picks the binding class for this layout id, so the
    // result is the concrete subclass even though the declared type is abstract.
    return ViewDataBinding.<ActivityPerformanceInformationScreenBinding>inflateInternal(inflater, R.layout.activity_performance_information_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPerformanceInformationScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Variant without a parent; the next overload passes a null root and false, so nothing is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerformanceInformationScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPerformanceInformationScreenBinding>inflateInternal(inflater, R.layout.activity_performance_information_screen, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one, again using the default
   * component.
   */
  public static ActivityPerformanceInformationScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPerformanceInformationScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is given this layout's id, and the cast assumes the view came from that
    // layout.
    return (ActivityPerformanceInformationScreenBinding)bind(component, view, R.layout.activity_performance_information_screen);
  }
}
