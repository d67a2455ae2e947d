/*
 * Exposes two RecyclerViews and a RelativeLayout from a layout rooted in a LinearLayout. Inflation
 * and bind share one path: inflate produces the root and bind resolves the three ids. bind throws
 * NullPointerException for the first id that is absent, so code that sets adapters on either list
 * can rely on the fields being non-null.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

public final class ConnectedMapMainLandingTab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceListRecyclerView;

  @NonNull
  public final RecyclerView deviceListRecyclerViewLast24h;

  @NonNull
  public final RelativeLayout last24hSeparator;

  /**
   * Called only from bind, once all three views have been found.
   */
  private ConnectedMapMainLandingTab1Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceListRecyclerView,
      @NonNull RecyclerView deviceListRecyclerViewLast24h,
      @NonNull RelativeLayout last24hSeparator) {
    this.rootView = rootView;
    this.deviceListRecyclerView = deviceListRecyclerView;
    this.deviceListRecyclerViewLast24h = deviceListRecyclerViewLast24h;
    this.last24hSeparator = last24hSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static ConnectedMapMainLandingTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectedMapMainLandingTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the inflater returns this layout's
    // root; parent, when present, only informs its layout params.
    View root = inflater.inflate(R.layout.connected_map_main_landing_tab1, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is assigned before each search, so if deviceListRecyclerViewLast24h is missing
   * after deviceListRecyclerView was found, id is R.id.deviceListRecyclerViewLast24h when the
   * block is left.
   */
  @NonNull
  public static ConnectedMapMainLandingTab1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.deviceListRecyclerView;
      RecyclerView deviceListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceListRecyclerView == null) {
        break missingId;
      }

      id = R.id.deviceListRecyclerViewLast24h;
      RecyclerView deviceListRecyclerViewLast24h = ViewBindings.findChildViewById(rootView, id);
      if (deviceListRecyclerViewLast24h == null) {
        break missingId;
      }

      id = R.id.last24hSeparator;
      RelativeLayout last24hSeparator = ViewBindings.findChildViewById(rootView, id);
      if (last24hSeparator == null) {
        break missingId;
      }

      return new ConnectedMapMainLandingTab1Binding((LinearLayout) rootView, deviceListRecyclerView,
          deviceListRecyclerViewLast24h, last24hSeparator);
    }
    // Resolves the recorded id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
