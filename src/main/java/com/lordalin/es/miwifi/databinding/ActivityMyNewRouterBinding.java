/*
 * Wraps one inflated screen layout and keeps a direct, typed reference to each of its named views,
 * so callers never look views up by id themselves. Both inflate overloads lead into bind. Bind
 * walks the view tree once, checks that every required id is present and passes the found views to
 * the private constructor. The root must be a CoordinatorLayout and every listed id must exist, or
 * bind throws before any instance is built. After that the references are final; nothing here
 * refreshes or releases them.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

/**
 * Each public field below is assigned once, in the constructor, from a view that bind has already
 * checked for null, so the non-null annotations rest on those checks.
 */
public final class ActivityMyNewRouterBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot so that the ViewBinding contract can
   * return the concrete CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnRestartRouter;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imgRouterView;

  @NonNull
  public final TextViewMovistarRegular myRouterFwContent;

  @NonNull
  public final TextViewMovistarRegular myRouterFwTitle;

  /**
   * Held as a plain View, like myRouterPasswordView and phoneNumView, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View myRouterFwView;

  @NonNull
  public final TextViewMovistarRegular myRouterIpContent;

  @NonNull
  public final TextViewMovistarRegular myRouterIpTitle;

  @NonNull
  public final TextViewMovistarRegular myRouterMacContent;

  @NonNull
  public final TextViewMovistarRegular myRouterMacTitle;

  @NonNull
  public final TextViewMovistarRegular myRouterModelContent;

  @NonNull
  public final TextViewMovistarRegular myRouterModelTitle;

  @NonNull
  public final TextViewMovistarRegular myRouterPasswordContent;

  @NonNull
  public final TextViewMovistarRegular myRouterPasswordTitle;

  @NonNull
  public final View myRouterPasswordView;

  @NonNull
  public final TextViewMovistarRegular myRouterPhonenumContent;

  @NonNull
  public final TextViewMovistarRegular myRouterPhonenumTitle;

  @NonNull
  public final View phoneNumView;

  @NonNull
  public final RelativeLayout restartRouter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final TextViewTelefonicaLight topRouterDeviceCountHeader;

  @NonNull
  public final FrameLayout viewTop;

  /**
   * Private, so instances come only from bind, which has null-checked every argument first; the
   * parameter order must match the constructor call at the end of bind.
   */
  private ActivityMyNewRouterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull ButtonMovistarRegularPlainStyle btnRestartRouter,
      @NonNull FloatingActionButton fab, @NonNull ImageView imgRouterView,
      @NonNull TextViewMovistarRegular myRouterFwContent,
      @NonNull TextViewMovistarRegular myRouterFwTitle, @NonNull View myRouterFwView,
      @NonNull TextViewMovistarRegular myRouterIpContent,
      @NonNull TextViewMovistarRegular myRouterIpTitle,
      @NonNull TextViewMovistarRegular myRouterMacContent,
      @NonNull TextViewMovistarRegular myRouterMacTitle,
      @NonNull TextViewMovistarRegular myRouterModelContent,
      @NonNull TextViewMovistarRegular myRouterModelTitle,
      @NonNull TextViewMovistarRegular myRouterPasswordContent,
      @NonNull TextViewMovistarRegular myRouterPasswordTitle, @NonNull View myRouterPasswordView,
      @NonNull TextViewMovistarRegular myRouterPhonenumContent,
      @NonNull TextViewMovistarRegular myRouterPhonenumTitle, @NonNull View phoneNumView,
      @NonNull RelativeLayout restartRouter, @NonNull Toolbar toolbar,
      @NonNull TextViewMovistarRegular toolbarTitle,
      @NonNull TextViewTelefonicaLight topRouterDeviceCountHeader,
      @NonNull FrameLayout viewTop) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnRestartRouter = btnRestartRouter;
    this.fab = fab;
    this.imgRouterView = imgRouterView;
    this.myRouterFwContent = myRouterFwContent;
    this.myRouterFwTitle = myRouterFwTitle;
    this.myRouterFwView = myRouterFwView;
    this.myRouterIpContent = myRouterIpContent;
    this.myRouterIpTitle = myRouterIpTitle;
    this.myRouterMacContent = myRouterMacContent;
    this.myRouterMacTitle = myRouterMacTitle;
    this.myRouterModelContent = myRouterModelContent;
    this.myRouterModelTitle = myRouterModelTitle;
    this.myRouterPasswordContent = myRouterPasswordContent;
    this.myRouterPasswordTitle = myRouterPasswordTitle;
    this.myRouterPasswordView = myRouterPasswordView;
    this.myRouterPhonenumContent = myRouterPhonenumContent;
    this.myRouterPhonenumTitle = myRouterPhonenumTitle;
    this.phoneNumView = phoneNumView;
    this.restartRouter = restartRouter;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topRouterDeviceCountHeader = topRouterDeviceCountHeader;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root object on every call; when inflate did not attach it, this is the view
    // the caller must add to a window or parent.
    return rootView;
  }

  @NonNull
  public static ActivityMyNewRouterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from any parent, and false keeps
    // the addView branch in the other overload from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNewRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. Passing
    // parent still lets the inflater build matching layout params, and attaching by hand keeps the
    // returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_new_router, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    // Bind runs after the attach. If an id is missing, the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityMyNewRouterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Id is declared outside the labeled block and overwritten just before each lookup. When a
    // lookup breaks out, id still holds the id that failed, and the code after the block turns it
    // into a readable name.
    missingId: {
      id = R.id.backButton;
      // Each lookup searches below rootView for one id. The lookups run in a fixed order and stop
      // at the first null, so only the first missing view is reported even if several are absent.
      // For example, if backButton, btnRestartRouter and fab are found but imgRouterView is not,
      // id equals R.id.imgRouterView when the break runs.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnRestartRouter;
      ButtonMovistarRegularPlainStyle btnRestartRouter = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartRouter == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.imgRouterView;
      ImageView imgRouterView = ViewBindings.findChildViewById(rootView, id);
      if (imgRouterView == null) {
        break missingId;
      }

      id = R.id.myRouterFwContent;
      TextViewMovistarRegular myRouterFwContent = ViewBindings.findChildViewById(rootView, id);
      if (myRouterFwContent == null) {
        break missingId;
      }

      id = R.id.myRouterFwTitle;
      TextViewMovistarRegular myRouterFwTitle = ViewBindings.findChildViewById(rootView, id);
      if (myRouterFwTitle == null) {
        break missingId;
      }

      id = R.id.myRouterFwView;
      View myRouterFwView = ViewBindings.findChildViewById(rootView, id);
      if (myRouterFwView == null) {
        break missingId;
      }

      id = R.id.myRouterIpContent;
      TextViewMovistarRegular myRouterIpContent = ViewBindings.findChildViewById(rootView, id);
      if (myRouterIpContent == null) {
        break missingId;
      }

      id = R.id.myRouterIpTitle;
      TextViewMovistarRegular myRouterIpTitle = ViewBindings.findChildViewById(rootView, id);
      if (myRouterIpTitle == null) {
        break missingId;
      }

      id = R.id.myRouterMacContent;
      TextViewMovistarRegular myRouterMacContent = ViewBindings.findChildViewById(rootView, id);
      if (myRouterMacContent == null) {
        break missingId;
      }

      id = R.id.myRouterMacTitle;
      TextViewMovistarRegular myRouterMacTitle = ViewBindings.findChildViewById(rootView, id);
      if (myRouterMacTitle == null) {
        break missingId;
      }

      id = R.id.myRouterModelContent;
      TextViewMovistarRegular myRouterModelContent = ViewBindings.findChildViewById(rootView, id);
      if (myRouterModelContent == null) {
        break missingId;
      }

      id = R.id.myRouterModelTitle;
      TextViewMovistarRegular myRouterModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (myRouterModelTitle == null) {
        break missingId;
      }

      id = R.id.myRouterPasswordContent;
      TextViewMovistarRegular myRouterPasswordContent = ViewBindings.findChildViewById(rootView, id);
      if (myRouterPasswordContent == null) {
        break missingId;
      }

      id = R.id.myRouterPasswordTitle;
      TextViewMovistarRegular myRouterPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (myRouterPasswordTitle == null) {
        break missingId;
      }

      id = R.id.myRouterPasswordView;
      View myRouterPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (myRouterPasswordView == null) {
        break missingId;
      }

      id = R.id.myRouterPhonenumContent;
      TextViewMovistarRegular myRouterPhonenumContent = ViewBindings.findChildViewById(rootView, id);
      if (myRouterPhonenumContent == null) {
        break missingId;
      }

      id = R.id.myRouterPhonenumTitle;
      TextViewMovistarRegular myRouterPhonenumTitle = ViewBindings.findChildViewById(rootView, id);
      if (myRouterPhonenumTitle == null) {
        break missingId;
      }

      id = R.id.phoneNumView;
      View phoneNumView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumView == null) {
        break missingId;
      }

      id = R.id.restartRouter;
      RelativeLayout restartRouter = ViewBindings.findChildViewById(rootView, id);
      if (restartRouter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The resource id is spelled toolbar_title while the field is toolbarTitle, so the layout
      // id, not the field name, is what the search matches.
      id = R.id.toolbar_title;
      TextViewMovistarRegular toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.topRouterDeviceCountHeader;
      TextViewTelefonicaLight topRouterDeviceCountHeader = ViewBindings.findChildViewById(rootView, id);
      if (topRouterDeviceCountHeader == null) {
        break missingId;
      }

      id = R.id.viewTop;
      FrameLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a CoordinatorLayout; any other root type makes this
      // throw ClassCastException, after every lookup has already succeeded.
      return new ActivityMyNewRouterBinding((CoordinatorLayout) rootView, backButton,
          btnRestartRouter, fab, imgRouterView, myRouterFwContent, myRouterFwTitle, myRouterFwView,
          myRouterIpContent, myRouterIpTitle, myRouterMacContent, myRouterMacTitle,
          myRouterModelContent, myRouterModelTitle, myRouterPasswordContent, myRouterPasswordTitle,
          myRouterPasswordView, myRouterPhonenumContent, myRouterPhonenumTitle, phoneNumView,
          restartRouter, toolbar, toolbarTitle, topRouterDeviceCountHeader, viewTop);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throwing here ensures that no half-filled
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
