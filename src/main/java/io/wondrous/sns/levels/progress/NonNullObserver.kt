package io.wondrous.sns.levels.progress

import androidx.lifecycle.Observer

/** Hands only non-null values on to [function]. */
internal class NonNullObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    /**
     * Null values are dropped, so the view keeps its previous state.
     */
    override fun onChanged(value: T?) {
        value?.let(function)
    }
}
