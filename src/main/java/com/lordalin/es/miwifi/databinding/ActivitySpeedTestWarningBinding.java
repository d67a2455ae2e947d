/*
 * Binds the speed-test warning screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_speed_test_warning and hands its root to bind. bind looks up twenty-eight
 * required views by id under that root and passes them, with the root, to the private constructor.
 * The constructor is reachable only through bind, and bind throws as soon as any lookup returns
 * null. So every instance holds a non-null reference in each of its fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarBold;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class ActivitySpeedTestWarningBinding implements ViewBinding {
  /**
   * Root of the inflated or bound tree, narrowed to RelativeLayout by the cast in bind; it is
   * private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final, set once by the constructor from a lookup in bind, and never
   * null once the instance exists.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextViewMovistarRegular block01Text;

  @NonNull
  public final TextViewMovistarRegular block02Text;

  @NonNull
  public final TextViewMovistarRegular block03Text;

  @NonNull
  public final TextViewMovistarRegular block04Text;

  @NonNull
  public final TextViewMovistarRegular block05Text;

  @NonNull
  public final TextViewMovistarRegular block06Text;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnStartSpeedTest;

  @NonNull
  public final TextViewMovistarBold circleTip01;

  @NonNull
  public final TextViewMovistarBold circleTip02;

  @NonNull
  public final TextViewMovistarBold circleTip03;

  @NonNull
  public final TextViewMovistarBold circleTip04;

  @NonNull
  public final TextViewMovistarBold circleTip05;

  @NonNull
  public final TextViewMovistarBold circleTip06;

  @NonNull
  public final RelativeLayout speedTestTipsBlock;

  /**
   * Separators exist only for the numbers 2 through 5, so bind makes four separator lookups
   * against six tip blocks.
   */
  @NonNull
  public final View tip2separator;

  @NonNull
  public final View tip3separator;

  @NonNull
  public final View tip4separator;

  @NonNull
  public final View tip5separator;

  @NonNull
  public final RelativeLayout tipBlock01;

  @NonNull
  public final RelativeLayout tipBlock02;

  @NonNull
  public final RelativeLayout tipBlock03;

  @NonNull
  public final RelativeLayout tipBlock04;

  @NonNull
  public final RelativeLayout tipBlock05;

  @NonNull
  public final RelativeLayout tipBlock06;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final TextViewTelefonicaLight tvSpeedTestTipsBlockTitle;

  /**
   * Stores references only and checks nothing itself; it relies on bind, its single caller, to
   * have rejected nulls and to pass the views in parameter order.
   */
  private ActivitySpeedTestWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull TextViewMovistarRegular block01Text,
      @NonNull TextViewMovistarRegular block02Text, @NonNull TextViewMovistarRegular block03Text,
      @NonNull TextViewMovistarRegular block04Text, @NonNull TextViewMovistarRegular block05Text,
      @NonNull TextViewMovistarRegular block06Text,
      @NonNull ButtonMovistarRegularPlainStyle btnStartSpeedTest,
      @NonNull TextViewMovistarBold circleTip01, @NonNull TextViewMovistarBold circleTip02,
      @NonNull TextViewMovistarBold circleTip03, @NonNull TextViewMovistarBold circleTip04,
      @NonNull TextViewMovistarBold circleTip05, @NonNull TextViewMovistarBold circleTip06,
      @NonNull RelativeLayout speedTestTipsBlock, @NonNull View tip2separator,
      @NonNull View tip3separator, @NonNull View tip4separator, @NonNull View tip5separator,
      @NonNull RelativeLayout tipBlock01, @NonNull RelativeLayout tipBlock02,
      @NonNull RelativeLayout tipBlock03, @NonNull RelativeLayout tipBlock04,
      @NonNull RelativeLayout tipBlock05, @NonNull RelativeLayout tipBlock06,
      @NonNull Toolbar toolbar, @NonNull TextViewMovistarRegular toolbarTitle,
      @NonNull TextViewTelefonicaLight tvSpeedTestTipsBlockTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.block01Text = block01Text;
    this.block02Text = block02Text;
    this.block03Text = block03Text;
    this.block04Text = block04Text;
    this.block05Text = block05Text;
    this.block06Text = block06Text;
    this.btnStartSpeedTest = btnStartSpeedTest;
    this.circleTip01 = circleTip01;
    this.circleTip02 = circleTip02;
    this.circleTip03 = circleTip03;
    this.circleTip04 = circleTip04;
    this.circleTip05 = circleTip05;
    this.circleTip06 = circleTip06;
    this.speedTestTipsBlock = speedTestTipsBlock;
    this.tip2separator = tip2separator;
    this.tip3separator = tip3separator;
    this.tip4separator = tip4separator;
    this.tip5separator = tip5separator;
    this.tipBlock01 = tipBlock01;
    this.tipBlock02 = tipBlock02;
    this.tipBlock03 = tipBlock03;
    this.tipBlock04 = tipBlock04;
    this.tipBlock05 = tipBlock05;
    this.tipBlock06 = tipBlock06;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvSpeedTestTipsBlockTitle = tvSpeedTestTipsBlockTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very view bind received, so it is the tree that contains every bound field.
    return rootView;
  }

  @NonNull
  public static ActivitySpeedTestWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: nothing is attached, and the inflater has no parent from which to
    // build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedTestWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned View is the layout's own root rather than parent,
    // while a non-null parent still lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.activity_speed_test_warning, parent, false);
    // Attaching happens here, after inflation, so root stays the layout root for bind; a true
    // attachToParent therefore needs a non-null parent, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not root was attached, so a missing required view throws even after
    // root has been added to parent, leaving it there.
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedTestWarningBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The normal path returns from inside this labeled block, so code after it runs only through a
    // break, with id still holding the id of the first view that was not found.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        // Lookups stop at the first missing view, so if several are absent only the earliest in
        // this order, starting with backButton, is reported.
        break missingId;
      }

      id = R.id.block01Text;
      // findChildViewById is generic, so the declared type is what the found view is cast to; a
      // view with this id but another class fails with ClassCastException here, not with the
      // missing-view message.
      TextViewMovistarRegular block01Text = ViewBindings.findChildViewById(rootView, id);
      if (block01Text == null) {
        break missingId;
      }

      id = R.id.block02Text;
      TextViewMovistarRegular block02Text = ViewBindings.findChildViewById(rootView, id);
      if (block02Text == null) {
        break missingId;
      }

      id = R.id.block03Text;
      TextViewMovistarRegular block03Text = ViewBindings.findChildViewById(rootView, id);
      if (block03Text == null) {
        break missingId;
      }

      id = R.id.block04Text;
      TextViewMovistarRegular block04Text = ViewBindings.findChildViewById(rootView, id);
      if (block04Text == null) {
        break missingId;
      }

      id = R.id.block05Text;
      TextViewMovistarRegular block05Text = ViewBindings.findChildViewById(rootView, id);
      if (block05Text == null) {
        break missingId;
      }

      id = R.id.block06Text;
      TextViewMovistarRegular block06Text = ViewBindings.findChildViewById(rootView, id);
      if (block06Text == null) {
        break missingId;
      }

      id = R.id.btnStartSpeedTest;
      ButtonMovistarRegularPlainStyle btnStartSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSpeedTest == null) {
        break missingId;
      }

      id = R.id.circleTip01;
      TextViewMovistarBold circleTip01 = ViewBindings.findChildViewById(rootView, id);
      if (circleTip01 == null) {
        break missingId;
      }

      id = R.id.circleTip02;
      TextViewMovistarBold circleTip02 = ViewBindings.findChildViewById(rootView, id);
      if (circleTip02 == null) {
        break missingId;
      }

      id = R.id.circleTip03;
      TextViewMovistarBold circleTip03 = ViewBindings.findChildViewById(rootView, id);
      if (circleTip03 == null) {
        break missingId;
      }

      id = R.id.circleTip04;
      TextViewMovistarBold circleTip04 = ViewBindings.findChildViewById(rootView, id);
      if (circleTip04 == null) {
        break missingId;
      }

      id = R.id.circleTip05;
      TextViewMovistarBold circleTip05 = ViewBindings.findChildViewById(rootView, id);
      if (circleTip05 == null) {
        break missingId;
      }

      id = R.id.circleTip06;
      TextViewMovistarBold circleTip06 = ViewBindings.findChildViewById(rootView, id);
      if (circleTip06 == null) {
        break missingId;
      }

      id = R.id.speedTestTipsBlock;
      RelativeLayout speedTestTipsBlock = ViewBindings.findChildViewById(rootView, id);
      if (speedTestTipsBlock == null) {
        break missingId;
      }

      id = R.id.tip2separator;
      View tip2separator = ViewBindings.findChildViewById(rootView, id);
      if (tip2separator == null) {
        break missingId;
      }

      id = R.id.tip3separator;
      View tip3separator = ViewBindings.findChildViewById(rootView, id);
      if (tip3separator == null) {
        break missingId;
      }

      id = R.id.tip4separator;
      View tip4separator = ViewBindings.findChildViewById(rootView, id);
      if (tip4separator == null) {
        break missingId;
      }

      id = R.id.tip5separator;
      View tip5separator = ViewBindings.findChildViewById(rootView, id);
      if (tip5separator == null) {
        break missingId;
      }

      id = R.id.tipBlock01;
      RelativeLayout tipBlock01 = ViewBindings.findChildViewById(rootView, id);
      if (tipBlock01 == null) {
        break missingId;
      }

      id = R.id.tipBlock02;
      RelativeLayout tipBlock02 = ViewBindings.findChildViewById(rootView, id);
      if (tipBlock02 == null) {
        break missingId;
      }

      id = R.id.tipBlock03;
      RelativeLayout tipBlock03 = ViewBindings.findChildViewById(rootView, id);
      if (tipBlock03 == null) {
        break missingId;
      }

      id = R.id.tipBlock04;
      RelativeLayout tipBlock04 = ViewBindings.findChildViewById(rootView, id);
      if (tipBlock04 == null) {
        break missingId;
      }

      id = R.id.tipBlock05;
      RelativeLayout tipBlock05 = ViewBindings.findChildViewById(rootView, id);
      if (tipBlock05 == null) {
        break missingId;
      }

      id = R.id.tipBlock06;
      RelativeLayout tipBlock06 = ViewBindings.findChildViewById(rootView, id);
      if (tipBlock06 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The resource id is toolbar_title, while the field is toolbarTitle. The error message uses
      // the resource name, so it would read like "com.lordalin.es.miwifi:id/toolbar_title".
      id = R.id.toolbar_title;
      TextViewMovistarRegular toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestTipsBlockTitle;
      TextViewTelefonicaLight tvSpeedTestTipsBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestTipsBlockTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the cast assumes the layout root is
      // a RelativeLayout and throws ClassCastException for any other root even when every child
      // was found.
      return new ActivitySpeedTestWarningBinding((RelativeLayout) rootView, backButton, block01Text,
          block02Text, block03Text, block04Text, block05Text, block06Text, btnStartSpeedTest,
          circleTip01, circleTip02, circleTip03, circleTip04, circleTip05, circleTip06,
          speedTestTipsBlock, tip2separator, tip3separator, tip4separator, tip5separator, tipBlock01,
          tipBlock02, tipBlock03, tipBlock04, tipBlock05, tipBlock06, toolbar, toolbarTitle,
          tvSpeedTestTipsBlockTitle);
    }
    // Turns the last recorded id into its resource name, so the message names the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with a NullPointerException whose message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
