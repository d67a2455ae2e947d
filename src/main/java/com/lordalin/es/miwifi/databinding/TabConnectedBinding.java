/*
 * Wraps the tab_connected layout, whose root is a NestedScrollView, in a view binding that exposes
 * only that root. inflate creates the view, and bind wraps an existing one.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

public final class TabConnectedBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    private TabConnectedBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static TabConnectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static TabConnectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the result is the layout root and not the parent. The
        // parent still supplies layout parameters, and attachment happens just below.
        final View view = inflater.inflate(R.layout.tab_connected, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    @NonNull
    public static TabConnectedBinding bind(@NonNull View rootView) {
        // A null root fails here with the argument's name, and a root of another type fails at the
        // cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TabConnectedBinding((NestedScrollView)rootView);
    }
}
