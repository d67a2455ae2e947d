/*
 * Inflates the given layout against the parent without attaching it, which RecyclerView requires,
 * and passes the view to RecyclerView.ViewHolder, so subclasses only supply a layout id.
 */
package com.lordalin.es.miwifi.adapters.view_holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        super(getInflatedView(parent, layoutId));
    }

    protected static View getInflatedView(ViewGroup parent, int layoutId) {
        return LayoutInflater
                .from(parent.getContext())
                .inflate(layoutId, parent, false);
    }
}
