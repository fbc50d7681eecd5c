package com.meetme.util.androidx.lifecycle

import androidx.lifecycle.Observer

/**
 * An observer that does nothing with the values; it only keeps a LiveData active.
 */
class EmptyObserver<T> : Observer<T> {
    override fun onChanged(t: T) {
    }
}
