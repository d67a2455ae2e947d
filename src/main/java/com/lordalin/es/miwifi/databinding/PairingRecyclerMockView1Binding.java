/*
 * Binds pairing_recycler_mock_view_1, whose RelativeLayout root holds an ImageView with id
 * imgWifiIcon and a custom text view with id pairingRecyclerItem. These are the same ids and types
 * used by the other pairing recycler bindings. inflate builds the layout and calls bind, which
 * returns a fully filled instance or throws, so the public fields are never null.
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

public final class PairingRecyclerMockView1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgWifiIcon;

  @NonNull
  public final TextViewTelefonicaLight pairingRecyclerItem;

  private PairingRecyclerMockView1Binding(@NonNull RelativeLayout rootView,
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
  public static PairingRecyclerMockView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairingRecyclerMockView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params at this point; when attachToParent is true the
    // caller must supply a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.pairing_recycler_mock_view_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairingRecyclerMockView1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss; the jump skips the return and reaches
    // the throw with id set to the missing view.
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

      return new PairingRecyclerMockView1Binding((RelativeLayout) rootView, imgWifiIcon,
          pairingRecyclerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
