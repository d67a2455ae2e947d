/*
 * Holds the views of the my_repeater_password_view layout for direct access without data binding:
 * the root layout and two text views. inflate builds the view tree and hands it to bind. bind
 * checks that both text views exist under the root and throws NullPointerException if either is
 * missing.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class MyRepeaterPasswordViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, since the layout's root is itself the view exposed under this
   * name.
   */
  @NonNull
  public final RelativeLayout myRepeaterPasswordView;

  @NonNull
  public final TextViewMovistarRegular tvHeaderRepeaterWifiName;

  @NonNull
  public final TextViewTelefonicaLight tvHeaderRepeaterWifiTitle;

  private MyRepeaterPasswordViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout myRepeaterPasswordView,
      @NonNull TextViewMovistarRegular tvHeaderRepeaterWifiName,
      @NonNull TextViewTelefonicaLight tvHeaderRepeaterWifiTitle) {
    this.rootView = rootView;
    this.myRepeaterPasswordView = myRepeaterPasswordView;
    this.tvHeaderRepeaterWifiName = tvHeaderRepeaterWifiName;
    this.tvHeaderRepeaterWifiTitle = tvHeaderRepeaterWifiTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRepeaterPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRepeaterPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout parameters; the view is
    // added afterwards if requested. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.my_repeater_password_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRepeaterPasswordViewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID looked up, so after a break it names the view that was not found.
    missingId: {
      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout myRepeaterPasswordView = (RelativeLayout) rootView;

      id = R.id.tvHeaderRepeaterWifiName;
      TextViewMovistarRegular tvHeaderRepeaterWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderRepeaterWifiName == null) {
        break missingId;
      }

      id = R.id.tvHeaderRepeaterWifiTitle;
      TextViewTelefonicaLight tvHeaderRepeaterWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderRepeaterWifiTitle == null) {
        break missingId;
      }

      return new MyRepeaterPasswordViewBinding((RelativeLayout) rootView, myRepeaterPasswordView,
          tvHeaderRepeaterWifiName, tvHeaderRepeaterWifiTitle);
    }
    // Turns the missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
