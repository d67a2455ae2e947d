/*
 * Binds performance_test_dialog, a ConstraintLayout root with cancel and retry buttons and custom
 * title and content text views. The layout ids use underscores, such as
 * btn_cancel_performance_test, while the fields use camel case, so a field and its id differ in
 * spelling. inflate creates the layout and calls bind. bind resolves the four ids in order and
 * either returns a complete binding or throws, naming the first missing id.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class PerformanceTestDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelPerformanceTest;

  @NonNull
  public final Button btnRetryPerformanceTest;

  @NonNull
  public final TextViewMovistarRegular performanceDialogContent;

  @NonNull
  public final TextViewMovistarRegular performanceDialogTitle;

  private PerformanceTestDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelPerformanceTest, @NonNull Button btnRetryPerformanceTest,
      @NonNull TextViewMovistarRegular performanceDialogContent,
      @NonNull TextViewMovistarRegular performanceDialogTitle) {
    this.rootView = rootView;
    this.btnCancelPerformanceTest = btnCancelPerformanceTest;
    this.btnRetryPerformanceTest = btnRetryPerformanceTest;
    this.performanceDialogContent = performanceDialogContent;
    this.performanceDialogTitle = performanceDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceTestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut; the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching and returning the parent, so bind always
    // receives the layout root. attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.performance_test_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceTestDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first miss, with id left at that view. If performance_dialog_content is
    // absent, both buttons are found, the title is skipped, and the message names
    // performance_dialog_content.
    missingId: {
      id = R.id.btn_cancel_performance_test;
      Button btnCancelPerformanceTest = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPerformanceTest == null) {
        break missingId;
      }

      id = R.id.btn_retry_performance_test;
      Button btnRetryPerformanceTest = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryPerformanceTest == null) {
        break missingId;
      }

      id = R.id.performance_dialog_content;
      TextViewMovistarRegular performanceDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (performanceDialogContent == null) {
        break missingId;
      }

      id = R.id.performance_dialog_title;
      TextViewMovistarRegular performanceDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (performanceDialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new PerformanceTestDialogBinding((ConstraintLayout) rootView, btnCancelPerformanceTest,
          btnRetryPerformanceTest, performanceDialogContent, performanceDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, so it shows the underscore id, not the field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
