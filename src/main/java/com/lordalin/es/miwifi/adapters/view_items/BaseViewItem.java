/*
 * Describes one list entry: which layout it uses, how it creates a matching holder and how it
 * binds its data into that holder.
 */
package com.lordalin.es.miwifi.adapters.view_items;

import android.view.ViewGroup;

import com.lordalin.es.miwifi.adapters.view_holders.BaseViewHolder;

public abstract class BaseViewItem<ViewHolder extends BaseViewHolder> {
    protected final String LOG_TAG = getClass().getSimpleName();

    public abstract int getLayoutId();

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ViewHolder holder);
}
