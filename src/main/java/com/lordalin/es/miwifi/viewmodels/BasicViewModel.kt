/*
 * Base ViewModel that gives every subclass a single-fire back-navigation event, raised by
 * onGoBackClicked.
 */
package com.lordalin.es.miwifi.viewmodels

import androidx.lifecycle.ViewModel
import com.lordalin.es.miwifi.lifecycle.SingleLiveEvent

open class BasicViewModel: ViewModel() {
    val goBackEvent = SingleLiveEvent<Void>()
    fun onGoBackClicked() {
        goBackEvent.call()
    }
}
