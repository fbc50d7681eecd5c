/*
 * Base ViewModel that gathers Rx subscriptions, added directly or through the register()
 * extension, and disposes them all in onCleared.
 */
package io.wondrous.sns

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class RxViewModel : ViewModel() {
    protected val disposables: CompositeDisposable = CompositeDisposable()

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Keeps this subscription until the ViewModel is cleared.
     */
    protected fun Disposable.register() {
        addDisposable(this)
    }

    override fun onCleared() {
        // Unlike dispose(), clear() keeps the container usable for later additions.
        disposables.clear()
    }
}
