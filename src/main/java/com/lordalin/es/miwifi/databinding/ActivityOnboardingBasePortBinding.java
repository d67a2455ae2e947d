/*
 * Gives typed access to the views of the activity_onboarding_base_port layout, so callers use
 * fields instead of repeated id lookups. A caller gets an instance from inflate, which inflates
 * that layout and hands the new root to bind, or by calling bind on a root it already has. bind
 * looks up each id in a fixed order and builds the object only when all of them are found;
 * otherwise it throws and names the first id it could not find. All fields are final and are set
 * once in the private constructor, so a binding never switches to another view tree.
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
 * The constructor is private and the only call to it is the return inside bind, which runs after
 * every lookup has passed its null check. So no view field of an instance is null. The class
 * implements ViewBinding, whose one method is getRoot.
 */
public final class ActivityOnboardingBasePortBinding implements ViewBinding {
  /**
   * Holds the root view that was passed to bind. bind casts that root to LinearLayout, so the
   * layout's top element must be a LinearLayout or its subclass. It is private and is read only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * BPOInstruction1, BPOInstruction2, BPOInstruction2b and BPOWelcome are text views of the
   * customViews text class. Each is found by an id that has exactly the field's name.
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
   * The RL fields are RelativeLayout containers. Their ids do not always match the field name.
   * RLrepeaterPicked, RLrepeaterPicked2, RLrepeaterPicked5 and RLrepeaterPickedFinal use the plain
   * name, but RLrepeaterPicked4 and RLrepeaterPicked6 are found by RLrepeaterPicked_4 and
   * RLrepeaterPicked_6.
   */
  @NonNull
  public final RelativeLayout RLrepeaterPicked;

  @NonNull
  public final RelativeLayout RLrepeaterPicked2;

  @NonNull
  public final RelativeLayout RLrepeaterPicked4;

  /**
   * RLrepeaterPicked41 is bound to R.id.RLrepeaterPicked4, the id without an underscore, while the
   * field RLrepeaterPicked4 is bound to R.id.RLrepeaterPicked_4. Both are RelativeLayouts, so if
   * the two ids were swapped the code would still compile, and each field would silently refer to
   * the other container.
   */
  @NonNull
  public final RelativeLayout RLrepeaterPicked41;

  @NonNull
  public final RelativeLayout RLrepeaterPicked5;

  @NonNull
  public final RelativeLayout RLrepeaterPicked6;

  @NonNull
  public final RelativeLayout RLrepeaterPickedFinal;

  /**
   * The five RLsmartWifiPicked containers are found by ids with an underscore before the suffix:
   * RLsmartWifiPicked_2, _2b, _4, _8 and _9.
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

  /**
   * allDoneRepeater is a RelativeLayout, while the next field, allDoneSmartWifi2, is a text view
   * found by the id allDoneSmartWifi_2. The declared types must match the layout's elements, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout allDoneRepeater;

  @NonNull
  public final TextViewMovistarRegular allDoneSmartWifi2;

  /**
   * blockFirstSelectionOptions and firstChoicesBlock are two separate RelativeLayouts, each found
   * under its own id of the same name.
   */
  @NonNull
  public final RelativeLayout blockFirstSelectionOptions;

  /**
   * Five buttons of the customViews plain-style button class: btnConfirmed, btnFinished,
   * btnRepeater, btnSmartWifi and btnTutorialGetStarted. This class only stores them. Any click
   * listener is attached by whoever holds the binding.
   */
  @NonNull
  public final ButtonMovistarRegularPlainStyle btnConfirmed;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnFinished;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnRepeater;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnSmartWifi;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorialGetStarted;

  @NonNull
  public final RelativeLayout firstChoicesBlock;

  /**
   * The fourteen GifImageView fields, from gifAllDoneRepeater to gifWifiRepFinal, each use an id
   * that has exactly the field's name. GifImageView comes from customViews, and nothing in this
   * class starts or stops its animation.
   */
  @NonNull
  public final GifImageView gifAllDoneRepeater;

  @NonNull
  public final GifImageView gifBasePort;

  @NonNull
  public final GifImageView gifBasePortAC;

  @NonNull
  public final GifImageView gifBasePortAC2;

  @NonNull
  public final GifImageView gifBasePortEth;

  @NonNull
  public final GifImageView gifBpoInstruction2;

  @NonNull
  public final GifImageView gifBpoInstruction2b;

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
   * The only field typed as androidx NestedScrollView. The view under R.id.onboardingScroll must
   * be that class or a subclass; a plain ScrollView under that id fails the cast in bind.
   */
  @NonNull
  public final NestedScrollView onboardingScroll;

  /**
   * The three option text views keep their ids' spelling. optionSmartWifitaken has a lower-case t
   * in both the field and the id, unlike optionGetStartedTaken and optionRepeaterTaken.
   */
  @NonNull
  public final TextViewMovistarRegular optionGetStartedTaken;

  @NonNull
  public final TextViewMovistarRegular optionRepeaterTaken;

  @NonNull
  public final TextViewMovistarRegular optionSmartWifitaken;

  /**
   * repeaterBlock and, further down, smartWifiBlock are the two RelativeLayouts named as blocks,
   * each found by the id of the same name.
   */
  @NonNull
  public final RelativeLayout repeaterBlock;

  /**
   * The repeaterDone text views (1, 2, 3, 3b, 3c, 4, 5) use ids equal to their field names, with
   * no underscore.
   */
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
   * The repeaterPicked text views are found by underscored ids, repeaterPicked_0 through
   * repeaterPicked_6 plus repeaterPicked_3b and repeaterPicked_4c. The field names drop the
   * underscore.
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
   * smartWifiDone1 to smartWifiDone8 are text views whose ids equal their field names.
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
   * The smartWifiPicked text views are found by underscored ids, for example smartWifiPicked_2b
   * for smartWifiPicked2b. There are no smartWifiPicked3 or smartWifiPicked3b fields.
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
   * This is the last field. Fields, constructor parameters, lookups in bind and arguments in the
   * final constructor call all follow the same order, which makes a missing or extra view easy to
   * spot when comparing them.
   */
  @NonNull
  public final TextViewMovistarRegular tvAllDoneRepeater;

  /**
   * Arguments are positional, and many neighbours share a type (runs of text views,
   * RelativeLayouts and GifImageViews). The compiler cannot catch two same-typed arguments that
   * are swapped, so the call in bind must list them in exactly this order.
   */
  private ActivityOnboardingBasePortBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewMovistarRegular BPOInstruction1,
      @NonNull TextViewMovistarRegular BPOInstruction2,
      @NonNull TextViewMovistarRegular BPOInstruction2b,
      @NonNull TextViewMovistarRegular BPOWelcome,
      @NonNull RelativeLayout RLrepeaterPicked,
      @NonNull RelativeLayout RLrepeaterPicked2,
      @NonNull RelativeLayout RLrepeaterPicked4,
      @NonNull RelativeLayout RLrepeaterPicked41,
      @NonNull RelativeLayout RLrepeaterPicked5,
      @NonNull RelativeLayout RLrepeaterPicked6,
      @NonNull RelativeLayout RLrepeaterPickedFinal,
      @NonNull RelativeLayout RLsmartWifiPicked2,
      @NonNull RelativeLayout RLsmartWifiPicked2b,
      @NonNull RelativeLayout RLsmartWifiPicked4,
      @NonNull RelativeLayout RLsmartWifiPicked8,
      @NonNull RelativeLayout RLsmartWifiPicked9,
      @NonNull RelativeLayout allDoneRepeater,
      @NonNull TextViewMovistarRegular allDoneSmartWifi2,
      @NonNull RelativeLayout blockFirstSelectionOptions,
      @NonNull ButtonMovistarRegularPlainStyle btnConfirmed,
      @NonNull ButtonMovistarRegularPlainStyle btnFinished,
      @NonNull ButtonMovistarRegularPlainStyle btnRepeater,
      @NonNull ButtonMovistarRegularPlainStyle btnSmartWifi,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorialGetStarted,
      @NonNull RelativeLayout firstChoicesBlock, @NonNull GifImageView gifAllDoneRepeater,
      @NonNull GifImageView gifBasePort, @NonNull GifImageView gifBasePortAC,
      @NonNull GifImageView gifBasePortAC2, @NonNull GifImageView gifBasePortEth,
      @NonNull GifImageView gifBpoInstruction2, @NonNull GifImageView gifBpoInstruction2b,
      @NonNull GifImageView gifFinalTutorial, @NonNull GifImageView gifOld2Ghz,
      @NonNull GifImageView gifWifi, @NonNull GifImageView gifWifiRep,
      @NonNull GifImageView gifWifiRep2, @NonNull GifImageView gifWifiRep3,
      @NonNull GifImageView gifWifiRepFinal, @NonNull NestedScrollView onboardingScroll,
      @NonNull TextViewMovistarRegular optionGetStartedTaken,
      @NonNull TextViewMovistarRegular optionRepeaterTaken,
      @NonNull TextViewMovistarRegular optionSmartWifitaken,
      @NonNull RelativeLayout repeaterBlock, @NonNull TextViewMovistarRegular repeaterDone1,
      @NonNull TextViewMovistarRegular repeaterDone2, @NonNull TextViewMovistarRegular repeaterDone3,
      @NonNull TextViewMovistarRegular repeaterDone3b, @NonNull TextViewMovistarRegular repeaterDone3c,
      @NonNull TextViewMovistarRegular repeaterDone4, @NonNull TextViewMovistarRegular repeaterDone5,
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
      @NonNull TextViewMovistarRegular smartWifiPicked9,
      @NonNull TextViewMovistarRegular tvAllDoneRepeater) {
    // These are plain assignments with no checks. The non-null guarantee comes from bind, which
    // never reaches this constructor when any lookup returned null.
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
    this.gifAllDoneRepeater = gifAllDoneRepeater;
    this.gifBasePort = gifBasePort;
    this.gifBasePortAC = gifBasePortAC;
    this.gifBasePortAC2 = gifBasePortAC2;
    this.gifBasePortEth = gifBasePortEth;
    this.gifBpoInstruction2 = gifBpoInstruction2;
    this.gifBpoInstruction2b = gifBpoInstruction2b;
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
    this.tvAllDoneRepeater = tvAllDoneRepeater;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the root
   * without a cast. It returns the same object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBasePortBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without a parent. Root layout
    // attributes that need a parent's LayoutParams type are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Always asks the inflater for an unattached view and then attaches it by hand if requested. The
   * parent is still given to the inflater so the root receives layout params generated from it.
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityOnboardingBasePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboarding_base_port, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If an id is missing, the root has already been added
      // to parent when the exception is thrown.
      parent.addView(root);
    }
    // From here on, inflate has exactly the same checks and failures as calling bind yourself.
    return bind(root);
  }

  /**
   * Accepts any already inflated root, for example one that was inflated elsewhere. The root must
   * be a LinearLayout and must contain every id looked up below, or this throws instead of
   * returning a partial binding.
   */
  @NonNull
  public static ActivityOnboardingBasePortBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block gives one exit for every failed lookup. Each break jumps past the return
    // to the error path after the block, while a full run returns from inside it. So the two lines
    // after the block run only when a view is missing.
    missingId: {
      // id is overwritten just before each lookup, so when a break fires it still holds the id
      // that failed. Example: if the first four lookups succeed but no view has
      // R.id.RLrepeaterPicked, the break at that check leaves id equal to R.id.RLrepeaterPicked,
      // and the message names that resource.
      id = R.id.BPOInstruction1;
      // findChildViewById returns null when rootView is not a ViewGroup or none of its children or
      // their subtrees has the id; rootView's own id is not matched. The found view is cast to the
      // local's declared type at this assignment. A view of another class under the id therefore
      // throws ClassCastException here, not the missing-view exception.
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

      // Underscored id, R.id.RLrepeaterPicked_4, for the field RLrepeaterPicked4. The next lookup,
      // R.id.RLrepeaterPicked4, fills RLrepeaterPicked41, so these two adjacent steps must not be
      // swapped.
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

      // RLrepeaterPicked5 uses an id without an underscore, but the next one, RLrepeaterPicked_6,
      // has one. Renaming either id in the layout needs the matching change here.
      id = R.id.RLrepeaterPicked5;
      RelativeLayout RLrepeaterPicked5 = ViewBindings.findChildViewById(rootView, id);
      if (RLrepeaterPicked5 == null) {
        break missingId;
      }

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

      // From here to RLsmartWifiPicked_9, every RLsmartWifiPicked id has an underscore before its
      // suffix, and the field names drop it.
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
      RelativeLayout allDoneRepeater = ViewBindings.findChildViewById(rootView, id);
      if (allDoneRepeater == null) {
        break missingId;
      }

      // Underscored id for a text view, so the local and field are named allDoneSmartWifi2 while
      // the layout uses allDoneSmartWifi_2.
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

      // The five button lookups need each view to be the customViews plain-style button class or a
      // subclass. A stock Button under these ids fails the cast.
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

      id = R.id.btnRepeater;
      ButtonMovistarRegularPlainStyle btnRepeater = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeater == null) {
        break missingId;
      }

      id = R.id.btnSmartWifi;
      ButtonMovistarRegularPlainStyle btnSmartWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnSmartWifi == null) {
        break missingId;
      }

      id = R.id.btnTutorialGetStarted;
      ButtonMovistarRegularPlainStyle btnTutorialGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorialGetStarted == null) {
        break missingId;
      }

      id = R.id.firstChoicesBlock;
      RelativeLayout firstChoicesBlock = ViewBindings.findChildViewById(rootView, id);
      if (firstChoicesBlock == null) {
        break missingId;
      }

      // Fourteen GifImageView lookups follow, in field-name order, each with an id identical to
      // the field name.
      id = R.id.gifAllDoneRepeater;
      GifImageView gifAllDoneRepeater = ViewBindings.findChildViewById(rootView, id);
      if (gifAllDoneRepeater == null) {
        break missingId;
      }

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

      id = R.id.gifBpoInstruction2;
      GifImageView gifBpoInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (gifBpoInstruction2 == null) {
        break missingId;
      }

      id = R.id.gifBpoInstruction2b;
      GifImageView gifBpoInstruction2b = ViewBindings.findChildViewById(rootView, id);
      if (gifBpoInstruction2b == null) {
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

      // This is the one lookup whose declared type is NestedScrollView. Its position in the
      // sequence only matters for which id gets reported when several are missing.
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

      // The id keeps the lower-case t of optionSmartWifitaken. Changing the spelling to match the
      // other option ids requires renaming the resource in the layout too.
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

      // Unlike the repeaterDone ids just above, the repeaterPicked ids from here to
      // repeaterPicked_6 carry an underscore.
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

      id = R.id.smartWifiBlock;
      RelativeLayout smartWifiBlock = ViewBindings.findChildViewById(rootView, id);
      if (smartWifiBlock == null) {
        break missingId;
      }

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

      // The smartWifiPicked ids from here to smartWifiPicked_9 also carry an underscore, while the
      // smartWifiDone ids before them do not.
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

      id = R.id.smartWifiPicked_9;
      TextViewMovistarRegular smartWifiPicked9 = ViewBindings.findChildViewById(rootView, id);
      if (smartWifiPicked9 == null) {
        break missingId;
      }

      // This is the last lookup. Getting past its check means every id in the sequence was found.
      id = R.id.tvAllDoneRepeater;
      TextViewMovistarRegular tvAllDoneRepeater = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDoneRepeater == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after all child lookups have
      // passed, so a root of another class fails with ClassCastException rather than the
      // missing-view message. The argument order must mirror the constructor's parameter list
      // exactly.
      return new ActivityOnboardingBasePortBinding((LinearLayout) rootView, BPOInstruction1,
          BPOInstruction2, BPOInstruction2b, BPOWelcome, RLrepeaterPicked, RLrepeaterPicked2,
          RLrepeaterPicked4, RLrepeaterPicked41, RLrepeaterPicked5, RLrepeaterPicked6,
          RLrepeaterPickedFinal, RLsmartWifiPicked2, RLsmartWifiPicked2b, RLsmartWifiPicked4,
          RLsmartWifiPicked8, RLsmartWifiPicked9, allDoneRepeater, allDoneSmartWifi2,
          blockFirstSelectionOptions, btnConfirmed, btnFinished, btnRepeater, btnSmartWifi,
          btnTutorialGetStarted, firstChoicesBlock, gifAllDoneRepeater, gifBasePort, gifBasePortAC,
          gifBasePortAC2, gifBasePortEth, gifBpoInstruction2, gifBpoInstruction2b, gifFinalTutorial,
          gifOld2Ghz, gifWifi, gifWifiRep, gifWifiRep2, gifWifiRep3, gifWifiRepFinal,
          onboardingScroll, optionGetStartedTaken, optionRepeaterTaken, optionSmartWifitaken,
          repeaterBlock, repeaterDone1, repeaterDone2, repeaterDone3, repeaterDone3b,
          repeaterDone3c, repeaterDone4, repeaterDone5, repeaterPicked0, repeaterPicked1,
          repeaterPicked2, repeaterPicked3, repeaterPicked3b, repeaterPicked4, repeaterPicked4c,
          repeaterPicked5, repeaterPicked6, smartWifiBlock, smartWifiDone1, smartWifiDone2,
          smartWifiDone3, smartWifiDone4, smartWifiDone5, smartWifiDone6, smartWifiDone7,
          smartWifiDone8, smartWifiPicked0, smartWifiPicked1, smartWifiPicked2, smartWifiPicked2b,
          smartWifiPicked4, smartWifiPicked4b, smartWifiPicked5, smartWifiPicked6, smartWifiPicked7,
          smartWifiPicked8, smartWifiPicked9, tvAllDoneRepeater);
    }
    // Reached only through a break, with id holding the first missing id. getResourceName returns
    // the full package:type/entry form, so a missing gifWifi is reported with a name ending in
    // id/gifWifi.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so bind and both inflate methods declare nothing. It
    // surfaces at run time when the layout and this class disagree about an id, and only the first
    // missing id is reported even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
