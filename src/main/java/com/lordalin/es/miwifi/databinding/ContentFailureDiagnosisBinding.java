/*
 * Wraps an inflated failure-diagnosis layout whose root must be a RelativeLayout, and holds its
 * scroll view, a linear layout and a section-title text view as final fields. Callers either use
 * inflate, which builds the view tree and hands it to bind, or call bind directly on an existing
 * tree. bind looks up each child by id, and the private constructor runs only after every lookup
 * has succeeded, so every public field is non-null.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class ContentFailureDiagnosisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView diagnosisNsv;

  @NonNull
  public final LinearLayout hidingOnDiagnosisExecution;

  @NonNull
  public final TextViewMovistarRegular tvFailureDiagnosisMovistarBaseSectionTitle;

  private ContentFailureDiagnosisBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView diagnosisNsv, @NonNull LinearLayout hidingOnDiagnosisExecution,
      @NonNull TextViewMovistarRegular tvFailureDiagnosisMovistarBaseSectionTitle) {
    this.rootView = rootView;
    this.diagnosisNsv = diagnosisNsv;
    this.hidingOnDiagnosisExecution = hidingOnDiagnosisExecution;
    this.tvFailureDiagnosisMovistarBaseSectionTitle = tvFailureDiagnosisMovistarBaseSectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFailureDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add getRoot()
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFailureDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // the adding is left to the next step. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_failure_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFailureDiagnosisBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so leaving this block early lets the code below
    // report the first view that was not found.
    missingId: {
      id = R.id.diagnosisNsv;
      NestedScrollView diagnosisNsv = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisNsv == null) {
        break missingId;
      }

      id = R.id.hidingOnDiagnosisExecution;
      LinearLayout hidingOnDiagnosisExecution = ViewBindings.findChildViewById(rootView, id);
      if (hidingOnDiagnosisExecution == null) {
        break missingId;
      }

      id = R.id.tvFailureDiagnosisMovistarBaseSectionTitle;
      TextViewMovistarRegular tvFailureDiagnosisMovistarBaseSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailureDiagnosisMovistarBaseSectionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new ContentFailureDiagnosisBinding((RelativeLayout) rootView, diagnosisNsv,
          hidingOnDiagnosisExecution, tvFailureDiagnosisMovistarBaseSectionTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
