/*
 * Shows WiFi help tips as rows, binding every holder to its own tip and to the single
 * TipClickListener shared by the whole list, which the row layout can call to report that tip's
 * id.
 */
package com.lordalin.es.miwifi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lordalin.es.miwifi.databinding.WifiHelpScreenItemBinding
import com.lordalin.es.miwifi.models.WiFiTipViewItemModel
import java.util.ArrayList

class WiFiTipsScreenAdapter(
    private val clickListener: TipClickListener,
    private val tips: ArrayList<WiFiTipViewItemModel>
) :
    RecyclerView.Adapter<WiFiTipsScreenAdapter.WiFiTipsRecyclerViewHolder>() {
    /**
     * A nested class rather than an inner one, so holders keep no reference to the adapter and get
     * the listener through bind instead.
     */
    class WiFiTipsRecyclerViewHolder(val binding: WifiHelpScreenItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(tip: WiFiTipViewItemModel, clickListener: TipClickListener) {
            binding.tip = tip
            binding.clickListener = clickListener
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            WiFiTipsRecyclerViewHolder {
        val binding = WifiHelpScreenItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return WiFiTipsRecyclerViewHolder(binding)
    }

    override fun getItemCount(): Int = tips.size

    override fun onBindViewHolder(holder: WiFiTipsRecyclerViewHolder, position: Int) {
        val item = tips[position]
        // Both values are rebound on every bind, so a recycled row always points at its current
        // tip.
        holder.bind(item, clickListener)
    }

}
