/*
 * Wraps the cable state layout so callers reach its text view, four port views and four port
 * images through typed final fields. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child by id in a fixed order and builds the instance through the
 * private constructor. The root must be a RelativeLayout, and it is stored both privately and as
 * cableStateBlock. A missing child ends binding with an exception naming that id.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class FailureDiagnosisCableStateBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMovistarRegular availablePorts;

  @NonNull
  public final RelativeLayout cableStateBlock;

  /**
   * port1 and port1_img are separate ids, and likewise for ports 2 to 4. Each port has both a
   * plain View and an ImageView, and bind looks them up one after the other.
   */
  @NonNull
  public final View port1;

  @NonNull
  public final ImageView port1Img;

  @NonNull
  public final View port2;

  @NonNull
  public final ImageView port2Img;

  @NonNull
  public final View port3;

  @NonNull
  public final ImageView port3Img;

  @NonNull
  public final View port4;

  @NonNull
  public final ImageView port4Img;

  private FailureDiagnosisCableStateBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMovistarRegular availablePorts, @NonNull RelativeLayout cableStateBlock,
      @NonNull View port1, @NonNull ImageView port1Img, @NonNull View port2,
      @NonNull ImageView port2Img, @NonNull View port3, @NonNull ImageView port3Img,
      @NonNull View port4, @NonNull ImageView port4Img) {
    this.rootView = rootView;
    this.availablePorts = availablePorts;
    this.cableStateBlock = cableStateBlock;
    this.port1 = port1;
    this.port1Img = port1Img;
    this.port2 = port2;
    this.port2Img = port2Img;
    this.port3 = port3;
    this.port3Img = port3Img;
    this.port4 = port4;
    this.port4Img = port4Img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisCableStateBlockBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisCableStateBlockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the layout root; passing true would return parent
    // instead, which bind could not use as this layout.
    View root = inflater.inflate(R.layout.failure_diagnosis_cable_state_block, parent, false);
    // parent is used with no null check, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisCableStateBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported when several are absent. For example, a layout
    // lacking only port3_img passes six lookups and reports port3_img.
    missingId: {
      id = R.id.availablePorts;
      TextViewMovistarRegular availablePorts = ViewBindings.findChildViewById(rootView, id);
      if (availablePorts == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here, after availablePorts was already found.
      RelativeLayout cableStateBlock = (RelativeLayout) rootView;

      id = R.id.port1;
      View port1 = ViewBindings.findChildViewById(rootView, id);
      if (port1 == null) {
        break missingId;
      }

      id = R.id.port1_img;
      ImageView port1Img = ViewBindings.findChildViewById(rootView, id);
      if (port1Img == null) {
        break missingId;
      }

      id = R.id.port2;
      View port2 = ViewBindings.findChildViewById(rootView, id);
      if (port2 == null) {
        break missingId;
      }

      id = R.id.port2_img;
      ImageView port2Img = ViewBindings.findChildViewById(rootView, id);
      if (port2Img == null) {
        break missingId;
      }

      id = R.id.port3;
      View port3 = ViewBindings.findChildViewById(rootView, id);
      if (port3 == null) {
        break missingId;
      }

      id = R.id.port3_img;
      ImageView port3Img = ViewBindings.findChildViewById(rootView, id);
      if (port3Img == null) {
        break missingId;
      }

      id = R.id.port4;
      View port4 = ViewBindings.findChildViewById(rootView, id);
      if (port4 == null) {
        break missingId;
      }

      id = R.id.port4_img;
      ImageView port4Img = ViewBindings.findChildViewById(rootView, id);
      if (port4Img == null) {
        break missingId;
      }

      return new FailureDiagnosisCableStateBlockBinding((RelativeLayout) rootView, availablePorts,
          cableStateBlock, port1, port1Img, port2, port2Img, port3, port3Img, port4, port4Img);
    }
    // Reached only via break; getResourceName turns the numeric id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
