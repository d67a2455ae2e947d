/*
 * Binds the Mi Movistar promo layout: a RelativeLayout root with a download button, a title text
 * view and a tip text view, each a custom font view class. bind is the only place that resolves
 * children, and the inflate overloads create the view and hand it over. A layout missing
 * btnDownloadMiMovistar, tvMovistarSpaced or tvMovistarTip therefore always ends in a
 * NullPointerException naming that id.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class MiMovistarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnDownloadMiMovistar;

  /**
   * Same view as rootView; the root is cast and stored under this name as well.
   */
  @NonNull
  public final RelativeLayout miMovistar;

  @NonNull
  public final TextViewMovistarRegular tvMovistarSpaced;

  @NonNull
  public final TextViewTelefonicaLight tvMovistarTip;

  private MiMovistarBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonMovistarRegularPlainStyle btnDownloadMiMovistar,
      @NonNull RelativeLayout miMovistar, @NonNull TextViewMovistarRegular tvMovistarSpaced,
      @NonNull TextViewTelefonicaLight tvMovistarTip) {
    this.rootView = rootView;
    this.btnDownloadMiMovistar = btnDownloadMiMovistar;
    this.miMovistar = miMovistar;
    this.tvMovistarSpaced = tvMovistarSpaced;
    this.tvMovistarTip = tvMovistarTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiMovistarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiMovistarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.mi_movistar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiMovistarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDownloadMiMovistar;
      ButtonMovistarRegularPlainStyle btnDownloadMiMovistar = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadMiMovistar == null) {
        break missingId;
      }

      // Casting the root here means a non-RelativeLayout root throws ClassCastException, but only
      // after the button lookup has succeeded.
      RelativeLayout miMovistar = (RelativeLayout) rootView;

      id = R.id.tvMovistarSpaced;
      TextViewMovistarRegular tvMovistarSpaced = ViewBindings.findChildViewById(rootView, id);
      if (tvMovistarSpaced == null) {
        break missingId;
      }

      id = R.id.tvMovistarTip;
      TextViewTelefonicaLight tvMovistarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMovistarTip == null) {
        break missingId;
      }

      return new MiMovistarBinding((RelativeLayout) rootView, btnDownloadMiMovistar, miMovistar,
          tvMovistarSpaced, tvMovistarTip);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
