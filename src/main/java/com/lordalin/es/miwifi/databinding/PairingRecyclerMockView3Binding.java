/*
 * Typed view holder for pairing_recycler_mock_view_3, with a RelativeLayout root, an ImageView and
 * a custom text view. Inflation and binding follow one path: inflate creates the tree and
 * optionally adds it to the parent. bind then finds both children and raises an exception naming
 * the first one that is missing.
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

import customViews.TextViewTelefonicaLight;

public final class PairingRecyclerMockView3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgWifiIcon;

  @NonNull
  public final TextViewTelefonicaLight pairingRecyclerItem;

  private PairingRecyclerMockView3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgWifiIcon, @NonNull TextViewTelefonicaLight pairingRecyclerItem) {
    this.rootView = rootView;
    this.imgWifiIcon = imgWifiIcon;
    this.pairingRecyclerItem = pairingRecyclerItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairingRecyclerMockView3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairingRecyclerMockView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps bind working on the inflated
    // root itself; an attaching inflate call would return the parent instead.
    View root = inflater.inflate(R.layout.pairing_recycler_mock_view_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairingRecyclerMockView3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgWifiIcon;
      ImageView imgWifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWifiIcon == null) {
        break missingId;
      }

      id = R.id.pairingRecyclerItem;
      TextViewTelefonicaLight pairingRecyclerItem = ViewBindings.findChildViewById(rootView, id);
      if (pairingRecyclerItem == null) {
        break missingId;
      }

      // The root is cast without checking, so a root that is not a RelativeLayout throws
      // ClassCastException here, after both lookups succeed.
      return new PairingRecyclerMockView3Binding((RelativeLayout) rootView, imgWifiIcon,
          pairingRecyclerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException carrying the view's resource name, not as
    // a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
