/*
 * Binds the device_details_device_details_block layout, a root RelativeLayout that bind also
 * exposes as deviceDetailsDeviceTypeBlock. Beneath it, bind resolves six RelativeLayout containers
 * and six title and content text pairs, eighteen lookups in all, in a fixed order, and it stops at
 * the first ID that is missing. The inflate overloads only create the root view and pass it into
 * bind, so the constructor is reached only when every view was found and every field is non-null.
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

public final class DeviceDetailsDeviceDetailsBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final RelativeLayout deviceDetailsDeviceTypeBlock;

  /**
   * The six rl-prefixed RelativeLayout fields are found by ID anywhere below the root; bind checks
   * only that each exists, not its position in the tree.
   */
  @NonNull
  public final RelativeLayout rlDeviceIP;

  @NonNull
  public final RelativeLayout rlDeviceLastConnection;

  @NonNull
  public final RelativeLayout rlDeviceMAC;

  @NonNull
  public final RelativeLayout rlDeviceRSSI;

  @NonNull
  public final RelativeLayout rlDeviceWifiReception;

  @NonNull
  public final RelativeLayout rlFingInfo;

  /**
   * Content views use one custom text class and title views another; each field's declared class
   * must match the view class in the layout for bind to succeed.
   */
  @NonNull
  public final TextViewTelefonicaLight tvDeviceIPContent;

  @NonNull
  public final TextViewMovistarRegular tvDeviceIPTitle;

  /**
   * tvDeviceLastConnection and tvFingInfo are content views despite lacking the Content suffix:
   * both use the content text class, while their Title counterparts use the title class.
   */
  @NonNull
  public final TextViewTelefonicaLight tvDeviceLastConnection;

  @NonNull
  public final TextViewMovistarRegular tvDeviceLastConnectionTitle;

  @NonNull
  public final TextViewTelefonicaLight tvDeviceMACContent;

  @NonNull
  public final TextViewMovistarRegular tvDeviceMACTitle;

  @NonNull
  public final TextViewTelefonicaLight tvDeviceRSSIContent;

  @NonNull
  public final TextViewMovistarRegular tvDeviceRSSITitle;

  @NonNull
  public final TextViewTelefonicaLight tvDeviceWifiReceptionContent;

  @NonNull
  public final TextViewMovistarRegular tvDeviceWifiReceptionTitle;

  @NonNull
  public final TextViewTelefonicaLight tvFingInfo;

  @NonNull
  public final TextViewMovistarRegular tvFingInfoTitle;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found; the
   * argument order mirrors the field declarations.
   */
  private DeviceDetailsDeviceDetailsBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deviceDetailsDeviceTypeBlock, @NonNull RelativeLayout rlDeviceIP,
      @NonNull RelativeLayout rlDeviceLastConnection, @NonNull RelativeLayout rlDeviceMAC,
      @NonNull RelativeLayout rlDeviceRSSI, @NonNull RelativeLayout rlDeviceWifiReception,
      @NonNull RelativeLayout rlFingInfo, @NonNull TextViewTelefonicaLight tvDeviceIPContent,
      @NonNull TextViewMovistarRegular tvDeviceIPTitle,
      @NonNull TextViewTelefonicaLight tvDeviceLastConnection,
      @NonNull TextViewMovistarRegular tvDeviceLastConnectionTitle,
      @NonNull TextViewTelefonicaLight tvDeviceMACContent,
      @NonNull TextViewMovistarRegular tvDeviceMACTitle,
      @NonNull TextViewTelefonicaLight tvDeviceRSSIContent,
      @NonNull TextViewMovistarRegular tvDeviceRSSITitle,
      @NonNull TextViewTelefonicaLight tvDeviceWifiReceptionContent,
      @NonNull TextViewMovistarRegular tvDeviceWifiReceptionTitle,
      @NonNull TextViewTelefonicaLight tvFingInfo,
      @NonNull TextViewMovistarRegular tvFingInfoTitle) {
    this.rootView = rootView;
    this.deviceDetailsDeviceTypeBlock = deviceDetailsDeviceTypeBlock;
    this.rlDeviceIP = rlDeviceIP;
    this.rlDeviceLastConnection = rlDeviceLastConnection;
    this.rlDeviceMAC = rlDeviceMAC;
    this.rlDeviceRSSI = rlDeviceRSSI;
    this.rlDeviceWifiReception = rlDeviceWifiReception;
    this.rlFingInfo = rlFingInfo;
    this.tvDeviceIPContent = tvDeviceIPContent;
    this.tvDeviceIPTitle = tvDeviceIPTitle;
    this.tvDeviceLastConnection = tvDeviceLastConnection;
    this.tvDeviceLastConnectionTitle = tvDeviceLastConnectionTitle;
    this.tvDeviceMACContent = tvDeviceMACContent;
    this.tvDeviceMACTitle = tvDeviceMACTitle;
    this.tvDeviceRSSIContent = tvDeviceRSSIContent;
    this.tvDeviceRSSITitle = tvDeviceRSSITitle;
    this.tvDeviceWifiReceptionContent = tvDeviceWifiReceptionContent;
    this.tvDeviceWifiReceptionTitle = tvDeviceWifiReceptionTitle;
    this.tvFingInfo = tvFingInfo;
    this.tvFingInfoTitle = tvFingInfoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailsDeviceDetailsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailsDeviceDetailsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false even when attaching, so the returned view is the layout's root
    // and not the parent; attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.device_details_device_details_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailsDeviceDetailsBlockBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress: every break leaves it at the ID whose view was null, and
    // the code after the block turns that ID into the error message.
    missingId: {
      // The root layout itself is the type block
      RelativeLayout deviceDetailsDeviceTypeBlock = (RelativeLayout) rootView;

      // The containers are checked before any text view, so if both rlDeviceMAC and
      // tvDeviceIPTitle are absent, the exception names rlDeviceMAC.
      id = R.id.rlDeviceIP;
      RelativeLayout rlDeviceIP = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceIP == null) {
        break missingId;
      }

      id = R.id.rlDeviceLastConnection;
      RelativeLayout rlDeviceLastConnection = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceLastConnection == null) {
        break missingId;
      }

      id = R.id.rlDeviceMAC;
      RelativeLayout rlDeviceMAC = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceMAC == null) {
        break missingId;
      }

      id = R.id.rlDeviceRSSI;
      RelativeLayout rlDeviceRSSI = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceRSSI == null) {
        break missingId;
      }

      id = R.id.rlDeviceWifiReception;
      RelativeLayout rlDeviceWifiReception = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceWifiReception == null) {
        break missingId;
      }

      id = R.id.rlFingInfo;
      RelativeLayout rlFingInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlFingInfo == null) {
        break missingId;
      }

      // From here the twelve text views are checked in content-then-title pairs, in the same order
      // as the container lookups above.
      id = R.id.tvDeviceIPContent;
      TextViewTelefonicaLight tvDeviceIPContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIPContent == null) {
        break missingId;
      }

      id = R.id.tvDeviceIPTitle;
      TextViewMovistarRegular tvDeviceIPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIPTitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceLastConnection;
      TextViewTelefonicaLight tvDeviceLastConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLastConnection == null) {
        break missingId;
      }

      id = R.id.tvDeviceLastConnectionTitle;
      TextViewMovistarRegular tvDeviceLastConnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLastConnectionTitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceMACContent;
      TextViewTelefonicaLight tvDeviceMACContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMACContent == null) {
        break missingId;
      }

      id = R.id.tvDeviceMACTitle;
      TextViewMovistarRegular tvDeviceMACTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMACTitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceRSSIContent;
      TextViewTelefonicaLight tvDeviceRSSIContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRSSIContent == null) {
        break missingId;
      }

      id = R.id.tvDeviceRSSITitle;
      TextViewMovistarRegular tvDeviceRSSITitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRSSITitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceWifiReceptionContent;
      TextViewTelefonicaLight tvDeviceWifiReceptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceWifiReceptionContent == null) {
        break missingId;
      }

      id = R.id.tvDeviceWifiReceptionTitle;
      TextViewMovistarRegular tvDeviceWifiReceptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceWifiReceptionTitle == null) {
        break missingId;
      }

      id = R.id.tvFingInfo;
      TextViewTelefonicaLight tvFingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFingInfo == null) {
        break missingId;
      }

      // Reaching this check means the previous seventeen lookups succeeded; a null here is the
      // last way to break out to the error path.
      id = R.id.tvFingInfoTitle;
      TextViewMovistarRegular tvFingInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFingInfoTitle == null) {
        break missingId;
      }

      // The cast repeats the one at the top of the block, which has already succeeded, so it
      // cannot fail at this point.
      return new DeviceDetailsDeviceDetailsBlockBinding((RelativeLayout) rootView,
          deviceDetailsDeviceTypeBlock, rlDeviceIP, rlDeviceLastConnection, rlDeviceMAC, rlDeviceRSSI,
          rlDeviceWifiReception, rlFingInfo, tvDeviceIPContent, tvDeviceIPTitle, tvDeviceLastConnection,
          tvDeviceLastConnectionTitle, tvDeviceMACContent, tvDeviceMACTitle, tvDeviceRSSIContent,
          tvDeviceRSSITitle, tvDeviceWifiReceptionContent, tvDeviceWifiReceptionTitle, tvFingInfo,
          tvFingInfoTitle);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, e.g. one ending in
    // id/rlFingInfo when only that container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
