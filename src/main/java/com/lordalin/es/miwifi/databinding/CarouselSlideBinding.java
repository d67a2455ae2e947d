/*
 * Wraps the carousel_slide layout. inflate builds the view tree, and bind checks that its three
 * child views exist and keeps them. The root LinearLayout serves as both getRoot and
 * carouselSlide.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class CarouselSlideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout carouselSlide;

    @NonNull
    public final TextViewTelefonicaLight slideContent;

    @NonNull
    public final TextViewMovistarRegular slideHeader;

    @NonNull
    public final ImageView slideImage;

    private CarouselSlideBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout carouselSlide,
        @NonNull TextViewTelefonicaLight slideContent, @NonNull TextViewMovistarRegular slideHeader,
        @NonNull ImageView slideImage) {
        this.rootView = rootView;
        this.carouselSlide = carouselSlide;
        this.slideContent = slideContent;
        this.slideHeader = slideHeader;
        this.slideImage = slideImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarouselSlideBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarouselSlideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets its layout params, and attaching is done
        // separately below. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.carousel_slide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException first if rootView is not a LinearLayout, since the cast comes
     * before any lookup. rootView and carouselSlide end up as the same object.
     */
    @NonNull
    public static CarouselSlideBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its id.
        LinearLayout carouselSlide = (LinearLayout) rootView;
        int id;
        // id is set before each lookup, so breaking out leaves it naming the first missing view.
        // With slideHeader absent, id is R.id.slideHeader and slideImage is never searched.
        missingId: {
            id = R.id.slideContent;
            TextViewTelefonicaLight slideContent = ViewBindings.findChildViewById(rootView, id);
            if (slideContent == null) {
                break missingId;
            }
            id = R.id.slideHeader;
            TextViewMovistarRegular slideHeader = ViewBindings.findChildViewById(rootView, id);
            if (slideHeader == null) {
                break missingId;
            }
            id = R.id.slideImage;
            ImageView slideImage = ViewBindings.findChildViewById(rootView, id);
            if (slideImage == null) {
                break missingId;
            }
            return new CarouselSlideBinding((LinearLayout) rootView, carouselSlide, slideContent, slideHeader, slideImage);
        }
        // getResourceName gives the full package:type/entry name used in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
