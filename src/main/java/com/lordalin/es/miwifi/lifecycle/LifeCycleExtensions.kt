/*
 * Lets a LifecycleOwner observe LiveData with a plain lambda; observeEmptyEvent ignores the Void
 * value and just calls the observer.
 */
package com.lordalin.es.miwifi.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LifecycleOwner.observe(
    liveData: LiveData<T>,
    observer: (T) -> Unit
) {
    liveData.observe(this) { observer(it) }
}

fun LifecycleOwner.observeEmptyEvent(
    liveData: LiveData<Void>,
    observer: () -> Unit
) {
    liveData.observe(this) { observer() }
}
