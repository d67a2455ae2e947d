/*
 * Binds the views of one inflated layout to typed final fields, so callers reach them without
 * repeated lookups. Either inflate overload turns the layout resource into a view tree and hands
 * it to bind. bind can also be called directly on a tree inflated elsewhere. It looks up each
 * required child by id in a fixed order and casts the root to a drawer layout. Only when every
 * lookup succeeds does it call the private constructor, so a missing view ends in a
 * NullPointerException naming its resource, and a root of another type ends in a
 * ClassCastException.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.InfiniteRelativeLayout;
import customViews.TextViewMovistarRegular;

/**
 * Holds no state beyond the references captured at construction; the fields never change, so a
 * binding stays tied to one view tree and a new tree needs a new bind call.
 */
public final class ActivityConnectedMapMainLandingBinding implements ViewBinding {
  /**
   * Same object as mainDrawerLayout: bind casts its argument once for this field and once for that
   * one, so both refer to the root of the tree.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The public fields are references into the live tree, not copies: setting text, visibility or
   * listeners on them changes what the screen shows. Each field is named after its view id, for
   * example btn_map_computers becomes btnMapComputers.
   */
  @NonNull
  public final ImageButton btnCentralRouter;

  @NonNull
  public final ImageButton btnMapComputers;

  @NonNull
  public final ImageButton btnMapDomotic;

  @NonNull
  public final ImageButton btnMapOther;

  @NonNull
  public final ImageButton btnMapPhone;

  @NonNull
  public final ImageButton btnMapTv;

  @NonNull
  public final ImageButton btnMapVideogames;

  /**
   * This field and the other ...Count fields share one custom button type; each is found by its
   * own id, and nothing in this class relates them to the rl...Count layouts.
   */
  @NonNull
  public final ButtonMovistarRegularPlainStyle domoticCount;

  /**
   * Five layouts of one custom type, found by the separate ids drw_wave1 to drw_wave5; nothing
   * here groups them, so code using them must handle each field on its own.
   */
  @NonNull
  public final InfiniteRelativeLayout drwWave1;

  @NonNull
  public final InfiniteRelativeLayout drwWave2;

  @NonNull
  public final InfiniteRelativeLayout drwWave3;

  @NonNull
  public final InfiniteRelativeLayout drwWave4;

  @NonNull
  public final InfiniteRelativeLayout drwWave5;

  @NonNull
  public final ImageButton fingDevicesButton;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final ButtonMovistarRegularPlainStyle laptopCount;

  /**
   * Not found by an id lookup: it is the root view itself, cast in bind, so it always refers to
   * the same object that getRoot returns.
   */
  @NonNull
  public final DrawerLayout mainDrawerLayout;

  @NonNull
  public final CoordinatorLayout mapCoordinator;

  @NonNull
  public final FrameLayout mapCoordinatorLeftFrame;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final ImageButton menuButtonTop;

  @NonNull
  public final ImageView movistarM;

  @NonNull
  public final ButtonMovistarRegularPlainStyle otherCount;

  @NonNull
  public final ButtonMovistarRegularPlainStyle phoneCount;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final ButtonMovistarRegularPlainStyle repeaterCount;

  /**
   * Each of the fourteen rl... RelativeLayout fields comes from its own id lookup, and bind fails
   * if any one of them is absent.
   */
  @NonNull
  public final RelativeLayout rlBtnCentral;

  @NonNull
  public final RelativeLayout rlBtnMapComputers;

  @NonNull
  public final RelativeLayout rlBtnMapDomotic;

  @NonNull
  public final RelativeLayout rlBtnMapOther;

  @NonNull
  public final RelativeLayout rlBtnMapPhone;

  @NonNull
  public final RelativeLayout rlBtnMapTV;

  @NonNull
  public final RelativeLayout rlBtnMapVideogames;

  @NonNull
  public final RelativeLayout rlDomoticCount;

  @NonNull
  public final RelativeLayout rlLaptopCount;

  @NonNull
  public final RelativeLayout rlOtherCount;

  @NonNull
  public final RelativeLayout rlPhoneCount;

  @NonNull
  public final RelativeLayout rlRepeaterCount;

  @NonNull
  public final RelativeLayout rlTVCount;

  @NonNull
  public final RelativeLayout rlVideogamesCount;

  /**
   * The refreshButton field is a separate view, and nothing in this class links it to this
   * container.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final ButtonMovistarRegularPlainStyle tvCount;

  @NonNull
  public final TextViewMovistarRegular tvMapState;

  @NonNull
  public final TextViewMovistarRegular tvMapStateDevices;

  @NonNull
  public final TextViewMovistarRegular tvMapStateUpdated;

  @NonNull
  public final ButtonMovistarRegularPlainStyle videogamesCount;

  /**
   * Private, so bind is the only way to create a binding; it stores its arguments without checks
   * and relies on bind passing only non-null views. Many adjacent parameters share a type, so the
   * order here must match the argument order at the call in bind: a swap would compile and
   * silently bind the wrong view to a field.
   */
  private ActivityConnectedMapMainLandingBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageButton btnCentralRouter, @NonNull ImageButton btnMapComputers,
      @NonNull ImageButton btnMapDomotic, @NonNull ImageButton btnMapOther,
      @NonNull ImageButton btnMapPhone, @NonNull ImageButton btnMapTv,
      @NonNull ImageButton btnMapVideogames, @NonNull ButtonMovistarRegularPlainStyle domoticCount,
      @NonNull InfiniteRelativeLayout drwWave1, @NonNull InfiniteRelativeLayout drwWave2,
      @NonNull InfiniteRelativeLayout drwWave3, @NonNull InfiniteRelativeLayout drwWave4,
      @NonNull InfiniteRelativeLayout drwWave5, @NonNull ImageButton fingDevicesButton,
      @NonNull ImageButton infoButton, @NonNull ButtonMovistarRegularPlainStyle laptopCount,
      @NonNull DrawerLayout mainDrawerLayout, @NonNull CoordinatorLayout mapCoordinator,
      @NonNull FrameLayout mapCoordinatorLeftFrame, @NonNull RelativeLayout mapLayout,
      @NonNull ImageButton menuButtonTop, @NonNull ImageView movistarM,
      @NonNull ButtonMovistarRegularPlainStyle otherCount,
      @NonNull ButtonMovistarRegularPlainStyle phoneCount, @NonNull ImageButton refreshButton,
      @NonNull ButtonMovistarRegularPlainStyle repeaterCount, @NonNull RelativeLayout rlBtnCentral,
      @NonNull RelativeLayout rlBtnMapComputers, @NonNull RelativeLayout rlBtnMapDomotic,
      @NonNull RelativeLayout rlBtnMapOther, @NonNull RelativeLayout rlBtnMapPhone,
      @NonNull RelativeLayout rlBtnMapTV, @NonNull RelativeLayout rlBtnMapVideogames,
      @NonNull RelativeLayout rlDomoticCount, @NonNull RelativeLayout rlLaptopCount,
      @NonNull RelativeLayout rlOtherCount, @NonNull RelativeLayout rlPhoneCount,
      @NonNull RelativeLayout rlRepeaterCount, @NonNull RelativeLayout rlTVCount,
      @NonNull RelativeLayout rlVideogamesCount, @NonNull SwipeRefreshLayout swipe,
      @NonNull ButtonMovistarRegularPlainStyle tvCount,
      @NonNull TextViewMovistarRegular tvMapState,
      @NonNull TextViewMovistarRegular tvMapStateDevices,
      @NonNull TextViewMovistarRegular tvMapStateUpdated,
      @NonNull ButtonMovistarRegularPlainStyle videogamesCount) {
    this.rootView = rootView;
    this.btnCentralRouter = btnCentralRouter;
    this.btnMapComputers = btnMapComputers;
    this.btnMapDomotic = btnMapDomotic;
    this.btnMapOther = btnMapOther;
    this.btnMapPhone = btnMapPhone;
    this.btnMapTv = btnMapTv;
    this.btnMapVideogames = btnMapVideogames;
    this.domoticCount = domoticCount;
    this.drwWave1 = drwWave1;
    this.drwWave2 = drwWave2;
    this.drwWave3 = drwWave3;
    this.drwWave4 = drwWave4;
    this.drwWave5 = drwWave5;
    this.fingDevicesButton = fingDevicesButton;
    this.infoButton = infoButton;
    this.laptopCount = laptopCount;
    this.mainDrawerLayout = mainDrawerLayout;
    this.mapCoordinator = mapCoordinator;
    this.mapCoordinatorLeftFrame = mapCoordinatorLeftFrame;
    this.mapLayout = mapLayout;
    this.menuButtonTop = menuButtonTop;
    this.movistarM = movistarM;
    this.otherCount = otherCount;
    this.phoneCount = phoneCount;
    this.refreshButton = refreshButton;
    this.repeaterCount = repeaterCount;
    this.rlBtnCentral = rlBtnCentral;
    this.rlBtnMapComputers = rlBtnMapComputers;
    this.rlBtnMapDomotic = rlBtnMapDomotic;
    this.rlBtnMapOther = rlBtnMapOther;
    this.rlBtnMapPhone = rlBtnMapPhone;
    this.rlBtnMapTV = rlBtnMapTV;
    this.rlBtnMapVideogames = rlBtnMapVideogames;
    this.rlDomoticCount = rlDomoticCount;
    this.rlLaptopCount = rlLaptopCount;
    this.rlOtherCount = rlOtherCount;
    this.rlPhoneCount = rlPhoneCount;
    this.rlRepeaterCount = rlRepeaterCount;
    this.rlTVCount = rlTVCount;
    this.rlVideogamesCount = rlVideogamesCount;
    this.swipe = swipe;
    this.tvCount = tvCount;
    this.tvMapState = tvMapState;
    this.tvMapStateDevices = tvMapStateDevices;
    this.tvMapStateUpdated = tvMapStateUpdated;
    this.videogamesCount = videogamesCount;
  }

  /**
   * Returns the root typed as DrawerLayout rather than View, so callers can use drawer methods on
   * it without a cast; this is the view to install as the screen's content.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters have no parent to be resolved
   * against, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityConnectedMapMainLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given but attachToParent is false, the parent still supplies layout
   * parameters for the root without adding it. Passing attachToParent true with a null parent
   * throws a NullPointerException at addView, so a parent is required whenever attaching.
   */
  @NonNull
  public static ActivityConnectedMapMainLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; attaching is done by hand next, which keeps root as the view handed to bind, whose
    // cast to DrawerLayout would fail on the parent.
    View root = inflater.inflate(R.layout.activity_connected_map_main_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the tree
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a DrawerLayout and which contains views for all the listed
   * ids, including a tree inflated elsewhere.
   */
  @NonNull
  public static ActivityConnectedMapMainLandingBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one aborts with its resource name.
    int id;
    // Labeled block: each failed check breaks out to the code after it, with id still holding the
    // id just searched. For example, if drw_wave3 is absent, the lookups from btnCentralRouter
    // through drw_wave2 succeed, id equals R.id.drw_wave3 at the break, and the exception names
    // that resource.
    missingId: {
      id = R.id.btnCentralRouter;
      // findChildViewById returns null when no view with the id is found. The typed local takes a
      // generic result, so a view of the wrong class under this id fails here with
      // ClassCastException rather than producing a null.
      ImageButton btnCentralRouter = ViewBindings.findChildViewById(rootView, id);
      if (btnCentralRouter == null) {
        break missingId;
      }

      id = R.id.btn_map_computers;
      ImageButton btnMapComputers = ViewBindings.findChildViewById(rootView, id);
      if (btnMapComputers == null) {
        break missingId;
      }

      id = R.id.btn_map_domotic;
      ImageButton btnMapDomotic = ViewBindings.findChildViewById(rootView, id);
      if (btnMapDomotic == null) {
        break missingId;
      }

      id = R.id.btn_map_other;
      ImageButton btnMapOther = ViewBindings.findChildViewById(rootView, id);
      if (btnMapOther == null) {
        break missingId;
      }

      id = R.id.btn_map_phone;
      ImageButton btnMapPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnMapPhone == null) {
        break missingId;
      }

      id = R.id.btn_map_tv;
      ImageButton btnMapTv = ViewBindings.findChildViewById(rootView, id);
      if (btnMapTv == null) {
        break missingId;
      }

      id = R.id.btn_map_videogames;
      ImageButton btnMapVideogames = ViewBindings.findChildViewById(rootView, id);
      if (btnMapVideogames == null) {
        break missingId;
      }

      id = R.id.domoticCount;
      ButtonMovistarRegularPlainStyle domoticCount = ViewBindings.findChildViewById(rootView, id);
      if (domoticCount == null) {
        break missingId;
      }

      id = R.id.drw_wave1;
      InfiniteRelativeLayout drwWave1 = ViewBindings.findChildViewById(rootView, id);
      if (drwWave1 == null) {
        break missingId;
      }

      id = R.id.drw_wave2;
      InfiniteRelativeLayout drwWave2 = ViewBindings.findChildViewById(rootView, id);
      if (drwWave2 == null) {
        break missingId;
      }

      id = R.id.drw_wave3;
      InfiniteRelativeLayout drwWave3 = ViewBindings.findChildViewById(rootView, id);
      if (drwWave3 == null) {
        break missingId;
      }

      id = R.id.drw_wave4;
      InfiniteRelativeLayout drwWave4 = ViewBindings.findChildViewById(rootView, id);
      if (drwWave4 == null) {
        break missingId;
      }

      id = R.id.drw_wave5;
      InfiniteRelativeLayout drwWave5 = ViewBindings.findChildViewById(rootView, id);
      if (drwWave5 == null) {
        break missingId;
      }

      id = R.id.fing_devices_button;
      ImageButton fingDevicesButton = ViewBindings.findChildViewById(rootView, id);
      if (fingDevicesButton == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.laptopCount;
      ButtonMovistarRegularPlainStyle laptopCount = ViewBindings.findChildViewById(rootView, id);
      if (laptopCount == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If it is not a DrawerLayout this throws
      // ClassCastException, and only after the sixteen lookups above have passed.
      DrawerLayout mainDrawerLayout = (DrawerLayout) rootView;

      id = R.id.mapCoordinator;
      CoordinatorLayout mapCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (mapCoordinator == null) {
        break missingId;
      }

      id = R.id.mapCoordinator_left_frame;
      FrameLayout mapCoordinatorLeftFrame = ViewBindings.findChildViewById(rootView, id);
      if (mapCoordinatorLeftFrame == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.menuButtonTop;
      ImageButton menuButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonTop == null) {
        break missingId;
      }

      id = R.id.movistarM;
      ImageView movistarM = ViewBindings.findChildViewById(rootView, id);
      if (movistarM == null) {
        break missingId;
      }

      id = R.id.otherCount;
      ButtonMovistarRegularPlainStyle otherCount = ViewBindings.findChildViewById(rootView, id);
      if (otherCount == null) {
        break missingId;
      }

      id = R.id.phoneCount;
      ButtonMovistarRegularPlainStyle phoneCount = ViewBindings.findChildViewById(rootView, id);
      if (phoneCount == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.repeaterCount;
      ButtonMovistarRegularPlainStyle repeaterCount = ViewBindings.findChildViewById(rootView, id);
      if (repeaterCount == null) {
        break missingId;
      }

      id = R.id.rlBtnCentral;
      RelativeLayout rlBtnCentral = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnCentral == null) {
        break missingId;
      }

      id = R.id.rlBtnMapComputers;
      RelativeLayout rlBtnMapComputers = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnMapComputers == null) {
        break missingId;
      }

      id = R.id.rlBtnMapDomotic;
      RelativeLayout rlBtnMapDomotic = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnMapDomotic == null) {
        break missingId;
      }

      id = R.id.rlBtnMapOther;
      RelativeLayout rlBtnMapOther = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnMapOther == null) {
        break missingId;
      }

      id = R.id.rlBtnMapPhone;
      RelativeLayout rlBtnMapPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnMapPhone == null) {
        break missingId;
      }

      id = R.id.rlBtnMapTV;
      RelativeLayout rlBtnMapTV = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnMapTV == null) {
        break missingId;
      }

      id = R.id.rlBtnMapVideogames;
      RelativeLayout rlBtnMapVideogames = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnMapVideogames == null) {
        break missingId;
      }

      id = R.id.rlDomoticCount;
      RelativeLayout rlDomoticCount = ViewBindings.findChildViewById(rootView, id);
      if (rlDomoticCount == null) {
        break missingId;
      }

      id = R.id.rlLaptopCount;
      RelativeLayout rlLaptopCount = ViewBindings.findChildViewById(rootView, id);
      if (rlLaptopCount == null) {
        break missingId;
      }

      id = R.id.rlOtherCount;
      RelativeLayout rlOtherCount = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherCount == null) {
        break missingId;
      }

      id = R.id.rlPhoneCount;
      RelativeLayout rlPhoneCount = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneCount == null) {
        break missingId;
      }

      id = R.id.rlRepeaterCount;
      RelativeLayout rlRepeaterCount = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeaterCount == null) {
        break missingId;
      }

      id = R.id.rlTVCount;
      RelativeLayout rlTVCount = ViewBindings.findChildViewById(rootView, id);
      if (rlTVCount == null) {
        break missingId;
      }

      id = R.id.rlVideogamesCount;
      RelativeLayout rlVideogamesCount = ViewBindings.findChildViewById(rootView, id);
      if (rlVideogamesCount == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tvCount;
      ButtonMovistarRegularPlainStyle tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvMapState;
      TextViewMovistarRegular tvMapState = ViewBindings.findChildViewById(rootView, id);
      if (tvMapState == null) {
        break missingId;
      }

      id = R.id.tvMapStateDevices;
      TextViewMovistarRegular tvMapStateDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvMapStateDevices == null) {
        break missingId;
      }

      id = R.id.tvMapStateUpdated;
      TextViewMovistarRegular tvMapStateUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvMapStateUpdated == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means every required view was found.
      id = R.id.videogamesCount;
      ButtonMovistarRegularPlainStyle videogamesCount = ViewBindings.findChildViewById(rootView, id);
      if (videogamesCount == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list. The root is cast again here for
      // the rootView parameter, so both root fields hold the same instance.
      return new ActivityConnectedMapMainLandingBinding((DrawerLayout) rootView, btnCentralRouter,
          btnMapComputers, btnMapDomotic, btnMapOther, btnMapPhone, btnMapTv, btnMapVideogames,
          domoticCount, drwWave1, drwWave2, drwWave3, drwWave4, drwWave5, fingDevicesButton,
          infoButton, laptopCount, mainDrawerLayout, mapCoordinator, mapCoordinatorLeftFrame,
          mapLayout, menuButtonTop, movistarM, otherCount, phoneCount, refreshButton, repeaterCount,
          rlBtnCentral, rlBtnMapComputers, rlBtnMapDomotic, rlBtnMapOther, rlBtnMapPhone,
          rlBtnMapTV, rlBtnMapVideogames, rlDomoticCount, rlLaptopCount, rlOtherCount, rlPhoneCount,
          rlRepeaterCount, rlTVCount, rlVideogamesCount, swipe, tvCount, tvMapState,
          tvMapStateDevices, tvMapStateUpdated, videogamesCount);
    }
    // Reached only through a break. getResourceName gives the full name in package:type/entry
    // form, which points to the entry missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller never receives a partly filled binding: either every field is set or this
    // exception propagates out of bind and out of inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
