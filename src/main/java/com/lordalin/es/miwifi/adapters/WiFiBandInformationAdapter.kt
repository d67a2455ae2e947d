/*
 * Shows WiFi band information rows, with each holder binding one list item to the bandTip variable
 * of its data-binding layout.
 */
package com.lordalin.es.miwifi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lordalin.es.miwifi.databinding.WifiBandInfoItemBinding
import com.lordalin.es.miwifi.models.SimpleRecycleViewItemModel
import java.util.ArrayList

class WiFiBandInformationAdapter(private val tips: ArrayList<SimpleRecycleViewItemModel>) :
    RecyclerView.Adapter<WiFiBandInformationAdapter.BandInformationTips>() {

    inner class BandInformationTips(val binding: WifiBandInfoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(tip: SimpleRecycleViewItemModel) {
            binding.bandTip = tip
            // Forces the binding to run now, so the row is measured with this item's content and
            // not the previous one's.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BandInformationTips {
        // No parent is passed, so the row's size comes from the layout manager's default layout
        // params.
        val binding = WifiBandInfoItemBinding.inflate(
            LayoutInflater.from(parent.context),
        )
        return BandInformationTips(binding)
    }

    override fun getItemCount(): Int = tips.size

    override fun onBindViewHolder(holder: BandInformationTips, position: Int) {
        val item = tips[position]
        return holder.bind(item)
    }

}
