/*
 * Declares the data-binding holder for a results list item. A subclass constructor passes in the
 * text view and the tick image, and the bound item model is stored in mTip. setTip is abstract, so
 * the subclass decides how the model reaches the views, while getTip just returns the stored
 * value. Every inflate and bind overload ends in the data-binding library and uses the default
 * component when none is given.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.models.SimpleRecycleViewItemModel;

import customViews.TextViewMovistarRegular;

public abstract class ResultsViewItemBinding extends ViewDataBinding {
  @NonNull
  public final TextViewMovistarRegular resultsText;

  @NonNull
  public final ImageView resultsTick;

  /**
   * Written by the subclass's setTip. It stays null until a model is set, and getTip returns null
   * in that case.
   */
  @Bindable
  protected SimpleRecycleViewItemModel mTip;

  protected ResultsViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewMovistarRegular resultsText, ImageView resultsTick) {
    // _localFieldCount goes to the library for tracking observable fields; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.resultsText = resultsText;
    this.resultsTick = resultsTick;
  }

  public abstract void setTip(@Nullable SimpleRecycleViewItemModel tip);

  @Nullable
  public SimpleRecycleViewItemModel getTip() {
    return mTip;
  }

  @NonNull
  public static ResultsViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ResultsViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the library so the layout's binding object is created and wired; the
    // type argument makes the result this abstract type.
    return ViewDataBinding.<ResultsViewItemBinding>inflateInternal(inflater, R.layout.results_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static ResultsViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ResultsViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Like the overload above, but the view is never attached: there is no parent and attach is
    // false.
    return ViewDataBinding.<ResultsViewItemBinding>inflateInternal(inflater, R.layout.results_view_item, null, false, component);
  }

  public static ResultsViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultsViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an already inflated view. The cast assumes the view was
    // inflated from results_view_item.
    return (ResultsViewItemBinding)bind(component, view, R.layout.results_view_item);
  }
}
