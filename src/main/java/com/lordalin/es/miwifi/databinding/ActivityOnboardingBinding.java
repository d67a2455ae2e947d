/*
 * Gives typed access to the onboarding screen's root LinearLayout and its 49 child views that
 * carry IDs. Both inflate overloads build the view tree from the layout resource and hand its root
 * to bind. bind looks up each child by ID and constructs the object only once every one of them
 * has been found; otherwise it throws, naming the first missing ID. The instance holds only final
 * references, so it reflects the tree as it was bound and never queries it again, and getRoot
 * returns the root for the caller to display or attach.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;

/**
 * View binding for the onboarding layout: holds direct references to the views with IDs
 * in {@code activity_onboarding}.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout before storing it here,
   * so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five block containers are RelativeLayouts. Like every public field here they are final and
   * set once by the constructor, so each keeps pointing at the view found during bind even if the
   * tree is later rebuilt or changed.
   */
  @NonNull
  public final RelativeLayout block00;

  @NonNull
  public final RelativeLayout block01;

  @NonNull
  public final RelativeLayout block02;

  @NonNull
  public final RelativeLayout block03;

  @NonNull
  public final RelativeLayout block04;

  /**
   * All thirteen tutorial button fields share one custom button type. The b and Final suffixes are
   * separate IDs, each looked up on its own in bind, so a layout must provide every one of them.
   */
  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial01;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial01b;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial02;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial03;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial04;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial04b;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial05;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial06;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial07;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial08;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial09;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial10;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorialFinal;

  @NonNull
  public final ImageView emojiA;

  @NonNull
  public final ImageView emojiB;

  @NonNull
  public final ImageView emojiC;

  /**
   * bind searches below the root at any depth, so views nested inside this scroll container are
   * found the same way as direct children of the root.
   */
  @NonNull
  public final NestedScrollView onboardingScroll;

  /**
   * The eight option fields use the custom text view type, and their numbering skips values: there
   * is no 03, 06 or 08.
   */
  @NonNull
  public final TextViewMovistarRegular option01btaken;

  @NonNull
  public final TextViewMovistarRegular option01taken;

  @NonNull
  public final TextViewMovistarRegular option02taken;

  @NonNull
  public final TextViewMovistarRegular option04btaken;

  @NonNull
  public final TextViewMovistarRegular option04taken;

  @NonNull
  public final TextViewMovistarRegular option05taken;

  @NonNull
  public final TextViewMovistarRegular option07taken;

  @NonNull
  public final TextViewMovistarRegular option09taken;

  /**
   * Most step fields are custom text views, but step05, step05b and step07 are RelativeLayouts, so
   * text can be set directly only on the other sixteen.
   */
  @NonNull
  public final TextViewMovistarRegular step01;

  @NonNull
  public final TextViewMovistarRegular step02;

  @NonNull
  public final TextViewMovistarRegular step03;

  @NonNull
  public final TextViewMovistarRegular step04;

  @NonNull
  public final TextViewMovistarRegular step04b;

  @NonNull
  public final RelativeLayout step05;

  @NonNull
  public final RelativeLayout step05b;

  @NonNull
  public final TextViewMovistarRegular step05text;

  @NonNull
  public final TextViewMovistarRegular step06;

  @NonNull
  public final RelativeLayout step07;

  @NonNull
  public final TextViewMovistarRegular step07textA;

  @NonNull
  public final TextViewMovistarRegular step07textB;

  @NonNull
  public final TextViewMovistarRegular step08;

  @NonNull
  public final TextViewMovistarRegular step09;

  @NonNull
  public final TextViewMovistarRegular step10;

  @NonNull
  public final TextViewMovistarRegular step11;

  @NonNull
  public final TextViewMovistarRegular step12;

  @NonNull
  public final TextViewMovistarRegular step13;

  @NonNull
  public final TextViewMovistarRegular step14;

  /**
   * Private, so bind is the only way to create an instance. The argument order must match the call
   * at the end of bind exactly. Because many parameters share a type, swapping two of them would
   * still compile and would wire the wrong view to a field.
   */
  private ActivityOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout block00, @NonNull RelativeLayout block01,
      @NonNull RelativeLayout block02, @NonNull RelativeLayout block03,
      @NonNull RelativeLayout block04, @NonNull ButtonMovistarRegularPlainStyle btnTutorial01,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial01b,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial02,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial03,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial04,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial04b,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial05,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial06,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial07,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial08,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial09,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial10,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorialFinal, @NonNull ImageView emojiA,
      @NonNull ImageView emojiB, @NonNull ImageView emojiC,
      @NonNull NestedScrollView onboardingScroll,
      @NonNull TextViewMovistarRegular option01btaken,
      @NonNull TextViewMovistarRegular option01taken,
      @NonNull TextViewMovistarRegular option02taken,
      @NonNull TextViewMovistarRegular option04btaken,
      @NonNull TextViewMovistarRegular option04taken,
      @NonNull TextViewMovistarRegular option05taken,
      @NonNull TextViewMovistarRegular option07taken,
      @NonNull TextViewMovistarRegular option09taken, @NonNull TextViewMovistarRegular step01,
      @NonNull TextViewMovistarRegular step02, @NonNull TextViewMovistarRegular step03,
      @NonNull TextViewMovistarRegular step04, @NonNull TextViewMovistarRegular step04b,
      @NonNull RelativeLayout step05, @NonNull RelativeLayout step05b,
      @NonNull TextViewMovistarRegular step05text, @NonNull TextViewMovistarRegular step06,
      @NonNull RelativeLayout step07, @NonNull TextViewMovistarRegular step07textA,
      @NonNull TextViewMovistarRegular step07textB, @NonNull TextViewMovistarRegular step08,
      @NonNull TextViewMovistarRegular step09, @NonNull TextViewMovistarRegular step10,
      @NonNull TextViewMovistarRegular step11, @NonNull TextViewMovistarRegular step12,
      @NonNull TextViewMovistarRegular step13, @NonNull TextViewMovistarRegular step14) {
    // These are plain assignments with no null checks. The non-null guarantee comes entirely from
    // bind having checked each lookup before calling.
    this.rootView = rootView;
    this.block00 = block00;
    this.block01 = block01;
    this.block02 = block02;
    this.block03 = block03;
    this.block04 = block04;
    this.btnTutorial01 = btnTutorial01;
    this.btnTutorial01b = btnTutorial01b;
    this.btnTutorial02 = btnTutorial02;
    this.btnTutorial03 = btnTutorial03;
    this.btnTutorial04 = btnTutorial04;
    this.btnTutorial04b = btnTutorial04b;
    this.btnTutorial05 = btnTutorial05;
    this.btnTutorial06 = btnTutorial06;
    this.btnTutorial07 = btnTutorial07;
    this.btnTutorial08 = btnTutorial08;
    this.btnTutorial09 = btnTutorial09;
    this.btnTutorial10 = btnTutorial10;
    this.btnTutorialFinal = btnTutorialFinal;
    this.emojiA = emojiA;
    this.emojiB = emojiB;
    this.emojiC = emojiC;
    this.onboardingScroll = onboardingScroll;
    this.option01btaken = option01btaken;
    this.option01taken = option01taken;
    this.option02taken = option02taken;
    this.option04btaken = option04btaken;
    this.option04taken = option04taken;
    this.option05taken = option05taken;
    this.option07taken = option07taken;
    this.option09taken = option09taken;
    this.step01 = step01;
    this.step02 = step02;
    this.step03 = step03;
    this.step04 = step04;
    this.step04b = step04b;
    this.step05 = step05;
    this.step05b = step05b;
    this.step05text = step05text;
    this.step06 = step06;
    this.step07 = step07;
    this.step07textA = step07textA;
    this.step07textB = step07textB;
    this.step08 = step08;
    this.step09 = step09;
    this.step10 = step10;
    this.step11 = step11;
    this.step12 = step12;
    this.step13 = step13;
    this.step14 = step14;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters derived from
   * a parent.
   */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it create layout
    // parameters suited to parent, while attachment is done by hand below, so the returned view is
    // the inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // Adding happens before bind, so if bind then throws for a missing view, the inflated tree is
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so the LinearLayout cast applies to the
    // layout's own top view.
    return bind(root);
  }

  /**
   * Works on any view whose tree carries these IDs, not only one inflated here. The view passed in
   * must be the LinearLayout root itself, and the lookups search below it.
   */
  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first one missing ends the block
    // and its resource name is reported.
    int id;
    // The labeled block sends every failed lookup to the same error path with a single break,
    // while full success leaves through the return inside it. Code after the block therefore runs
    // only on failure.
    missingId: {
      // id is set before each lookup, so it always holds the ID being tried. Java's
      // definite-assignment rules accept its use after the block because every break follows such
      // an assignment.
      id = R.id.block00;
      // The helper returns null when nothing below rootView has this ID. The declared type of the
      // local decides the cast, so a view with this ID but a different type fails with a
      // ClassCastException at the assignment instead of reaching the null check.
      RelativeLayout block00 = ViewBindings.findChildViewById(rootView, id);
      if (block00 == null) {
        break missingId;
      }

      id = R.id.block01;
      RelativeLayout block01 = ViewBindings.findChildViewById(rootView, id);
      // Example: if block00 is present but block01 is absent, the earlier check passes, this one
      // breaks with id equal to R.id.block01, and no later IDs are looked up at all.
      if (block01 == null) {
        break missingId;
      }

      id = R.id.block02;
      RelativeLayout block02 = ViewBindings.findChildViewById(rootView, id);
      if (block02 == null) {
        break missingId;
      }

      id = R.id.block03;
      RelativeLayout block03 = ViewBindings.findChildViewById(rootView, id);
      if (block03 == null) {
        break missingId;
      }

      id = R.id.block04;
      RelativeLayout block04 = ViewBindings.findChildViewById(rootView, id);
      if (block04 == null) {
        break missingId;
      }

      id = R.id.btnTutorial01;
      ButtonMovistarRegularPlainStyle btnTutorial01 = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial01 == null) {
        break missingId;
      }

      id = R.id.btnTutorial01b;
      ButtonMovistarRegularPlainStyle btnTutorial01b = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial01b == null) {
        break missingId;
      }

      id = R.id.btnTutorial02;
      ButtonMovistarRegularPlainStyle btnTutorial02 = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial02 == null) {
        break missingId;
      }

      id = R.id.btnTutorial03;
      ButtonMovistarRegularPlainStyle btnTutorial03 = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial03 == null) {
        break missingId;
      }

      id = R.id.btnTutorial04;
      ButtonMovistarRegularPlainStyle btnTutorial04 = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial04 == null) {
        break missingId;
      }

      id = R.id.btnTutorial04b;
      ButtonMovistarRegularPlainStyle btnTutorial04b = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial04b == null) {
        break missingId;
      }

      id = R.id.btnTutorial05;
      ButtonMovistarRegularPlainStyle btnTutorial05 = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial05 == null) {
        break missingId;
      }

      id = R.id.btnTutorial06;
      ButtonMovistarRegularPlainStyle btnTutorial06 = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial06 == null) {
        break missingId;
      }

      id = R.id.btnTutorial07;
      ButtonMovistarRegularPlainStyle btnTutorial07 = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial07 == null) {
        break missingId;
      }

      id = R.id.btnTutorial08;
      ButtonMovistarRegularPlainStyle btnTutorial08 = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial08 == null) {
        break missingId;
      }

      id = R.id.btnTutorial09;
      ButtonMovistarRegularPlainStyle btnTutorial09 = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial09 == null) {
        break missingId;
      }

      id = R.id.btnTutorial10;
      ButtonMovistarRegularPlainStyle btnTutorial10 = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial10 == null) {
        break missingId;
      }

      id = R.id.btnTutorialFinal;
      ButtonMovistarRegularPlainStyle btnTutorialFinal = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorialFinal == null) {
        break missingId;
      }

      id = R.id.emojiA;
      ImageView emojiA = ViewBindings.findChildViewById(rootView, id);
      if (emojiA == null) {
        break missingId;
      }

      id = R.id.emojiB;
      ImageView emojiB = ViewBindings.findChildViewById(rootView, id);
      if (emojiB == null) {
        break missingId;
      }

      id = R.id.emojiC;
      ImageView emojiC = ViewBindings.findChildViewById(rootView, id);
      if (emojiC == null) {
        break missingId;
      }

      id = R.id.onboardingScroll;
      NestedScrollView onboardingScroll = ViewBindings.findChildViewById(rootView, id);
      if (onboardingScroll == null) {
        break missingId;
      }

      id = R.id.option01btaken;
      TextViewMovistarRegular option01btaken = ViewBindings.findChildViewById(rootView, id);
      if (option01btaken == null) {
        break missingId;
      }

      id = R.id.option01taken;
      TextViewMovistarRegular option01taken = ViewBindings.findChildViewById(rootView, id);
      if (option01taken == null) {
        break missingId;
      }

      id = R.id.option02taken;
      TextViewMovistarRegular option02taken = ViewBindings.findChildViewById(rootView, id);
      if (option02taken == null) {
        break missingId;
      }

      id = R.id.option04btaken;
      TextViewMovistarRegular option04btaken = ViewBindings.findChildViewById(rootView, id);
      if (option04btaken == null) {
        break missingId;
      }

      id = R.id.option04taken;
      TextViewMovistarRegular option04taken = ViewBindings.findChildViewById(rootView, id);
      if (option04taken == null) {
        break missingId;
      }

      id = R.id.option05taken;
      TextViewMovistarRegular option05taken = ViewBindings.findChildViewById(rootView, id);
      if (option05taken == null) {
        break missingId;
      }

      id = R.id.option07taken;
      TextViewMovistarRegular option07taken = ViewBindings.findChildViewById(rootView, id);
      if (option07taken == null) {
        break missingId;
      }

      id = R.id.option09taken;
      TextViewMovistarRegular option09taken = ViewBindings.findChildViewById(rootView, id);
      if (option09taken == null) {
        break missingId;
      }

      // Lookups follow the field order rather than the layout's visual order, so when several IDs
      // are missing, this sequence decides which one is reported.
      id = R.id.step01;
      TextViewMovistarRegular step01 = ViewBindings.findChildViewById(rootView, id);
      if (step01 == null) {
        break missingId;
      }

      id = R.id.step02;
      TextViewMovistarRegular step02 = ViewBindings.findChildViewById(rootView, id);
      if (step02 == null) {
        break missingId;
      }

      id = R.id.step03;
      TextViewMovistarRegular step03 = ViewBindings.findChildViewById(rootView, id);
      if (step03 == null) {
        break missingId;
      }

      id = R.id.step04;
      TextViewMovistarRegular step04 = ViewBindings.findChildViewById(rootView, id);
      if (step04 == null) {
        break missingId;
      }

      id = R.id.step04b;
      TextViewMovistarRegular step04b = ViewBindings.findChildViewById(rootView, id);
      if (step04b == null) {
        break missingId;
      }

      // step05 is looked up as a RelativeLayout while its neighbours are text views. Changing its
      // type in the layout means changing the field, the constructor parameter and this local
      // together.
      id = R.id.step05;
      RelativeLayout step05 = ViewBindings.findChildViewById(rootView, id);
      if (step05 == null) {
        break missingId;
      }

      id = R.id.step05b;
      RelativeLayout step05b = ViewBindings.findChildViewById(rootView, id);
      if (step05b == null) {
        break missingId;
      }

      id = R.id.step05text;
      TextViewMovistarRegular step05text = ViewBindings.findChildViewById(rootView, id);
      if (step05text == null) {
        break missingId;
      }

      id = R.id.step06;
      TextViewMovistarRegular step06 = ViewBindings.findChildViewById(rootView, id);
      if (step06 == null) {
        break missingId;
      }

      id = R.id.step07;
      RelativeLayout step07 = ViewBindings.findChildViewById(rootView, id);
      if (step07 == null) {
        break missingId;
      }

      id = R.id.step07textA;
      TextViewMovistarRegular step07textA = ViewBindings.findChildViewById(rootView, id);
      if (step07textA == null) {
        break missingId;
      }

      id = R.id.step07textB;
      TextViewMovistarRegular step07textB = ViewBindings.findChildViewById(rootView, id);
      if (step07textB == null) {
        break missingId;
      }

      id = R.id.step08;
      TextViewMovistarRegular step08 = ViewBindings.findChildViewById(rootView, id);
      if (step08 == null) {
        break missingId;
      }

      id = R.id.step09;
      TextViewMovistarRegular step09 = ViewBindings.findChildViewById(rootView, id);
      if (step09 == null) {
        break missingId;
      }

      id = R.id.step10;
      TextViewMovistarRegular step10 = ViewBindings.findChildViewById(rootView, id);
      if (step10 == null) {
        break missingId;
      }

      id = R.id.step11;
      TextViewMovistarRegular step11 = ViewBindings.findChildViewById(rootView, id);
      if (step11 == null) {
        break missingId;
      }

      id = R.id.step12;
      TextViewMovistarRegular step12 = ViewBindings.findChildViewById(rootView, id);
      if (step12 == null) {
        break missingId;
      }

      id = R.id.step13;
      TextViewMovistarRegular step13 = ViewBindings.findChildViewById(rootView, id);
      if (step13 == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all 49 views were found.
      id = R.id.step14;
      TextViewMovistarRegular step14 = ViewBindings.findChildViewById(rootView, id);
      if (step14 == null) {
        break missingId;
      }

      // The root has not been cast before this point, so a root that is not a LinearLayout passes
      // every lookup and fails only here.
      return new ActivityOnboardingBinding((LinearLayout) rootView, block00, block01, block02,
          block03, block04, btnTutorial01, btnTutorial01b, btnTutorial02, btnTutorial03,
          btnTutorial04, btnTutorial04b, btnTutorial05, btnTutorial06, btnTutorial07, btnTutorial08,
          btnTutorial09, btnTutorial10, btnTutorialFinal, emojiA, emojiB, emojiC, onboardingScroll,
          option01btaken, option01taken, option02taken, option04btaken, option04taken, option05taken,
          option07taken, option09taken, step01, step02, step03, step04, step04b, step05, step05b,
          step05text, step06, step07, step07textA, step07textB, step08, step09, step10, step11,
          step12, step13, step14);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its package-qualified
    // name, ending in id/step05 when that lookup failed, so the message names the view instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is thrown, so callers of bind and inflate are not forced to handle
    // it. A mismatched layout fails at binding time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
