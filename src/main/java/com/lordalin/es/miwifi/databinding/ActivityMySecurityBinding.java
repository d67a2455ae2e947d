/*
 * Wraps the activity_my_security layout in an object whose final fields give typed, non-null
 * access to fifteen of its child views. The inflate overloads inflate the layout and pass the root
 * to bind. bind looks up every required child by ID in a fixed order and builds the binding only
 * when all of them are found. Otherwise it throws, naming the first view it could not find. After
 * construction the fields never change, and getRoot returns the layout's root so the caller can
 * place it on screen.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class ActivityMySecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnKeepMeUpdated;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTellMeMore;

  @NonNull
  public final LinearLayout completeProtection;

  @NonNull
  public final ImageView ivProtectionStatus;

  @NonNull
  public final LinearLayout protectionBlock;

  @NonNull
  public final LinearLayout securityStatus;

  @NonNull
  public final LinearLayout securityTextBlock;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final TextViewTelefonicaLight tvProtectionContent;

  @NonNull
  public final TextViewTelefonicaLight tvProtectionStatus;

  @NonNull
  public final TextViewMovistarRegular tvProtectionTitle;

  @NonNull
  public final TextViewTelefonicaLight tvSecurityContent;

  @NonNull
  public final TextViewMovistarRegular tvSecuritySpaced;

  private ActivityMySecurityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ButtonMovistarRegularPlainStyle btnKeepMeUpdated,
      @NonNull ButtonMovistarRegularPlainStyle btnTellMeMore,
      @NonNull LinearLayout completeProtection, @NonNull ImageView ivProtectionStatus,
      @NonNull LinearLayout protectionBlock, @NonNull LinearLayout securityStatus,
      @NonNull LinearLayout securityTextBlock, @NonNull Toolbar toolbar,
      @NonNull TextViewMovistarRegular toolbarTitle,
      @NonNull TextViewTelefonicaLight tvProtectionContent,
      @NonNull TextViewTelefonicaLight tvProtectionStatus,
      @NonNull TextViewMovistarRegular tvProtectionTitle,
      @NonNull TextViewTelefonicaLight tvSecurityContent,
      @NonNull TextViewMovistarRegular tvSecuritySpaced) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnKeepMeUpdated = btnKeepMeUpdated;
    this.btnTellMeMore = btnTellMeMore;
    this.completeProtection = completeProtection;
    this.ivProtectionStatus = ivProtectionStatus;
    this.protectionBlock = protectionBlock;
    this.securityStatus = securityStatus;
    this.securityTextBlock = securityTextBlock;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvProtectionContent = tvProtectionContent;
    this.tvProtectionStatus = tvProtectionStatus;
    this.tvProtectionTitle = tvProtectionTitle;
    this.tvSecurityContent = tvSecurityContent;
    this.tvSecuritySpaced = tvSecuritySpaced;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false and adds the root by hand afterwards. Attaching during
    // inflate would make LayoutInflater return the parent rather than this layout's root, and bind
    // needs the root. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_my_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySecurityBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked, so that after a break the error message knows which
    // view was absent.
    int id;
    // Every null lookup breaks out of this labelled block, and the return inside it is reached
    // only if all lookups succeed. Control arriving after the block therefore always means a
    // required view was not found.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches rootView's descendants by ID. The result is cast to the
      // variable's type, so a view of another class with this ID fails with a ClassCastException
      // rather than the missing-view error.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnKeepMeUpdated;
      ButtonMovistarRegularPlainStyle btnKeepMeUpdated = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepMeUpdated == null) {
        break missingId;
      }

      id = R.id.btnTellMeMore;
      ButtonMovistarRegularPlainStyle btnTellMeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnTellMeMore == null) {
        break missingId;
      }

      id = R.id.completeProtection;
      LinearLayout completeProtection = ViewBindings.findChildViewById(rootView, id);
      if (completeProtection == null) {
        break missingId;
      }

      id = R.id.ivProtectionStatus;
      ImageView ivProtectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivProtectionStatus == null) {
        break missingId;
      }

      id = R.id.protectionBlock;
      LinearLayout protectionBlock = ViewBindings.findChildViewById(rootView, id);
      if (protectionBlock == null) {
        break missingId;
      }

      // The resource ID is named security_status while the field is securityStatus; renaming one
      // does not rename the other.
      id = R.id.security_status;
      LinearLayout securityStatus = ViewBindings.findChildViewById(rootView, id);
      if (securityStatus == null) {
        break missingId;
      }

      id = R.id.securityTextBlock;
      LinearLayout securityTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (securityTextBlock == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextViewMovistarRegular toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvProtectionContent;
      TextViewTelefonicaLight tvProtectionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProtectionContent == null) {
        break missingId;
      }

      id = R.id.tvProtectionStatus;
      TextViewTelefonicaLight tvProtectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProtectionStatus == null) {
        break missingId;
      }

      id = R.id.tvProtectionTitle;
      TextViewMovistarRegular tvProtectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProtectionTitle == null) {
        break missingId;
      }

      id = R.id.tvSecurityContent;
      TextViewTelefonicaLight tvSecurityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityContent == null) {
        break missingId;
      }

      id = R.id.tvSecuritySpaced;
      TextViewMovistarRegular tvSecuritySpaced = ViewBindings.findChildViewById(rootView, id);
      if (tvSecuritySpaced == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout; any other root
      // type throws ClassCastException here.
      return new ActivityMySecurityBinding((LinearLayout) rootView, backButton, btnKeepMeUpdated,
          btnTellMeMore, completeProtection, ivProtectionStatus, protectionBlock, securityStatus,
          securityTextBlock, toolbar, toolbarTitle, tvProtectionContent, tvProtectionStatus,
          tvProtectionTitle, tvSecurityContent, tvSecuritySpaced);
    }
    // Turns the numeric ID into its full resource name. If the toolbar were absent, for example,
    // id would still be R.id.toolbar and the message would end in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view break at bind time, instead of later
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
