/*
 * Binds a layout with an image, a progress bar and a text view under a RelativeLayout root.
 * inflate creates the tree from R.layout.activity_wait_progress_bar and passes it to bind. bind
 * looks up the three views in order and builds an instance only when none is null; otherwise it
 * throws, naming the first missing id.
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

import customViews.TextViewTelefonicaLight;

public final class ActivityWaitProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageOptimization;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewTelefonicaLight tvOptimizationDesc;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once set.
   */
  private ActivityWaitProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageOptimization, @NonNull ProgressBar progressBar,
      @NonNull TextViewTelefonicaLight tvOptimizationDesc) {
    this.rootView = rootView;
    this.imageOptimization = imageOptimization;
    this.progressBar = progressBar;
    this.tvOptimizationDesc = tvOptimizationDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wait_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitProgressBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If progressBar is missing, id already holds R.id.progressBar at the break, so the message
    // names it even though imageOptimization was found.
    missingId: {
      id = R.id.imageOptimization;
      ImageView imageOptimization = ViewBindings.findChildViewById(rootView, id);
      if (imageOptimization == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvOptimizationDesc;
      TextViewTelefonicaLight tvOptimizationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimizationDesc == null) {
        break missingId;
      }

      return new ActivityWaitProgressBarBinding((RelativeLayout) rootView, imageOptimization,
          progressBar, tvOptimizationDesc);
    }
    // Converts that last assigned id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
