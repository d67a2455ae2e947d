/*
 * Gives typed field access to the views of the activity_base_port_onboarding layout, so callers
 * reach each view by field instead of looking it up by id. A caller gets an instance from inflate,
 * which builds the layout and passes its root to bind, or by calling bind directly on a view tree
 * already built from that layout. bind looks up every id the binding needs under the root, in a
 * fixed order. It calls the private constructor only after all of them are found, so no instance
 * exists with a null field. If any id is absent, no binding is created and a NullPointerException
 * names the first id not found.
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

import customViews.GifImageView;
import customViews.TextViewMovistarRegular;

/**
 * Every public field is final and is set once by the constructor, so a binding keeps pointing at
 * the same view objects for its whole life; a fresh view tree needs a fresh call to bind.
 */
public final class ActivityBasePortOnboardingBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, reached through getRoot. bind casts the root it is given to
   * LinearLayout, so the layout's outermost element must be a LinearLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names do not always match layout ids, so check bind for the id each field comes from.
   * For example, repeaterPicked0 is read from R.id.repeaterPicked_0, while this field reads
   * R.id.BPOInstruction1 under its own name.
   */
  @NonNull
  public final TextViewMovistarRegular BPOInstruction1;

  @NonNull
  public final TextViewMovistarRegular BPOInstruction2;

  @NonNull
  public final TextViewMovistarRegular BPOInstruction2b;

  @NonNull
  public final TextViewMovistarRegular BPOWelcome;

  /**
   * Read from R.id.RLrepeaterPicked, the id with no suffix, while several sibling fields below
   * take ids whose spelling differs from the field name.
   */
  @NonNull
  public final RelativeLayout RLrepeaterPicked;

  @NonNull
  public final RelativeLayout RLrepeaterPicked2;

  /**
   * Read from R.id.RLrepeaterPicked_4, with the underscore, not from R.id.RLrepeaterPicked4; that
   * second id feeds RLrepeaterPicked41 instead.
   */
  @NonNull
  public final RelativeLayout RLrepeaterPicked4;

  /**
   * Holds the view with id R.id.RLrepeaterPicked4. Its name differs from the field above only by
   * the trailing 1, so the two fields are easy to swap when editing code that uses them.
   */
  @NonNull
  public final RelativeLayout RLrepeaterPicked41;

  @NonNull
  public final RelativeLayout RLrepeaterPicked5;

  /**
   * Read from R.id.RLrepeaterPicked_6, with an underscore, although the neighbouring
   * RLrepeaterPicked5 reads R.id.RLrepeaterPicked5 without one; renaming either id in the layout
   * makes bind fail on that lookup.
   */
  @NonNull
  public final RelativeLayout RLrepeaterPicked6;

  @NonNull
  public final RelativeLayout RLrepeaterPickedFinal;

  /**
   * This field and the other RLsmartWifiPicked fields are read from ids spelled with an underscore
   * before the suffix, such as R.id.RLsmartWifiPicked_2 and R.id.RLsmartWifiPicked_2b.
   */
  @NonNull
  public final RelativeLayout RLsmartWifiPicked2;

  @NonNull
  public final RelativeLayout RLsmartWifiPicked2b;

  @NonNull
  public final RelativeLayout RLsmartWifiPicked4;

  @NonNull
  public final RelativeLayout RLsmartWifiPicked8;

  @NonNull
  public final RelativeLayout RLsmartWifiPicked9;

  @NonNull
  public final TextViewMovistarRegular allDoneRepeater;

  /**
   * Read from R.id.allDoneSmartWifi_2; the field drops the underscore that the id keeps.
   */
  @NonNull
  public final TextViewMovistarRegular allDoneSmartWifi2;

  @NonNull
  public final RelativeLayout blockFirstSelectionOptions;

  @NonNull
  public final TextViewMovistarRegular btnConfirmed;

  @NonNull
  public final TextViewMovistarRegular btnFinished;

  @NonNull
  public final TextViewMovistarRegular btnRepeater;

  @NonNull
  public final TextViewMovistarRegular btnSmartWifi;

  @NonNull
  public final TextViewMovistarRegular btnTutorialGetStarted;

  /**
   * One of several RelativeLayout fields; bind checks only that a view with the id exists and is a
   * RelativeLayout, not where it sits in the tree.
   */
  @NonNull
  public final RelativeLayout firstChoicesBlock;

  /**
   * GifImageView comes from the app's customViews package. bind assigns each lookup straight to
   * this type, so a view with this id but a different class throws ClassCastException during bind.
   */
  @NonNull
  public final GifImageView gifBasePort;

  @NonNull
  public final GifImageView gifBasePortAC;

  @NonNull
  public final GifImageView gifBasePortAC2;

  @NonNull
  public final GifImageView gifBasePortEth;

  @NonNull
  public final GifImageView gifFinalTutorial;

  @NonNull
  public final GifImageView gifOld2Ghz;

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

  /**
   * The NestedScrollView is a required view like all the others here; bind fails if
   * R.id.onboardingScroll is missing.
   */
  @NonNull
  public final NestedScrollView onboardingScroll;

  @NonNull
  public final TextViewMovistarRegular optionGetStartedTaken;

  @NonNull
  public final TextViewMovistarRegular optionRepeaterTaken;

  /**
   * The lowercase t in optionSmartWifitaken matches the id R.id.optionSmartWifitaken exactly, so
   * renaming the id to fix the casing changes this field's name too.
   */
  @NonNull
  public final TextViewMovistarRegular optionSmartWifitaken;

  /**
   * repeaterBlock and smartWifiBlock are RelativeLayout fields read from ids identical to their
   * names.
   */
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
   * The repeaterPicked fields read underscore ids, from R.id.repeaterPicked_0 up to
   * R.id.repeaterPicked_6, with R.id.repeaterPicked_3b and R.id.repeaterPicked_4c for the lettered
   * ones. The repeaterDone fields above use ids identical to their names.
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

  @NonNull
  public final TextViewMovistarRegular repeaterPicked4;

  @NonNull
  public final TextViewMovistarRegular repeaterPicked4c;

  @NonNull
  public final TextViewMovistarRegular repeaterPicked5;

  @NonNull
  public final TextViewMovistarRegular repeaterPicked6;

  @NonNull
  public final RelativeLayout smartWifiBlock;

  /**
   * The smartWifiDone fields map one to one onto ids of the same spelling, R.id.smartWifiDone1
   * through R.id.smartWifiDone8.
   */
  @NonNull
  public final TextViewMovistarRegular smartWifiDone1;

  @NonNull
  public final TextViewMovistarRegular smartWifiDone2;

  @NonNull
  public final TextViewMovistarRegular smartWifiDone3;

  @NonNull
  public final TextViewMovistarRegular smartWifiDone4;

  @NonNull
  public final TextViewMovistarRegular smartWifiDone5;

  @NonNull
  public final TextViewMovistarRegular smartWifiDone6;

  @NonNull
  public final TextViewMovistarRegular smartWifiDone7;

  @NonNull
  public final TextViewMovistarRegular smartWifiDone8;

  /**
   * The smartWifiPicked fields read underscore ids, for example R.id.smartWifiPicked_0 for
   * smartWifiPicked0 and R.id.smartWifiPicked_2b for smartWifiPicked2b.
   */
  @NonNull
  public final TextViewMovistarRegular smartWifiPicked0;

  @NonNull
  public final TextViewMovistarRegular smartWifiPicked1;

  @NonNull
  public final TextViewMovistarRegular smartWifiPicked2;

  @NonNull
  public final TextViewMovistarRegular smartWifiPicked2b;

  @NonNull
  public final TextViewMovistarRegular smartWifiPicked4;

  @NonNull
  public final TextViewMovistarRegular smartWifiPicked4b;

  @NonNull
  public final TextViewMovistarRegular smartWifiPicked5;

  @NonNull
  public final TextViewMovistarRegular smartWifiPicked6;

  @NonNull
  public final TextViewMovistarRegular smartWifiPicked7;

  @NonNull
  public final TextViewMovistarRegular smartWifiPicked8;

  @NonNull
  public final TextViewMovistarRegular smartWifiPicked9;

  /**
   * Private, so instances come only from bind, which passes views it has already found. Arguments
   * are positional and many share a type, so bind's return statement must list them in exactly
   * this parameter order. A swap still compiles but puts the wrong view in a field.
   */
  private ActivityBasePortOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewMovistarRegular BPOInstruction1,
      @NonNull TextViewMovistarRegular BPOInstruction2,
      @NonNull TextViewMovistarRegular BPOInstruction2b,
      @NonNull TextViewMovistarRegular BPOWelcome, @NonNull RelativeLayout RLrepeaterPicked,
      @NonNull RelativeLayout RLrepeaterPicked2, @NonNull RelativeLayout RLrepeaterPicked4,
      @NonNull RelativeLayout RLrepeaterPicked41, @NonNull RelativeLayout RLrepeaterPicked5,
      @NonNull RelativeLayout RLrepeaterPicked6, @NonNull RelativeLayout RLrepeaterPickedFinal,
      @NonNull RelativeLayout RLsmartWifiPicked2, @NonNull RelativeLayout RLsmartWifiPicked2b,
      @NonNull RelativeLayout RLsmartWifiPicked4, @NonNull RelativeLayout RLsmartWifiPicked8,
      @NonNull RelativeLayout RLsmartWifiPicked9, @NonNull TextViewMovistarRegular allDoneRepeater,
      @NonNull TextViewMovistarRegular allDoneSmartWifi2,
      @NonNull RelativeLayout blockFirstSelectionOptions,
      @NonNull TextViewMovistarRegular btnConfirmed, @NonNull TextViewMovistarRegular btnFinished,
      @NonNull TextViewMovistarRegular btnRepeater, @NonNull TextViewMovistarRegular btnSmartWifi,
      @NonNull TextViewMovistarRegular btnTutorialGetStarted,
      @NonNull RelativeLayout firstChoicesBlock, @NonNull GifImageView gifBasePort,
      @NonNull GifImageView gifBasePortAC, @NonNull GifImageView gifBasePortAC2,
      @NonNull GifImageView gifBasePortEth, @NonNull GifImageView gifFinalTutorial,
      @NonNull GifImageView gifOld2Ghz, @NonNull GifImageView gifWifi,
      @NonNull GifImageView gifWifiRep, @NonNull GifImageView gifWifiRep2,
      @NonNull GifImageView gifWifiRep3, @NonNull GifImageView gifWifiRepFinal,
      @NonNull NestedScrollView onboardingScroll,
      @NonNull TextViewMovistarRegular optionGetStartedTaken,
      @NonNull TextViewMovistarRegular optionRepeaterTaken,
      @NonNull TextViewMovistarRegular optionSmartWifitaken,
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
      @NonNull TextViewMovistarRegular repeaterPicked6, @NonNull RelativeLayout smartWifiBlock,
      @NonNull TextViewMovistarRegular smartWifiDone1,
      @NonNull TextViewMovistarRegular smartWifiDone2,
      @NonNull TextViewMovistarRegular smartWifiDone3,
      @NonNull TextViewMovistarRegular smartWifiDone4,
      @NonNull TextViewMovistarRegular smartWifiDone5,
      @NonNull TextViewMovistarRegular smartWifiDone6,
      @NonNull TextViewMovistarRegular smartWifiDone7,
      @NonNull TextViewMovistarRegular smartWifiDone8,
      @NonNull TextViewMovistarRegular smartWifiPicked0,
      @NonNull TextViewMovistarRegular smartWifiPicked1,
      @NonNull TextViewMovistarRegular smartWifiPicked2,
      @NonNull TextViewMovistarRegular smartWifiPicked2b,
      @NonNull TextViewMovistarRegular smartWifiPicked4,
      @NonNull TextViewMovistarRegular smartWifiPicked4b,
      @NonNull TextViewMovistarRegular smartWifiPicked5,
      @NonNull TextViewMovistarRegular smartWifiPicked6,
      @NonNull TextViewMovistarRegular smartWifiPicked7,
      @NonNull TextViewMovistarRegular smartWifiPicked8,
      @NonNull TextViewMovistarRegular smartWifiPicked9) {
    // Plain assignments with no checks. The non-null guarantee declared on the fields holds
    // because bind has already rejected every null lookup before calling here.
    this.rootView = rootView;
    this.BPOInstruction1 = BPOInstruction1;
    this.BPOInstruction2 = BPOInstruction2;
    this.BPOInstruction2b = BPOInstruction2b;
    this.BPOWelcome = BPOWelcome;
    this.RLrepeaterPicked = RLrepeaterPicked;
    this.RLrepeaterPicked2 = RLrepeaterPicked2;
    this.RLrepeaterPicked4 = RLrepeaterPicked4;
    this.RLrepeaterPicked41 = RLrepeaterPicked41;
    this.RLrepeaterPicked5 = RLrepeaterPicked5;
    this.RLrepeaterPicked6 = RLrepeaterPicked6;
    this.RLrepeaterPickedFinal = RLrepeaterPickedFinal;
    this.RLsmartWifiPicked2 = RLsmartWifiPicked2;
    this.RLsmartWifiPicked2b = RLsmartWifiPicked2b;
    this.RLsmartWifiPicked4 = RLsmartWifiPicked4;
    this.RLsmartWifiPicked8 = RLsmartWifiPicked8;
    this.RLsmartWifiPicked9 = RLsmartWifiPicked9;
    this.allDoneRepeater = allDoneRepeater;
    this.allDoneSmartWifi2 = allDoneSmartWifi2;
    this.blockFirstSelectionOptions = blockFirstSelectionOptions;
    this.btnConfirmed = btnConfirmed;
    this.btnFinished = btnFinished;
    this.btnRepeater = btnRepeater;
    this.btnSmartWifi = btnSmartWifi;
    this.btnTutorialGetStarted = btnTutorialGetStarted;
    this.firstChoicesBlock = firstChoicesBlock;
    this.gifBasePort = gifBasePort;
    this.gifBasePortAC = gifBasePortAC;
    this.gifBasePortAC2 = gifBasePortAC2;
    this.gifBasePortEth = gifBasePortEth;
    this.gifFinalTutorial = gifFinalTutorial;
    this.gifOld2Ghz = gifOld2Ghz;
    this.gifWifi = gifWifi;
    this.gifWifiRep = gifWifiRep;
    this.gifWifiRep2 = gifWifiRep2;
    this.gifWifiRep3 = gifWifiRep3;
    this.gifWifiRepFinal = gifWifiRepFinal;
    this.onboardingScroll = onboardingScroll;
    this.optionGetStartedTaken = optionGetStartedTaken;
    this.optionRepeaterTaken = optionRepeaterTaken;
    this.optionSmartWifitaken = optionSmartWifitaken;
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
    this.smartWifiBlock = smartWifiBlock;
    this.smartWifiDone1 = smartWifiDone1;
    this.smartWifiDone2 = smartWifiDone2;
    this.smartWifiDone3 = smartWifiDone3;
    this.smartWifiDone4 = smartWifiDone4;
    this.smartWifiDone5 = smartWifiDone5;
    this.smartWifiDone6 = smartWifiDone6;
    this.smartWifiDone7 = smartWifiDone7;
    this.smartWifiDone8 = smartWifiDone8;
    this.smartWifiPicked0 = smartWifiPicked0;
    this.smartWifiPicked1 = smartWifiPicked1;
    this.smartWifiPicked2 = smartWifiPicked2;
    this.smartWifiPicked2b = smartWifiPicked2b;
    this.smartWifiPicked4 = smartWifiPicked4;
    this.smartWifiPicked4b = smartWifiPicked4b;
    this.smartWifiPicked5 = smartWifiPicked5;
    this.smartWifiPicked6 = smartWifiPicked6;
    this.smartWifiPicked7 = smartWifiPicked7;
    this.smartWifiPicked8 = smartWifiPicked8;
    this.smartWifiPicked9 = smartWifiPicked9;
  }

  /**
   * Implements the ViewBinding contract and narrows the return type to LinearLayout, so callers
   * get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Used when the view tree has no parent yet. It passes a null parent and false, so the inflated
   * root is returned unattached and has no parent from which to build LayoutParams for its layout
   * attributes.
   */
  @NonNull
  public static ActivityBasePortOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true, parent.addView is called, and
   * a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityBasePortOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true. With true, LayoutInflater
    // returns the parent instead of the inflated root, and bind needs the layout's own root to
    // cast to LinearLayout. The parent is still passed so the root's layout attributes become
    // LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.activity_base_port_onboarding, parent, false);
    // The root is attached only after inflation, using the LayoutParams built above; addView with
    // one argument places it after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the root may already be inside
    // parent when the NullPointerException leaves this method.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one produced by inflate. Each lookup
   * uses ViewBindings.findChildViewById, which gives null when no view under rootView carries that
   * id, and that null sends control to the failure path.
   */
  @NonNull
  public static ActivityBasePortOnboardingBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // A labelled block lets any lookup jump straight past the rest with break. The success path
    // ends with the return inside the block, so the code after the block runs only on failure.
    missingId: {
      // id is assigned before each lookup, so at any break it holds the id that was just not
      // found. If BPOInstruction1 is found and BPOInstruction2 is not, the break leaves id equal
      // to R.id.BPOInstruction2, and that id is what gets reported.
      id = R.id.BPOInstruction1;
      // findChildViewById is generic, so the cast to TextViewMovistarRegular happens at this
      // assignment. A view with this id of another class throws ClassCastException here instead of
      // taking the missing-view path.
      TextViewMovistarRegular BPOInstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (BPOInstruction1 == null) {
        break missingId;
      }

      id = R.id.BPOInstruction2;
      TextViewMovistarRegular BPOInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (BPOInstruction2 == null) {
        break missingId;
      }

      id = R.id.BPOInstruction2b;
      TextViewMovistarRegular BPOInstruction2b = ViewBindings.findChildViewById(rootView, id);
      if (BPOInstruction2b == null) {
        break missingId;
      }

      id = R.id.BPOWelcome;
      TextViewMovistarRegular BPOWelcome = ViewBindings.findChildViewById(rootView, id);
      if (BPOWelcome == null) {
        break missingId;
      }

      // Lookups run in the order of the field names, with uppercase letters first, so BPO and RL
      // names come before allDone. This order matters only for which id is reported when several
      // are missing: with both btnFinished and gifWifi absent, btnFinished is reported.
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

      // The id has an underscore while the field is RLrepeaterPicked4. The next lookup reads
      // R.id.RLrepeaterPicked4 into RLrepeaterPicked41, so both ids must exist in the layout for
      // bind to succeed.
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

      // Again an underscore id, R.id.RLrepeaterPicked_6, unlike the R.id.RLrepeaterPicked5 lookup
      // just above.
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

      // Every RLsmartWifiPicked lookup uses the underscore form of the id, from
      // RLsmartWifiPicked_2 through RLsmartWifiPicked_9.
      id = R.id.RLsmartWifiPicked_2;
      RelativeLayout RLsmartWifiPicked2 = ViewBindings.findChildViewById(rootView, id);
      if (RLsmartWifiPicked2 == null) {
        break missingId;
      }

      id = R.id.RLsmartWifiPicked_2b;
      RelativeLayout RLsmartWifiPicked2b = ViewBindings.findChildViewById(rootView, id);
      if (RLsmartWifiPicked2b == null) {
        break missingId;
      }

      id = R.id.RLsmartWifiPicked_4;
      RelativeLayout RLsmartWifiPicked4 = ViewBindings.findChildViewById(rootView, id);
      if (RLsmartWifiPicked4 == null) {
        break missingId;
      }

      id = R.id.RLsmartWifiPicked_8;
      RelativeLayout RLsmartWifiPicked8 = ViewBindings.findChildViewById(rootView, id);
      if (RLsmartWifiPicked8 == null) {
        break missingId;
      }

      id = R.id.RLsmartWifiPicked_9;
      RelativeLayout RLsmartWifiPicked9 = ViewBindings.findChildViewById(rootView, id);
      if (RLsmartWifiPicked9 == null) {
        break missingId;
      }

      id = R.id.allDoneRepeater;
      TextViewMovistarRegular allDoneRepeater = ViewBindings.findChildViewById(rootView, id);
      if (allDoneRepeater == null) {
        break missingId;
      }

      // The id keeps its underscore, R.id.allDoneSmartWifi_2, but the value is stored in
      // allDoneSmartWifi2.
      id = R.id.allDoneSmartWifi_2;
      TextViewMovistarRegular allDoneSmartWifi2 = ViewBindings.findChildViewById(rootView, id);
      if (allDoneSmartWifi2 == null) {
        break missingId;
      }

      id = R.id.blockFirstSelectionOptions;
      RelativeLayout blockFirstSelectionOptions = ViewBindings.findChildViewById(rootView, id);
      if (blockFirstSelectionOptions == null) {
        break missingId;
      }

      // The btn fields are read as TextViewMovistarRegular, so any click handling set on them
      // works through the text view rather than a Button type.
      id = R.id.btnConfirmed;
      TextViewMovistarRegular btnConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmed == null) {
        break missingId;
      }

      id = R.id.btnFinished;
      TextViewMovistarRegular btnFinished = ViewBindings.findChildViewById(rootView, id);
      if (btnFinished == null) {
        break missingId;
      }

      id = R.id.btnRepeater;
      TextViewMovistarRegular btnRepeater = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeater == null) {
        break missingId;
      }

      id = R.id.btnSmartWifi;
      TextViewMovistarRegular btnSmartWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnSmartWifi == null) {
        break missingId;
      }

      id = R.id.btnTutorialGetStarted;
      TextViewMovistarRegular btnTutorialGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorialGetStarted == null) {
        break missingId;
      }

      // firstChoicesBlock and blockFirstSelectionOptions are separate ids, and each must be
      // present.
      id = R.id.firstChoicesBlock;
      RelativeLayout firstChoicesBlock = ViewBindings.findChildViewById(rootView, id);
      if (firstChoicesBlock == null) {
        break missingId;
      }

      // Gif views follow the same pattern as the text views. A missing gif view stops binding just
      // as a missing text view does, because every view here is required.
      id = R.id.gifBasePort;
      GifImageView gifBasePort = ViewBindings.findChildViewById(rootView, id);
      if (gifBasePort == null) {
        break missingId;
      }

      id = R.id.gifBasePortAC;
      GifImageView gifBasePortAC = ViewBindings.findChildViewById(rootView, id);
      if (gifBasePortAC == null) {
        break missingId;
      }

      id = R.id.gifBasePortAC2;
      GifImageView gifBasePortAC2 = ViewBindings.findChildViewById(rootView, id);
      if (gifBasePortAC2 == null) {
        break missingId;
      }

      id = R.id.gifBasePortEth;
      GifImageView gifBasePortEth = ViewBindings.findChildViewById(rootView, id);
      if (gifBasePortEth == null) {
        break missingId;
      }

      id = R.id.gifFinalTutorial;
      GifImageView gifFinalTutorial = ViewBindings.findChildViewById(rootView, id);
      if (gifFinalTutorial == null) {
        break missingId;
      }

      id = R.id.gifOld2Ghz;
      GifImageView gifOld2Ghz = ViewBindings.findChildViewById(rootView, id);
      if (gifOld2Ghz == null) {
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

      // Looked up as a descendant of rootView like the others, so the scroll container can sit
      // anywhere in the tree as long as its id and class match.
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

      id = R.id.optionRepeaterTaken;
      TextViewMovistarRegular optionRepeaterTaken = ViewBindings.findChildViewById(rootView, id);
      if (optionRepeaterTaken == null) {
        break missingId;
      }

      // The id spelling with the lowercase t must match the layout exactly, or this lookup gives
      // null and bind fails.
      id = R.id.optionSmartWifitaken;
      TextViewMovistarRegular optionSmartWifitaken = ViewBindings.findChildViewById(rootView, id);
      if (optionSmartWifitaken == null) {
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

      // From here the repeaterPicked lookups switch to underscore ids; for example repeaterPicked0
      // reads R.id.repeaterPicked_0.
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

      // Lettered variants keep their letter after the underscore: repeaterPicked3b reads
      // R.id.repeaterPicked_3b, and repeaterPicked4c further down reads R.id.repeaterPicked_4c.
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

      id = R.id.smartWifiBlock;
      RelativeLayout smartWifiBlock = ViewBindings.findChildViewById(rootView, id);
      if (smartWifiBlock == null) {
        break missingId;
      }

      // The smartWifiDone lookups use ids spelled the same as their fields, unlike the
      // smartWifiPicked lookups that follow.
      id = R.id.smartWifiDone1;
      TextViewMovistarRegular smartWifiDone1 = ViewBindings.findChildViewById(rootView, id);
      if (smartWifiDone1 == null) {
        break missingId;
      }

      id = R.id.smartWifiDone2;
      TextViewMovistarRegular smartWifiDone2 = ViewBindings.findChildViewById(rootView, id);
      if (smartWifiDone2 == null) {
        break missingId;
      }

      id = R.id.smartWifiDone3;
      TextViewMovistarRegular smartWifiDone3 = ViewBindings.findChildViewById(rootView, id);
      if (smartWifiDone3 == null) {
        break missingId;
      }

      id = R.id.smartWifiDone4;
      TextViewMovistarRegular smartWifiDone4 = ViewBindings.findChildViewById(rootView, id);
      if (smartWifiDone4 == null) {
        break missingId;
      }

      id = R.id.smartWifiDone5;
      TextViewMovistarRegular smartWifiDone5 = ViewBindings.findChildViewById(rootView, id);
      if (smartWifiDone5 == null) {
        break missingId;
      }

      id = R.id.smartWifiDone6;
      TextViewMovistarRegular smartWifiDone6 = ViewBindings.findChildViewById(rootView, id);
      if (smartWifiDone6 == null) {
        break missingId;
      }

      id = R.id.smartWifiDone7;
      TextViewMovistarRegular smartWifiDone7 = ViewBindings.findChildViewById(rootView, id);
      if (smartWifiDone7 == null) {
        break missingId;
      }

      id = R.id.smartWifiDone8;
      TextViewMovistarRegular smartWifiDone8 = ViewBindings.findChildViewById(rootView, id);
      if (smartWifiDone8 == null) {
        break missingId;
      }

      // The smartWifiPicked lookups all read underscore ids, such as R.id.smartWifiPicked_0 for
      // smartWifiPicked0.
      id = R.id.smartWifiPicked_0;
      TextViewMovistarRegular smartWifiPicked0 = ViewBindings.findChildViewById(rootView, id);
      if (smartWifiPicked0 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_1;
      TextViewMovistarRegular smartWifiPicked1 = ViewBindings.findChildViewById(rootView, id);
      if (smartWifiPicked1 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_2;
      TextViewMovistarRegular smartWifiPicked2 = ViewBindings.findChildViewById(rootView, id);
      if (smartWifiPicked2 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_2b;
      TextViewMovistarRegular smartWifiPicked2b = ViewBindings.findChildViewById(rootView, id);
      if (smartWifiPicked2b == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_4;
      TextViewMovistarRegular smartWifiPicked4 = ViewBindings.findChildViewById(rootView, id);
      if (smartWifiPicked4 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_4b;
      TextViewMovistarRegular smartWifiPicked4b = ViewBindings.findChildViewById(rootView, id);
      if (smartWifiPicked4b == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_5;
      TextViewMovistarRegular smartWifiPicked5 = ViewBindings.findChildViewById(rootView, id);
      if (smartWifiPicked5 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_6;
      TextViewMovistarRegular smartWifiPicked6 = ViewBindings.findChildViewById(rootView, id);
      if (smartWifiPicked6 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_7;
      TextViewMovistarRegular smartWifiPicked7 = ViewBindings.findChildViewById(rootView, id);
      if (smartWifiPicked7 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_8;
      TextViewMovistarRegular smartWifiPicked8 = ViewBindings.findChildViewById(rootView, id);
      if (smartWifiPicked8 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id in this block was found with the
      // expected class.
      id = R.id.smartWifiPicked_9;
      TextViewMovistarRegular smartWifiPicked9 = ViewBindings.findChildViewById(rootView, id);
      if (smartWifiPicked9 == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if rootView is another type. The
      // arguments are positional and must follow the constructor's parameter order one for one.
      return new ActivityBasePortOnboardingBinding((LinearLayout) rootView, BPOInstruction1,
          BPOInstruction2, BPOInstruction2b, BPOWelcome, RLrepeaterPicked, RLrepeaterPicked2,
          RLrepeaterPicked4, RLrepeaterPicked41, RLrepeaterPicked5, RLrepeaterPicked6,
          RLrepeaterPickedFinal, RLsmartWifiPicked2, RLsmartWifiPicked2b, RLsmartWifiPicked4,
          RLsmartWifiPicked8, RLsmartWifiPicked9, allDoneRepeater, allDoneSmartWifi2,
          blockFirstSelectionOptions, btnConfirmed, btnFinished, btnRepeater, btnSmartWifi,
          btnTutorialGetStarted, firstChoicesBlock, gifBasePort, gifBasePortAC, gifBasePortAC2,
          gifBasePortEth, gifFinalTutorial, gifOld2Ghz, gifWifi, gifWifiRep, gifWifiRep2,
          gifWifiRep3, gifWifiRepFinal, onboardingScroll, optionGetStartedTaken, optionRepeaterTaken,
          optionSmartWifitaken, repeaterBlock, repeaterDone1, repeaterDone2, repeaterDone3,
          repeaterDone3b, repeaterDone3c, repeaterDone4, repeaterDone5, repeaterPicked0,
          repeaterPicked1, repeaterPicked2, repeaterPicked3, repeaterPicked3b, repeaterPicked4,
          repeaterPicked4c, repeaterPicked5, repeaterPicked6, smartWifiBlock, smartWifiDone1,
          smartWifiDone2, smartWifiDone3, smartWifiDone4, smartWifiDone5, smartWifiDone6,
          smartWifiDone7, smartWifiDone8, smartWifiPicked0, smartWifiPicked1, smartWifiPicked2,
          smartWifiPicked2b, smartWifiPicked4, smartWifiPicked4b, smartWifiPicked5,
          smartWifiPicked6, smartWifiPicked7, smartWifiPicked8, smartWifiPicked9);
    }
    // Runs only after a break. getResourceName turns the numeric id back into its
    // package:type/entry resource name; for the case traced above, the name ends in
    // id/BPOInstruction2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly bound object.
    // The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
