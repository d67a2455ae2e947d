/*
 * Holds typed references to the views of the diagnosis result layout and builds them from an
 * inflated tree. inflate expands R.layout.activity_diagnosis_ko_screen and optionally adds it to a
 * parent. It then hands the tree to bind, which looks up each required child by id and passes them
 * all to the private constructor. The root must be a CoordinatorLayout and every listed id must be
 * present, or bind throws. Fields are final and set once, so one binding object describes exactly
 * one inflated tree.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarBold;
import customViews.TextViewMovistarRegular;

public final class ActivityDiagnosisKoScreenBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; it is the whole layout, not one of the child
   * lookups.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is the child found under the id of the same spelling, except
   * toolbarTitle, which comes from R.id.toolbar_title. None is null once construction succeeds.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnContact1002;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnRepeatDiagnosis;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnResetRouter;

  @NonNull
  public final TextViewMovistarBold circle01;

  @NonNull
  public final TextViewMovistarBold circle02;

  @NonNull
  public final TextViewMovistarBold circle03;

  @NonNull
  public final TextViewMovistarBold circle04;

  @NonNull
  public final TextViewMovistarBold circleInternet01;

  @NonNull
  public final TextViewMovistarBold circleInternet02;

  @NonNull
  public final TextViewMovistarBold circleInternet03;

  @NonNull
  public final TextViewMovistarRegular firstSentenceText;

  @NonNull
  public final RelativeLayout internetKOBlock01;

  @NonNull
  public final RelativeLayout internetKOBlock02;

  @NonNull
  public final RelativeLayout internetKOBlock03;

  @NonNull
  public final RelativeLayout internetKOBlock04;

  @NonNull
  public final NestedScrollView onboardingScroll;

  @NonNull
  public final RelativeLayout telephoneKOBlock01;

  /**
   * Unlike the neighbouring telephone and television blocks, which are RelativeLayouts, this one
   * is a text view, so code treating the blocks alike must allow for its type.
   */
  @NonNull
  public final TextViewMovistarRegular telephoneKOBlock02;

  @NonNull
  public final RelativeLayout telephoneKOBlock03;

  @NonNull
  public final RelativeLayout televisionKOBlock01;

  @NonNull
  public final RelativeLayout televisionKOBlock02;

  @NonNull
  public final RelativeLayout televisionKOBlock03;

  @NonNull
  public final RelativeLayout televisionKOBlock04;

  @NonNull
  public final RelativeLayout televisionKOBlock05;

  @NonNull
  public final TextViewMovistarRegular thirdSentenceText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  /**
   * Reachable only through bind, which ensures each argument was found under its id. The parameter
   * order must match the call in bind exactly: many adjacent parameters share a type, so a swap
   * would still compile but wire the wrong views.
   */
  private ActivityDiagnosisKoScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull ButtonMovistarRegularPlainStyle btnContact1002,
      @NonNull ButtonMovistarRegularPlainStyle btnRepeatDiagnosis,
      @NonNull ButtonMovistarRegularPlainStyle btnResetRouter,
      @NonNull TextViewMovistarBold circle01, @NonNull TextViewMovistarBold circle02,
      @NonNull TextViewMovistarBold circle03, @NonNull TextViewMovistarBold circle04,
      @NonNull TextViewMovistarBold circleInternet01, @NonNull TextViewMovistarBold circleInternet02,
      @NonNull TextViewMovistarBold circleInternet03,
      @NonNull TextViewMovistarRegular firstSentenceText,
      @NonNull RelativeLayout internetKOBlock01, @NonNull RelativeLayout internetKOBlock02,
      @NonNull RelativeLayout internetKOBlock03, @NonNull RelativeLayout internetKOBlock04,
      @NonNull NestedScrollView onboardingScroll, @NonNull RelativeLayout telephoneKOBlock01,
      @NonNull TextViewMovistarRegular telephoneKOBlock02,
      @NonNull RelativeLayout telephoneKOBlock03, @NonNull RelativeLayout televisionKOBlock01,
      @NonNull RelativeLayout televisionKOBlock02, @NonNull RelativeLayout televisionKOBlock03,
      @NonNull RelativeLayout televisionKOBlock04, @NonNull RelativeLayout televisionKOBlock05,
      @NonNull TextViewMovistarRegular thirdSentenceText, @NonNull Toolbar toolbar,
      @NonNull TextViewMovistarRegular toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnContact1002 = btnContact1002;
    this.btnRepeatDiagnosis = btnRepeatDiagnosis;
    this.btnResetRouter = btnResetRouter;
    this.circle01 = circle01;
    this.circle02 = circle02;
    this.circle03 = circle03;
    this.circle04 = circle04;
    this.circleInternet01 = circleInternet01;
    this.circleInternet02 = circleInternet02;
    this.circleInternet03 = circleInternet03;
    this.firstSentenceText = firstSentenceText;
    this.internetKOBlock01 = internetKOBlock01;
    this.internetKOBlock02 = internetKOBlock02;
    this.internetKOBlock03 = internetKOBlock03;
    this.internetKOBlock04 = internetKOBlock04;
    this.onboardingScroll = onboardingScroll;
    this.telephoneKOBlock01 = telephoneKOBlock01;
    this.telephoneKOBlock02 = telephoneKOBlock02;
    this.telephoneKOBlock03 = telephoneKOBlock03;
    this.televisionKOBlock01 = televisionKOBlock01;
    this.televisionKOBlock02 = televisionKOBlock02;
    this.televisionKOBlock03 = televisionKOBlock03;
    this.televisionKOBlock04 = televisionKOBlock04;
    this.televisionKOBlock05 = televisionKOBlock05;
    this.thirdSentenceText = thirdSentenceText;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root given to bind; the cast in bind ensures it is a CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static ActivityDiagnosisKoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiagnosisKoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned view is
    // the layout's own root rather than the parent. A given parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.activity_diagnosis_ko_screen, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id still throws even though the view has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDiagnosisKoScreenBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so after a break it names the view that was missing.
    int id;
    // Labelled block: each lookup breaks out on the first null and skips the constructor call, so
    // leaving the block means failure. Checks run in field order, so only the first missing id is
    // reported.
    missingId: {
      id = R.id.backButton;
      // Looks up the view with this id below rootView. The result is assigned to the declared type
      // without a check, so a view of another class under this id fails with ClassCastException
      // instead of the missing-id error.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnContact1002;
      ButtonMovistarRegularPlainStyle btnContact1002 = ViewBindings.findChildViewById(rootView, id);
      if (btnContact1002 == null) {
        break missingId;
      }

      id = R.id.btnRepeatDiagnosis;
      ButtonMovistarRegularPlainStyle btnRepeatDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeatDiagnosis == null) {
        break missingId;
      }

      id = R.id.btnResetRouter;
      ButtonMovistarRegularPlainStyle btnResetRouter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetRouter == null) {
        break missingId;
      }

      id = R.id.circle01;
      TextViewMovistarBold circle01 = ViewBindings.findChildViewById(rootView, id);
      if (circle01 == null) {
        break missingId;
      }

      id = R.id.circle02;
      TextViewMovistarBold circle02 = ViewBindings.findChildViewById(rootView, id);
      if (circle02 == null) {
        break missingId;
      }

      id = R.id.circle03;
      TextViewMovistarBold circle03 = ViewBindings.findChildViewById(rootView, id);
      if (circle03 == null) {
        break missingId;
      }

      id = R.id.circle04;
      TextViewMovistarBold circle04 = ViewBindings.findChildViewById(rootView, id);
      if (circle04 == null) {
        break missingId;
      }

      id = R.id.circleInternet01;
      TextViewMovistarBold circleInternet01 = ViewBindings.findChildViewById(rootView, id);
      if (circleInternet01 == null) {
        break missingId;
      }

      id = R.id.circleInternet02;
      TextViewMovistarBold circleInternet02 = ViewBindings.findChildViewById(rootView, id);
      if (circleInternet02 == null) {
        break missingId;
      }

      id = R.id.circleInternet03;
      TextViewMovistarBold circleInternet03 = ViewBindings.findChildViewById(rootView, id);
      if (circleInternet03 == null) {
        break missingId;
      }

      id = R.id.firstSentenceText;
      TextViewMovistarRegular firstSentenceText = ViewBindings.findChildViewById(rootView, id);
      if (firstSentenceText == null) {
        break missingId;
      }

      id = R.id.internetKOBlock01;
      RelativeLayout internetKOBlock01 = ViewBindings.findChildViewById(rootView, id);
      if (internetKOBlock01 == null) {
        break missingId;
      }

      id = R.id.internetKOBlock02;
      RelativeLayout internetKOBlock02 = ViewBindings.findChildViewById(rootView, id);
      if (internetKOBlock02 == null) {
        break missingId;
      }

      id = R.id.internetKOBlock03;
      RelativeLayout internetKOBlock03 = ViewBindings.findChildViewById(rootView, id);
      if (internetKOBlock03 == null) {
        break missingId;
      }

      id = R.id.internetKOBlock04;
      RelativeLayout internetKOBlock04 = ViewBindings.findChildViewById(rootView, id);
      if (internetKOBlock04 == null) {
        break missingId;
      }

      id = R.id.onboardingScroll;
      NestedScrollView onboardingScroll = ViewBindings.findChildViewById(rootView, id);
      if (onboardingScroll == null) {
        break missingId;
      }

      id = R.id.telephoneKOBlock01;
      RelativeLayout telephoneKOBlock01 = ViewBindings.findChildViewById(rootView, id);
      if (telephoneKOBlock01 == null) {
        break missingId;
      }

      id = R.id.telephoneKOBlock02;
      // Looked up as a text view, matching the field type, unlike the other telephone blocks.
      TextViewMovistarRegular telephoneKOBlock02 = ViewBindings.findChildViewById(rootView, id);
      if (telephoneKOBlock02 == null) {
        break missingId;
      }

      id = R.id.telephoneKOBlock03;
      RelativeLayout telephoneKOBlock03 = ViewBindings.findChildViewById(rootView, id);
      if (telephoneKOBlock03 == null) {
        break missingId;
      }

      // The five television blocks, like the four internet blocks, are separate required ids;
      // removing any of them from the layout makes bind fail.
      id = R.id.televisionKOBlock01;
      RelativeLayout televisionKOBlock01 = ViewBindings.findChildViewById(rootView, id);
      if (televisionKOBlock01 == null) {
        break missingId;
      }

      id = R.id.televisionKOBlock02;
      RelativeLayout televisionKOBlock02 = ViewBindings.findChildViewById(rootView, id);
      if (televisionKOBlock02 == null) {
        break missingId;
      }

      id = R.id.televisionKOBlock03;
      RelativeLayout televisionKOBlock03 = ViewBindings.findChildViewById(rootView, id);
      if (televisionKOBlock03 == null) {
        break missingId;
      }

      id = R.id.televisionKOBlock04;
      RelativeLayout televisionKOBlock04 = ViewBindings.findChildViewById(rootView, id);
      if (televisionKOBlock04 == null) {
        break missingId;
      }

      id = R.id.televisionKOBlock05;
      RelativeLayout televisionKOBlock05 = ViewBindings.findChildViewById(rootView, id);
      if (televisionKOBlock05 == null) {
        break missingId;
      }

      id = R.id.thirdSentenceText;
      TextViewMovistarRegular thirdSentenceText = ViewBindings.findChildViewById(rootView, id);
      if (thirdSentenceText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The field name toolbarTitle and the resource name toolbar_title are spelled differently,
      // so renaming either side breaks this lookup.
      id = R.id.toolbar_title;
      TextViewMovistarRegular toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the layout
      // root is not a CoordinatorLayout.
      return new ActivityDiagnosisKoScreenBinding((CoordinatorLayout) rootView, backButton,
          btnContact1002, btnRepeatDiagnosis, btnResetRouter, circle01, circle02, circle03, circle04,
          circleInternet01, circleInternet02, circleInternet03, firstSentenceText, internetKOBlock01,
          internetKOBlock02, internetKOBlock03, internetKOBlock04, onboardingScroll,
          telephoneKOBlock01, telephoneKOBlock02, telephoneKOBlock03, televisionKOBlock01,
          televisionKOBlock02, televisionKOBlock03, televisionKOBlock04, televisionKOBlock05,
          thirdSentenceText, toolbar, toolbarTitle);
    }
    // Turns the last id tried into its resource name for the message; for example, a layout
    // lacking the toolbar yields "Missing required view with ID: " followed by the package and
    // "id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
