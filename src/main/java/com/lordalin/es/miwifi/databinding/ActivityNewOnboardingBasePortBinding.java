/*
 * Binds the views of the onboarding layout resource to typed final fields, so callers can reach
 * each one without looking it up again. The two inflate overloads build the view tree from the
 * layout and can attach it to a parent, then pass the root to bind. bind looks up every required
 * child by id in a fixed order. It either builds the binding from all the views it found or
 * throws, naming the first id it could not find. The root must be a LinearLayout because bind
 * casts it, and a binding's references never change after construction.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.GifImageView;
import customViews.TextViewMovistarRegular;

/**
 * Implements ViewBinding so generic code can reach the inflated root through getRoot. Each public
 * field is final and non-null, because instances are only created by bind after every lookup has
 * succeeded.
 */
public final class ActivityNewOnboardingBasePortBinding implements ViewBinding {
  /**
   * Private, with getRoot as its only accessor. It is typed LinearLayout because bind casts the
   * root to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewMovistarRegular BPOInstruction1;

  @NonNull
  public final TextViewMovistarRegular BPOWelcome;

  @NonNull
  public final GifImageView GifBasePortAC2;

  @NonNull
  public final RelativeLayout RLrepeaterPicked;

  @NonNull
  public final RelativeLayout RLrepeaterPicked2;

  /**
   * Filled from the id RLrepeaterPicked_4, with an underscore, while RLrepeaterPicked41 below is
   * filled from the id RLrepeaterPicked4. The field names alone do not show which id each one
   * holds.
   */
  @NonNull
  public final RelativeLayout RLrepeaterPicked4;

  /**
   * Filled from the id RLrepeaterPicked4, without an underscore. The 1 at the end of the field
   * name keeps it apart from the field RLrepeaterPicked4, which is bound to RLrepeaterPicked_4.
   */
  @NonNull
  public final RelativeLayout RLrepeaterPicked41;

  @NonNull
  public final RelativeLayout RLrepeaterPicked5;

  /**
   * Filled from the id RLrepeaterPicked_6. The underscore is dropped in the field name.
   */
  @NonNull
  public final RelativeLayout RLrepeaterPicked6;

  @NonNull
  public final RelativeLayout RLrepeaterPickedFinal;

  /**
   * Filled from the id allDoneSmartWifi_2.
   */
  @NonNull
  public final TextViewMovistarRegular allDoneSmartWifi2;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnConfirmed;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnFinished;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorialGetStarted;

  @NonNull
  public final GifImageView gifWifi;

  @NonNull
  public final GifImageView gifWifiRep;

  @NonNull
  public final GifImageView gifWifiRep2;

  @NonNull
  public final GifImageView gifWifiRep3;

  @NonNull
  public final GifImageView gifWifiRepFinal;

  @NonNull
  public final NestedScrollView onboardingScroll;

  @NonNull
  public final TextViewMovistarRegular optionGetStartedTaken;

  @NonNull
  public final RelativeLayout repeaterBlock;

  @NonNull
  public final TextViewMovistarRegular repeaterDone1;

  @NonNull
  public final TextViewMovistarRegular repeaterDone2;

  @NonNull
  public final TextViewMovistarRegular repeaterDone3;

  @NonNull
  public final TextViewMovistarRegular repeaterDone3b;

  @NonNull
  public final TextViewMovistarRegular repeaterDone3c;

  @NonNull
  public final TextViewMovistarRegular repeaterDone4;

  @NonNull
  public final TextViewMovistarRegular repeaterDone5;

  /**
   * Each repeaterPicked field from here on is filled from the matching underscore id, for example
   * repeaterPicked_0. These are text views and are separate from the RLrepeaterPicked layouts
   * above.
   */
  @NonNull
  public final TextViewMovistarRegular repeaterPicked0;

  @NonNull
  public final TextViewMovistarRegular repeaterPicked1;

  @NonNull
  public final TextViewMovistarRegular repeaterPicked2;

  @NonNull
  public final TextViewMovistarRegular repeaterPicked3;

  @NonNull
  public final TextViewMovistarRegular repeaterPicked3b;

  /**
   * Filled from repeaterPicked_4, a text view. This is a different id from RLrepeaterPicked_4,
   * which fills the RelativeLayout field RLrepeaterPicked4.
   */
  @NonNull
  public final TextViewMovistarRegular repeaterPicked4;

  @NonNull
  public final TextViewMovistarRegular repeaterPicked4c;

  @NonNull
  public final TextViewMovistarRegular repeaterPicked5;

  @NonNull
  public final TextViewMovistarRegular repeaterPicked6;

  /**
   * Private, so bind is the only way to get an instance. Its parameter order must match the
   * argument list in bind exactly: adding or removing a view means editing the field, this
   * signature, the assignment and that call together.
   */
  private ActivityNewOnboardingBasePortBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewMovistarRegular BPOInstruction1, @NonNull TextViewMovistarRegular BPOWelcome,
      @NonNull GifImageView GifBasePortAC2, @NonNull RelativeLayout RLrepeaterPicked,
      @NonNull RelativeLayout RLrepeaterPicked2, @NonNull RelativeLayout RLrepeaterPicked4,
      @NonNull RelativeLayout RLrepeaterPicked41, @NonNull RelativeLayout RLrepeaterPicked5,
      @NonNull RelativeLayout RLrepeaterPicked6, @NonNull RelativeLayout RLrepeaterPickedFinal,
      @NonNull TextViewMovistarRegular allDoneSmartWifi2,
      @NonNull ButtonMovistarRegularPlainStyle btnConfirmed,
      @NonNull ButtonMovistarRegularPlainStyle btnFinished,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorialGetStarted, @NonNull GifImageView gifWifi,
      @NonNull GifImageView gifWifiRep, @NonNull GifImageView gifWifiRep2,
      @NonNull GifImageView gifWifiRep3, @NonNull GifImageView gifWifiRepFinal,
      @NonNull NestedScrollView onboardingScroll,
      @NonNull TextViewMovistarRegular optionGetStartedTaken,
      @NonNull RelativeLayout repeaterBlock, @NonNull TextViewMovistarRegular repeaterDone1,
      @NonNull TextViewMovistarRegular repeaterDone2, @NonNull TextViewMovistarRegular repeaterDone3,
      @NonNull TextViewMovistarRegular repeaterDone3b,
      @NonNull TextViewMovistarRegular repeaterDone3c,
      @NonNull TextViewMovistarRegular repeaterDone4,
      @NonNull TextViewMovistarRegular repeaterDone5,
      @NonNull TextViewMovistarRegular repeaterPicked0,
      @NonNull TextViewMovistarRegular repeaterPicked1,
      @NonNull TextViewMovistarRegular repeaterPicked2,
      @NonNull TextViewMovistarRegular repeaterPicked3,
      @NonNull TextViewMovistarRegular repeaterPicked3b,
      @NonNull TextViewMovistarRegular repeaterPicked4,
      @NonNull TextViewMovistarRegular repeaterPicked4c,
      @NonNull TextViewMovistarRegular repeaterPicked5,
      @NonNull TextViewMovistarRegular repeaterPicked6) {
    // Each final field is assigned exactly once here. The views are stored as given, with no
    // further checks, because bind has already rejected nulls.
    this.rootView = rootView;
    this.BPOInstruction1 = BPOInstruction1;
    this.BPOWelcome = BPOWelcome;
    this.GifBasePortAC2 = GifBasePortAC2;
    this.RLrepeaterPicked = RLrepeaterPicked;
    this.RLrepeaterPicked2 = RLrepeaterPicked2;
    this.RLrepeaterPicked4 = RLrepeaterPicked4;
    this.RLrepeaterPicked41 = RLrepeaterPicked41;
    this.RLrepeaterPicked5 = RLrepeaterPicked5;
    this.RLrepeaterPicked6 = RLrepeaterPicked6;
    this.RLrepeaterPickedFinal = RLrepeaterPickedFinal;
    this.allDoneSmartWifi2 = allDoneSmartWifi2;
    this.btnConfirmed = btnConfirmed;
    this.btnFinished = btnFinished;
    this.btnTutorialGetStarted = btnTutorialGetStarted;
    this.gifWifi = gifWifi;
    this.gifWifiRep = gifWifiRep;
    this.gifWifiRep2 = gifWifiRep2;
    this.gifWifiRep3 = gifWifiRep3;
    this.gifWifiRepFinal = gifWifiRepFinal;
    this.onboardingScroll = onboardingScroll;
    this.optionGetStartedTaken = optionGetStartedTaken;
    this.repeaterBlock = repeaterBlock;
    this.repeaterDone1 = repeaterDone1;
    this.repeaterDone2 = repeaterDone2;
    this.repeaterDone3 = repeaterDone3;
    this.repeaterDone3b = repeaterDone3b;
    this.repeaterDone3c = repeaterDone3c;
    this.repeaterDone4 = repeaterDone4;
    this.repeaterDone5 = repeaterDone5;
    this.repeaterPicked0 = repeaterPicked0;
    this.repeaterPicked1 = repeaterPicked1;
    this.repeaterPicked2 = repeaterPicked2;
    this.repeaterPicked3 = repeaterPicked3;
    this.repeaterPicked3b = repeaterPicked3b;
    this.repeaterPicked4 = repeaterPicked4;
    this.repeaterPicked4c = repeaterPicked4c;
    this.repeaterPicked5 = repeaterPicked5;
    this.repeaterPicked6 = repeaterPicked6;
  }

  /**
   * Returns the same view that was passed to bind. When the binding was made with attachToParent
   * set to true, this view is also already a child of that parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root's layout parameters from the XML are not
   * resolved against any container. The caller must add the root to a view hierarchy itself,
   * typically through setContentView(getRoot()).
   */
  @NonNull
  public static ActivityNewOnboardingBasePortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. Otherwise the parent is only used to
   * generate the root's layout parameters and, when asked, to receive the root.
   */
  @NonNull
  public static ActivityNewOnboardingBasePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false. LayoutInflater would otherwise return the
    // parent rather than the layout's root, and bind needs the LinearLayout root. Attaching is
    // done by hand below instead.
    View root = inflater.inflate(R.layout.activity_new_onboarding_base_port, parent, false);
    // If attachToParent is true with a null parent, addView is called on null and throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a required view is missing, the exception is thrown while the
    // root is already in the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries all the required ids. The root must still be a
   * LinearLayout, otherwise the cast at construction throws a ClassCastException after all lookups
   * have passed.
   */
  @NonNull
  public static ActivityNewOnboardingBasePortBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in declaration order and stop at the first null. If several views are missing,
    // only the earliest id in this sequence is reported, and the ones after it are never looked
    // up.
    missingId: {
      // findChildViewById returns null when no descendant of rootView has the id. Its result is
      // cast to the local variable's type, so a view of the wrong class under this id throws a
      // ClassCastException here rather than reaching the missing-id path.
      id = R.id.BPOInstruction1;
      TextViewMovistarRegular BPOInstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (BPOInstruction1 == null) {
        break missingId;
      }

      id = R.id.BPOWelcome;
      TextViewMovistarRegular BPOWelcome = ViewBindings.findChildViewById(rootView, id);
      if (BPOWelcome == null) {
        break missingId;
      }

      id = R.id.GifBasePortAC2;
      GifImageView GifBasePortAC2 = ViewBindings.findChildViewById(rootView, id);
      if (GifBasePortAC2 == null) {
        break missingId;
      }

      id = R.id.RLrepeaterPicked;
      RelativeLayout RLrepeaterPicked = ViewBindings.findChildViewById(rootView, id);
      if (RLrepeaterPicked == null) {
        break missingId;
      }

      id = R.id.RLrepeaterPicked2;
      RelativeLayout RLrepeaterPicked2 = ViewBindings.findChildViewById(rootView, id);
      if (RLrepeaterPicked2 == null) {
        break missingId;
      }

      // The id with the underscore goes into the RelativeLayout field RLrepeaterPicked4. The next
      // lookup, for the id without an underscore, fills RLrepeaterPicked41.
      id = R.id.RLrepeaterPicked_4;
      RelativeLayout RLrepeaterPicked4 = ViewBindings.findChildViewById(rootView, id);
      if (RLrepeaterPicked4 == null) {
        break missingId;
      }

      id = R.id.RLrepeaterPicked4;
      RelativeLayout RLrepeaterPicked41 = ViewBindings.findChildViewById(rootView, id);
      if (RLrepeaterPicked41 == null) {
        break missingId;
      }

      id = R.id.RLrepeaterPicked5;
      RelativeLayout RLrepeaterPicked5 = ViewBindings.findChildViewById(rootView, id);
      if (RLrepeaterPicked5 == null) {
        break missingId;
      }

      // The underscore id RLrepeaterPicked_6 fills the field RLrepeaterPicked6.
      id = R.id.RLrepeaterPicked_6;
      RelativeLayout RLrepeaterPicked6 = ViewBindings.findChildViewById(rootView, id);
      if (RLrepeaterPicked6 == null) {
        break missingId;
      }

      id = R.id.RLrepeaterPickedFinal;
      RelativeLayout RLrepeaterPickedFinal = ViewBindings.findChildViewById(rootView, id);
      if (RLrepeaterPickedFinal == null) {
        break missingId;
      }

      // The underscore id allDoneSmartWifi_2 fills the field allDoneSmartWifi2.
      id = R.id.allDoneSmartWifi_2;
      TextViewMovistarRegular allDoneSmartWifi2 = ViewBindings.findChildViewById(rootView, id);
      if (allDoneSmartWifi2 == null) {
        break missingId;
      }

      id = R.id.btnConfirmed;
      ButtonMovistarRegularPlainStyle btnConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmed == null) {
        break missingId;
      }

      id = R.id.btnFinished;
      ButtonMovistarRegularPlainStyle btnFinished = ViewBindings.findChildViewById(rootView, id);
      if (btnFinished == null) {
        break missingId;
      }

      id = R.id.btnTutorialGetStarted;
      ButtonMovistarRegularPlainStyle btnTutorialGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorialGetStarted == null) {
        break missingId;
      }

      id = R.id.gifWifi;
      GifImageView gifWifi = ViewBindings.findChildViewById(rootView, id);
      if (gifWifi == null) {
        break missingId;
      }

      id = R.id.gifWifiRep;
      GifImageView gifWifiRep = ViewBindings.findChildViewById(rootView, id);
      if (gifWifiRep == null) {
        break missingId;
      }

      id = R.id.gifWifiRep2;
      GifImageView gifWifiRep2 = ViewBindings.findChildViewById(rootView, id);
      if (gifWifiRep2 == null) {
        break missingId;
      }

      id = R.id.gifWifiRep3;
      GifImageView gifWifiRep3 = ViewBindings.findChildViewById(rootView, id);
      if (gifWifiRep3 == null) {
        break missingId;
      }

      id = R.id.gifWifiRepFinal;
      GifImageView gifWifiRepFinal = ViewBindings.findChildViewById(rootView, id);
      if (gifWifiRepFinal == null) {
        break missingId;
      }

      // The scroll view is only checked for presence. Views nested inside it are found by their
      // own lookups, because the search covers the whole subtree and not just direct children.
      id = R.id.onboardingScroll;
      NestedScrollView onboardingScroll = ViewBindings.findChildViewById(rootView, id);
      if (onboardingScroll == null) {
        break missingId;
      }

      id = R.id.optionGetStartedTaken;
      TextViewMovistarRegular optionGetStartedTaken = ViewBindings.findChildViewById(rootView, id);
      if (optionGetStartedTaken == null) {
        break missingId;
      }

      id = R.id.repeaterBlock;
      RelativeLayout repeaterBlock = ViewBindings.findChildViewById(rootView, id);
      if (repeaterBlock == null) {
        break missingId;
      }

      id = R.id.repeaterDone1;
      TextViewMovistarRegular repeaterDone1 = ViewBindings.findChildViewById(rootView, id);
      if (repeaterDone1 == null) {
        break missingId;
      }

      id = R.id.repeaterDone2;
      TextViewMovistarRegular repeaterDone2 = ViewBindings.findChildViewById(rootView, id);
      if (repeaterDone2 == null) {
        break missingId;
      }

      id = R.id.repeaterDone3;
      TextViewMovistarRegular repeaterDone3 = ViewBindings.findChildViewById(rootView, id);
      if (repeaterDone3 == null) {
        break missingId;
      }

      id = R.id.repeaterDone3b;
      TextViewMovistarRegular repeaterDone3b = ViewBindings.findChildViewById(rootView, id);
      if (repeaterDone3b == null) {
        break missingId;
      }

      id = R.id.repeaterDone3c;
      TextViewMovistarRegular repeaterDone3c = ViewBindings.findChildViewById(rootView, id);
      if (repeaterDone3c == null) {
        break missingId;
      }

      id = R.id.repeaterDone4;
      TextViewMovistarRegular repeaterDone4 = ViewBindings.findChildViewById(rootView, id);
      if (repeaterDone4 == null) {
        break missingId;
      }

      id = R.id.repeaterDone5;
      TextViewMovistarRegular repeaterDone5 = ViewBindings.findChildViewById(rootView, id);
      if (repeaterDone5 == null) {
        break missingId;
      }

      // From here on the underscore ids repeaterPicked_N fill the text view fields
      // repeaterPickedN. repeaterPicked_4 below is a text view and is not the same id as the
      // layout RLrepeaterPicked_4.
      id = R.id.repeaterPicked_0;
      TextViewMovistarRegular repeaterPicked0 = ViewBindings.findChildViewById(rootView, id);
      if (repeaterPicked0 == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_1;
      TextViewMovistarRegular repeaterPicked1 = ViewBindings.findChildViewById(rootView, id);
      if (repeaterPicked1 == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_2;
      TextViewMovistarRegular repeaterPicked2 = ViewBindings.findChildViewById(rootView, id);
      if (repeaterPicked2 == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_3;
      TextViewMovistarRegular repeaterPicked3 = ViewBindings.findChildViewById(rootView, id);
      if (repeaterPicked3 == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_3b;
      TextViewMovistarRegular repeaterPicked3b = ViewBindings.findChildViewById(rootView, id);
      if (repeaterPicked3b == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_4;
      TextViewMovistarRegular repeaterPicked4 = ViewBindings.findChildViewById(rootView, id);
      if (repeaterPicked4 == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_4c;
      TextViewMovistarRegular repeaterPicked4c = ViewBindings.findChildViewById(rootView, id);
      if (repeaterPicked4c == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_5;
      TextViewMovistarRegular repeaterPicked5 = ViewBindings.findChildViewById(rootView, id);
      if (repeaterPicked5 == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_6;
      TextViewMovistarRegular repeaterPicked6 = ViewBindings.findChildViewById(rootView, id);
      if (repeaterPicked6 == null) {
        break missingId;
      }

      // Reached only if none of the lookups above broke out of the block, so every argument is
      // non-null. The arguments follow the constructor's parameter order, and the names at
      // positions 6 and 7 map to the ids RLrepeaterPicked_4 and RLrepeaterPicked4 respectively.
      return new ActivityNewOnboardingBasePortBinding((LinearLayout) rootView, BPOInstruction1,
          BPOWelcome, GifBasePortAC2, RLrepeaterPicked, RLrepeaterPicked2, RLrepeaterPicked4,
          RLrepeaterPicked41, RLrepeaterPicked5, RLrepeaterPicked6, RLrepeaterPickedFinal,
          allDoneSmartWifi2, btnConfirmed, btnFinished, btnTutorialGetStarted, gifWifi, gifWifiRep,
          gifWifiRep2, gifWifiRep3, gifWifiRepFinal, onboardingScroll, optionGetStartedTaken,
          repeaterBlock, repeaterDone1, repeaterDone2, repeaterDone3, repeaterDone3b, repeaterDone3c,
          repeaterDone4, repeaterDone5, repeaterPicked0, repeaterPicked1, repeaterPicked2,
          repeaterPicked3, repeaterPicked3b, repeaterPicked4, repeaterPicked4c, repeaterPicked5,
          repeaterPicked6);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // that integer into the package:type/entry form. For example, a missing finish button gives a
    // name ending in id/btnFinished, which makes the message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an unchecked exception and never a partially filled binding. The message is
    // the fixed prefix followed by the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
