/*
 * Holds typed references to the welcome carousel's views: the root LinearLayout, a dots container,
 * next and skip buttons and a ViewPager. Callers either inflate the layout with an inflate
 * overload or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * required child by id and builds an instance only when all four are found. The references are
 * final and set once, so an instance always reflects the view tree it was bound to.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;

public final class ActivityWelcomeCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dots;

  @NonNull
  public final ButtonMovistarRegularPlainStyle nextBtn;

  @NonNull
  public final ButtonMovistarRegularPlainStyle skipBtn;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWelcomeCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dots, @NonNull ButtonMovistarRegularPlainStyle nextBtn,
      @NonNull ButtonMovistarRegularPlainStyle skipBtn, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dots = dots;
    this.nextBtn = nextBtn;
    this.skipBtn = skipBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only so the root's layout params come from it. Attaching is done
   * separately with addView, so calling with attachToParent true and a null parent fails there
   * with a NullPointerException.
   */
  @NonNull
  public static ActivityWelcomeCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeCarouselBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dots;
      LinearLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      ButtonMovistarRegularPlainStyle nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      ButtonMovistarRegularPlainStyle skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. A layout whose top view is not a LinearLayout
      // throws ClassCastException here, even after all four children were found.
      return new ActivityWelcomeCarouselBinding((LinearLayout) rootView, dots, nextBtn, skipBtn,
          viewPager);
    }
    // id still holds the failed lookup, so the message names that view, e.g.
    // "com.lordalin.es.miwifi:id/skipBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
