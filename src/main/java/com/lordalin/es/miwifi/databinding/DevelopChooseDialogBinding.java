/*
 * Binds the develop_choose_dialog layout, whose root is a LinearLayout holding five buttons. The
 * static inflate overloads produce the root view and hand it to bind, which resolves every button
 * by ID and fails fast if any is absent, so a returned binding always has all five fields set.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

public final class DevelopChooseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAskey;

  @NonNull
  public final Button btnMitra;

  @NonNull
  public final Button btnMock;

  @NonNull
  public final Button btnMockSkipPairing;

  @NonNull
  public final Button btnNone;

  private DevelopChooseDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnAskey,
      @NonNull Button btnMitra, @NonNull Button btnMock, @NonNull Button btnMockSkipPairing,
      @NonNull Button btnNone) {
    this.rootView = rootView;
    this.btnAskey = btnAskey;
    this.btnMitra = btnMitra;
    this.btnMock = btnMock;
    this.btnMockSkipPairing = btnMockSkipPairing;
    this.btnNone = btnNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevelopChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from XML are not applied against
    // any container; the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevelopChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.develop_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevelopChooseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnAskey, btnMitra, btnMock, btnMockSkipPairing, btnNone; when
    // several are missing only the first in this order is reported, because the block is left at
    // the first null.
    missingId: {
      id = R.id.btnAskey;
      Button btnAskey = ViewBindings.findChildViewById(rootView, id);
      if (btnAskey == null) {
        break missingId;
      }

      id = R.id.btnMitra;
      Button btnMitra = ViewBindings.findChildViewById(rootView, id);
      if (btnMitra == null) {
        break missingId;
      }

      id = R.id.btnMock;
      Button btnMock = ViewBindings.findChildViewById(rootView, id);
      if (btnMock == null) {
        break missingId;
      }

      id = R.id.btnMockSkipPairing;
      Button btnMockSkipPairing = ViewBindings.findChildViewById(rootView, id);
      if (btnMockSkipPairing == null) {
        break missingId;
      }

      id = R.id.btnNone;
      Button btnNone = ViewBindings.findChildViewById(rootView, id);
      if (btnNone == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; binding a root of another type throws
      // ClassCastException here, after all five buttons were found.
      return new DevelopChooseDialogBinding((LinearLayout) rootView, btnAskey, btnMitra, btnMock,
          btnMockSkipPairing, btnNone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
