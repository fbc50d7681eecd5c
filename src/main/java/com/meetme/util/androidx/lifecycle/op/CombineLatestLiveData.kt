package com.meetme.util.androidx.lifecycle.op

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Emits [combineFunction] of the latest values of both sources, once each has given a non-null
 * value.
 */
class CombineLatestLiveData<T1 : Any, T2 : Any, R>(
    source1: LiveData<T1>,
    source2: LiveData<T2>,
    private val combineFunction: (T1, T2) -> R
) : MediatorLiveData<R>() {
    private var latest1: T1? = null
    private var latest2: T2? = null

    init {
        addSource(source1) {
            latest1 = it
            combine()
        }
        addSource(source2) {
            latest2 = it
            combine()
        }
    }

    private fun combine() {
        val first = latest1 ?: return
        val second = latest2 ?: return
        value = combineFunction(first, second)
    }
}
