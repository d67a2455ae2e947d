/*
 * Binds the views of one row layout to typed final fields so callers can use them without repeated
 * id lookups. Callers either inflate the layout with one of the two inflate methods or pass an
 * already inflated view to bind, and both paths end in bind. bind looks up each of the twelve
 * child ids in a fixed order and only then calls the private constructor. If any id is absent,
 * bind throws NullPointerException naming that id, so a returned binding has every field set. The
 * root must be a LinearLayout or the cast in bind fails.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.pkmmte.view.CircularImageView;
import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class ConnectedMapDeviceRecyclerLockedItemBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout blockLayout;

  @NonNull
  public final FrameLayout deviceLayout;

  @NonNull
  public final LinearLayout deviceSeparator;

  @NonNull
  public final CircularImageView imgCirclePhoto;

  @NonNull
  public final ImageView imgMockFAB;

  @NonNull
  public final RelativeLayout rlCircles;

  @NonNull
  public final ImageView swipeIndicator;

  /**
   * This binding only holds the reference and sets up no swipe behaviour on it.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextViewTelefonicaLight tvDeviceConnection;

  @NonNull
  public final TextViewMovistarRegular tvDeviceName;

  @NonNull
  public final TextViewTelefonicaLight tvNewDevice;

  @NonNull
  public final TextViewTelefonicaLight tvYourDevice;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked that none
   * of these arguments is null.
   */
  private ConnectedMapDeviceRecyclerLockedItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout blockLayout, @NonNull FrameLayout deviceLayout,
      @NonNull LinearLayout deviceSeparator, @NonNull CircularImageView imgCirclePhoto,
      @NonNull ImageView imgMockFAB, @NonNull RelativeLayout rlCircles,
      @NonNull ImageView swipeIndicator, @NonNull SwipeRevealLayout swipeLayout,
      @NonNull TextViewTelefonicaLight tvDeviceConnection,
      @NonNull TextViewMovistarRegular tvDeviceName, @NonNull TextViewTelefonicaLight tvNewDevice,
      @NonNull TextViewTelefonicaLight tvYourDevice) {
    this.rootView = rootView;
    this.blockLayout = blockLayout;
    this.deviceLayout = deviceLayout;
    this.deviceSeparator = deviceSeparator;
    this.imgCirclePhoto = imgCirclePhoto;
    this.imgMockFAB = imgMockFAB;
    this.rlCircles = rlCircles;
    this.swipeIndicator = swipeIndicator;
    this.swipeLayout = swipeLayout;
    this.tvDeviceConnection = tvDeviceConnection;
    this.tvDeviceName = tvDeviceName;
    this.tvNewDevice = tvNewDevice;
    this.tvYourDevice = tvYourDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached and gets no layout params from a container, so the
   * caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ConnectedMapDeviceRecyclerLockedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectedMapDeviceRecyclerLockedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make layout params for the root, while the literal false
    // makes it return this layout's own root; attaching, if wanted, is done explicitly below.
    View root = inflater.inflate(R.layout.connected_map_device_recycler_locked_item, parent, false);
    // A true flag requires a non-null parent, because the addView call below would throw
    // NullPointerException on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so freshly inflated views get the same missing-view check as
    // views supplied from elsewhere.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. id is set before each search, so when a
   * lookup fails it still holds that view's id. For example, if blockLayout and deviceLayout are
   * found but deviceSeparator is not, the block is left with id equal to R.id.deviceSeparator, and
   * the nine later ids are never searched.
   */
  @NonNull
  public static ConnectedMapDeviceRecyclerLockedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.blockLayout;
      FrameLayout blockLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLayout == null) {
        break missingId;
      }

      id = R.id.deviceLayout;
      FrameLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.deviceSeparator;
      LinearLayout deviceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (deviceSeparator == null) {
        break missingId;
      }

      id = R.id.imgCirclePhoto;
      CircularImageView imgCirclePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgCirclePhoto == null) {
        break missingId;
      }

      id = R.id.imgMockFAB;
      ImageView imgMockFAB = ViewBindings.findChildViewById(rootView, id);
      if (imgMockFAB == null) {
        break missingId;
      }

      id = R.id.rlCircles;
      RelativeLayout rlCircles = ViewBindings.findChildViewById(rootView, id);
      if (rlCircles == null) {
        break missingId;
      }

      id = R.id.swipeIndicator;
      ImageView swipeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (swipeIndicator == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvDeviceConnection;
      TextViewTelefonicaLight tvDeviceConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceConnection == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextViewMovistarRegular tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvNewDevice;
      TextViewTelefonicaLight tvNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewDevice == null) {
        break missingId;
      }

      id = R.id.tvYourDevice;
      TextViewTelefonicaLight tvYourDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvYourDevice == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ConnectedMapDeviceRecyclerLockedItemBinding((LinearLayout) rootView, blockLayout,
          deviceLayout, deviceSeparator, imgCirclePhoto, imgMockFAB, rlCircles, swipeIndicator,
          swipeLayout, tvDeviceConnection, tvDeviceName, tvNewDevice, tvYourDevice);
    }
    // Turns the numeric id left by the break into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception needs no throws clause, and it fails at bind time rather than on
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
