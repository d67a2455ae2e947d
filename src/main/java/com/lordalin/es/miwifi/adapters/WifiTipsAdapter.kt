/*
 * Lists WiFi help tips with no click handling, binding each SimpleRecycleViewItemModel to the
 * wifiTip variable of its data-binding layout.
 */
package com.lordalin.es.miwifi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lordalin.es.miwifi.databinding.WifiHelpTipViewItemBinding
import com.lordalin.es.miwifi.models.SimpleRecycleViewItemModel
import java.util.ArrayList

class WifiTipsAdapter(private val tips: ArrayList<SimpleRecycleViewItemModel>) :
    RecyclerView.Adapter<WifiTipsAdapter.WifiTipsViewHolder>() {
    inner class WifiTipsViewHolder(val binding: com.lordalin.es.miwifi.databinding.WifiHelpTipViewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(tip: SimpleRecycleViewItemModel) {
            binding.wifiTip = tip
            // Runs the pending bindings at once, so a reused row shows this tip before it is laid
            // out.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiTipsViewHolder {
        // Built without a parent ViewGroup, so the layout manager supplies the row's layout
        // params.
        val binding: com.lordalin.es.miwifi.databinding.WifiHelpTipViewItemBinding =
            WifiHelpTipViewItemBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        return WifiTipsViewHolder(binding)
    }

    override fun getItemCount(): Int = tips.size

    override fun onBindViewHolder(holder: WifiTipsViewHolder, position: Int) {
        val item = tips[position]
        // Reads by position, so tips must not change without notifying the adapter, or a stale
        // count could index past the list.
        return holder.bind(item)
    }
}
