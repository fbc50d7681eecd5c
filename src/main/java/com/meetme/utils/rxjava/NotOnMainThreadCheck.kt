/*
 * When invoked with a Disposable, ignores it and runs checkRxMainThread with the stored callsite
 * and emitOnError flag.
 */
package com.meetme.utils.rxjava

import io.reactivex.disposables.Disposable

internal class NotOnMainThreadCheck(
    private val callsite: Throwable,
    private val emitOnError: Boolean
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        checkRxMainThread(callsite, emitOnError)
    }
}
