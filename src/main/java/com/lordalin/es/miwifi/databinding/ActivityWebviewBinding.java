/*
 * Binds the web view screen layout, whose FrameLayout root holds two image views, a loading
 * LinearLayout and a WebView. inflate builds it from R.layout.activity_webview, and bind finds the
 * four views by id. bind creates an instance only when all four are present, and otherwise throws
 * with the first missing id's name.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imCloned;

  @NonNull
  public final ImageView imClosed;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final WebView wvContainer;

  private ActivityWebviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imCloned,
      @NonNull ImageView imClosed, @NonNull LinearLayout llLoading, @NonNull WebView wvContainer) {
    this.rootView = rootView;
    this.imCloned = imCloned;
    this.imClosed = imClosed;
    this.llLoading = llLoading;
    this.wvContainer = wvContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      // Attachment happens only after inflating detached, and needs a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Resource ids here use underscores, as in im_cloned, while fields use camel case; a failure
      // message shows the underscore name, not the field name.
      id = R.id.im_cloned;
      ImageView imCloned = ViewBindings.findChildViewById(rootView, id);
      if (imCloned == null) {
        break missingId;
      }

      id = R.id.im_closed;
      ImageView imClosed = ViewBindings.findChildViewById(rootView, id);
      if (imClosed == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.wv_container;
      WebView wvContainer = ViewBindings.findChildViewById(rootView, id);
      if (wvContainer == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException here,
      // after all four lookups have passed.
      return new ActivityWebviewBinding((FrameLayout) rootView, imCloned, imClosed, llLoading,
          wvContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
