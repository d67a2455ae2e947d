/*
 * Wraps a dialog layout that has two buttons and one text view. inflate creates the LinearLayout
 * root, attaches it only on request, and passes it to bind, which resolves btnContact, btnOk and
 * the text view in that order. Any id that cannot be found stops binding with a
 * NullPointerException naming that resource.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class PowerTransmittedGoodDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContact;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextViewMovistarRegular tvPerformanceTransmittedText;

  private PowerTransmittedGoodDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContact, @NonNull Button btnOk,
      @NonNull TextViewMovistarRegular tvPerformanceTransmittedText) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnOk = btnOk;
    this.tvPerformanceTransmittedText = tvPerformanceTransmittedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PowerTransmittedGoodDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PowerTransmittedGoodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so with attachToParent true a null parent throws
    // when addView is called.
    View root = inflater.inflate(R.layout.power_transmitted_good_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerTransmittedGoodDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up. On a failed lookup the break skips the constructor, and
    // id still names the absent view.
    missingId: {
      id = R.id.btnContact;
      Button btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvPerformanceTransmittedText;
      TextViewMovistarRegular tvPerformanceTransmittedText = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceTransmittedText == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null. The root cast requires the layout's
      // top element to be a LinearLayout.
      return new PowerTransmittedGoodDialogBinding((LinearLayout) rootView, btnContact, btnOk,
          tvPerformanceTransmittedText);
    }
    // Example: a layout missing btnOk leaves the block after the second lookup, so the message
    // names btnOk and the text view is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
