/*
 * Holds a mixed list of BaseViewItem objects, each naming its own layout, and adapts them to a
 * RecyclerView. The layout id doubles as the view type. The first item seen for each id is kept as
 * the factory that creates holders for that type, and binding is handed to the item at each
 * position. Every mutator changes the list and then sends the matching insert, remove or change
 * notification.
 */
package com.lordalin.es.miwifi.adapters;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lordalin.es.miwifi.adapters.view_holders.BaseViewHolder;
import com.lordalin.es.miwifi.adapters.view_items.BaseViewItem;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<BaseViewItem> items = new ArrayList<>();
    /**
     * Maps a layout id to the first item registered with it; entries are never removed, so a
     * factory outlives the items it came from.
     */
    private SparseArray<BaseViewItem> recycleItemsArray = new SparseArray<>();

    public RecyclerViewAdapter() {
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void add(BaseViewItem item) {
        items.add(item);
        if (recycleItemsArray.get(item.getLayoutId()) == null) {
            recycleItemsArray.put(item.getLayoutId(), item);
        }
        notifyItemInserted(items.size() - 1);
    }

    /**
     * position must lie in 0..size, or ArrayList throws before anything is notified.
     */
    public void add(int position, BaseViewItem item) {
        items.add(position, item);
        if (recycleItemsArray.get(item.getLayoutId()) == null) {
            recycleItemsArray.put(item.getLayoutId(), item);
        }
        notifyItemInserted(position);
    }


    public void remove(BaseViewItem modelView) {
        // indexOf goes by equals, so the first item equal to modelView is the one removed.
        int position = items.indexOf(modelView);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * With several items, the list changes only when the first given item is found and the last
     * one sits at a later index; otherwise nothing changes. The notified range starts at the first
     * item's position and spans the argument's size, while List.removeAll drops every element
     * equal to any given item.
     */
    public void removeAll(ArrayList<BaseViewItem> items) {
        if (items.size() == 1) {
            int currentPositionOfOldPosition = this.items.indexOf(items.get(0));
            if (currentPositionOfOldPosition >= 0) {
                this.items.remove(items.get(0));
                notifyItemRemoved(currentPositionOfOldPosition);
            }
        } else if (items.size() > 1) {
            int currentPositionOfOldPosition = this.items.indexOf(items.get(0));
            int currentPositionOfOldPositionOfLastPositionFilter = this.items.indexOf(items.get(items.size() - 1));
            if (currentPositionOfOldPosition >= 0 && currentPositionOfOldPositionOfLastPositionFilter > currentPositionOfOldPosition) {
                this.items.removeAll(items);
                notifyItemRangeRemoved(currentPositionOfOldPosition, items.size());
            }
        }
    }

    public void remove(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void update(BaseViewItem modelView, int position) {
        items.set(position, modelView);
        if (recycleItemsArray.get(modelView.getLayoutId()) == null) {
            recycleItemsArray.put(modelView.getLayoutId(), modelView);
        }
        notifyItemChanged(position);
    }

    public void update(BaseViewItem modelView) {
        // The equal item found by indexOf is replaced by the given instance, so the newer object
        // is the one bound after the change notification.
        int position = items.indexOf(modelView);
        if (position >= 0) {
            items.set(position, modelView);
            if (recycleItemsArray.get(modelView.getLayoutId()) == null) {
                recycleItemsArray.put(modelView.getLayoutId(), modelView);
            }
            notifyItemChanged(position);
        }
    }

    public void clean() {
        // The size is read before clear so the notified range covers every removed row; on an
        // empty list the range has zero length.
        int size = items.size();
        items.clear();
        notifyItemRangeRemoved(0, size);
    }


    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutId();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type only has a factory if an item with that layout id came in through add().
        // update() registers one too.
        return recycleItemsArray.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        items.get(position).onBindViewHolder(holder);
    }
}
