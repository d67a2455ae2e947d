/*
 * Supplies the two performance-result tab fragments to a ViewPager2, building each from a factory
 * keyed by the shared tab index.
 */
package com.lordalin.es.miwifi.activities

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lordalin.es.miwifi.fragments.performanceResults.ResultsFragment
import com.lordalin.es.miwifi.fragments.performanceResults.TechnicalDetailsFragment

class PerformanceResultsPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

    /**
     * Keys 0 and 1 are contiguous, so every position below getItemCount (2) has a factory; each
     * call builds a new fragment, and an unmapped position throws.
     */
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        PERFORMANCE_RESULTS_INDEX to { ResultsFragment() },
        TECHNICAL_DETAILS_INDEX to { TechnicalDetailsFragment() }
    )

    override fun getItemCount(): Int {
        return tabFragmentsCreators.size
    }

    override fun createFragment(position: Int): Fragment {
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }
}
