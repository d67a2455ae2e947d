/*
 * Binds the single RecyclerView of a layout rooted in a LinearLayout. Both inflate overloads go
 * through bind, which throws NullPointerException naming the id if that RecyclerView is not found
 * under the root, so lockedDeviceListRecyclerView is never null in a returned binding.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

public final class ConnectedMapMainLandingTab2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lockedDeviceListRecyclerView;

  private ConnectedMapMainLandingTab2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lockedDeviceListRecyclerView) {
    this.rootView = rootView;
    this.lockedDeviceListRecyclerView = lockedDeviceListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectedMapMainLandingTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectedMapMainLandingTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout's own root comes back; parent only provides
    // layout params, and a true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.connected_map_main_landing_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the only id the exception can name is R.id.lockedDeviceListRecyclerView.
   */
  @NonNull
  public static ConnectedMapMainLandingTab2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lockedDeviceListRecyclerView;
      RecyclerView lockedDeviceListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lockedDeviceListRecyclerView == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout and throws ClassCastException otherwise.
      return new ConnectedMapMainLandingTab2Binding((LinearLayout) rootView,
          lockedDeviceListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
