/*
 * Lists result tips in a RecyclerView, where each row is a data-binding layout that receives one
 * tip from the list through its holder.
 */
package com.lordalin.es.miwifi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lordalin.es.miwifi.databinding.ResultsViewItemBinding
import com.lordalin.es.miwifi.models.SimpleRecycleViewItemModel
import java.util.ArrayList

class PerformanceResultTipsAdapter(private val tips: ArrayList<SimpleRecycleViewItemModel>) :
    RecyclerView.Adapter<PerformanceResultTipsAdapter.PerformanceResultTips>() {
    inner class PerformanceResultTips(val binding: ResultsViewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(tip: SimpleRecycleViewItemModel) {
            binding.tip = tip
            // Applies the tip now rather than on the next frame, so a recycled row never briefly
            // shows the previous tip.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PerformanceResultTips {
        // Inflated with no parent, so the root's layout size attributes are ignored and the layout
        // manager's default params apply.
        val binding = ResultsViewItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return PerformanceResultTips(binding)
    }

    override fun getItemCount(): Int = tips.size

    override fun onBindViewHolder(holder: PerformanceResultTips, position: Int) {
        val item = tips[position]
        return holder.bind(item)
    }
}
