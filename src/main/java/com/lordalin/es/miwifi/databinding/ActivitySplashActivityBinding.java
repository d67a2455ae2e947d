/*
 * Binds the splash screen layout: inflate builds the tree from R.layout.activity_splash_activity,
 * and bind looks up two progress bars, an image and a text view under the root. bind returns an
 * instance only when all four are found, and otherwise throws a NullPointerException naming the
 * first absent id in lookup order.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class ActivitySplashActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar determinateBar;

  @NonNull
  public final ProgressBar indeterminateProgress;

  @NonNull
  public final ImageView secondlogo;

  @NonNull
  public final TextViewMovistarRegular splashTips;

  private ActivitySplashActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar determinateBar, @NonNull ProgressBar indeterminateProgress,
      @NonNull ImageView secondlogo, @NonNull TextViewMovistarRegular splashTips) {
    this.rootView = rootView;
    this.determinateBar = determinateBar;
    this.indeterminateProgress = indeterminateProgress;
    this.secondlogo = secondlogo;
    this.splashTips = splashTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the layout's own root; when attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id naming that view; if determinateBar is missing, the
    // later three are never searched.
    missingId: {
      id = R.id.determinateBar;
      ProgressBar determinateBar = ViewBindings.findChildViewById(rootView, id);
      if (determinateBar == null) {
        break missingId;
      }

      id = R.id.indeterminateProgress;
      ProgressBar indeterminateProgress = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateProgress == null) {
        break missingId;
      }

      id = R.id.secondlogo;
      ImageView secondlogo = ViewBindings.findChildViewById(rootView, id);
      if (secondlogo == null) {
        break missingId;
      }

      id = R.id.splashTips;
      TextViewMovistarRegular splashTips = ViewBindings.findChildViewById(rootView, id);
      if (splashTips == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // even if all four children exist.
      return new ActivitySplashActivityBinding((RelativeLayout) rootView, determinateBar,
          indeterminateProgress, secondlogo, splashTips);
    }
    // Turns the recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
