/*
 * Holds typed references to the views of the my_network_base_port_view layout, so callers skip
 * repeated id lookups. Each inflate overload creates the view and passes it to bind. bind finds
 * each child by id and either builds the binding or throws an exception naming the first id it
 * could not find. The root view is used twice: it is the binding's root and also the
 * myNetworkRepeater field, so the layout's root must be a RelativeLayout.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class MyNetworkBasePortViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNavArrow;

  @NonNull
  public final ImageView imgNetworkType;

  @NonNull
  public final RelativeLayout myNetworkRepeater;

  @NonNull
  public final TextViewTelefonicaLight repeaterConnectedDevicesCount;

  @NonNull
  public final TextViewMovistarRegular tvNetworkName;

  private MyNetworkBasePortViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNavArrow, @NonNull ImageView imgNetworkType,
      @NonNull RelativeLayout myNetworkRepeater,
      @NonNull TextViewTelefonicaLight repeaterConnectedDevicesCount,
      @NonNull TextViewMovistarRegular tvNetworkName) {
    this.rootView = rootView;
    this.imgNavArrow = imgNavArrow;
    this.imgNetworkType = imgNetworkType;
    this.myNetworkRepeater = myNetworkRepeater;
    this.repeaterConnectedDevicesCount = repeaterConnectedDevicesCount;
    this.tvNetworkName = tvNetworkName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNetworkBasePortViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNetworkBasePortViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but does not attach yet. When attachToParent is
    // true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.my_network_base_port_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNetworkBasePortViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried, so
    // the code after the block reports exactly which view was missing. Lookups stop at the first
    // miss.
    missingId: {
      id = R.id.imgNavArrow;
      ImageView imgNavArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgNavArrow == null) {
        break missingId;
      }

      id = R.id.imgNetworkType;
      ImageView imgNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (imgNetworkType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout myNetworkRepeater = (RelativeLayout) rootView;

      id = R.id.repeaterConnectedDevicesCount;
      TextViewTelefonicaLight repeaterConnectedDevicesCount = ViewBindings.findChildViewById(rootView, id);
      if (repeaterConnectedDevicesCount == null) {
        break missingId;
      }

      id = R.id.tvNetworkName;
      TextViewMovistarRegular tvNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkName == null) {
        break missingId;
      }

      return new MyNetworkBasePortViewBinding((RelativeLayout) rootView, imgNavArrow, imgNetworkType,
          myNetworkRepeater, repeaterConnectedDevicesCount, tvNetworkName);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
