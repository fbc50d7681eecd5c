/*
 * Registers a lifecycle observer that runs a Runnable at a chosen lifecycle state or event. Each
 * helper builds a OneShotObserver from the state or event and the Runnable. Registration always
 * happens on the main thread: directly if the caller is already there, otherwise posted through
 * the RxAndroid main-thread scheduler.
 */
package com.meetme.util.androidx.lifecycle

import androidx.lifecycle.Lifecycle
import com.meetme.util.android.MainThreadChecker
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Delegates to the DESTROYED state.
 */
inline fun Lifecycle.doOnDestroy(r: Runnable) {
    doOnNextState(Lifecycle.State.DESTROYED, r)
}

inline fun Lifecycle.doOnNextCreate(r: Runnable) {
    doOnNextState(Lifecycle.State.CREATED, r)
}

inline fun Lifecycle.doOnNextEvent(event: Lifecycle.Event, r: Runnable) {
    if (MainThreadChecker.isMainThread()) {
        addObserver(OneShotObserver(event = event, r = r))
    } else {
        // addObserver must run on the main thread, so calls from other threads are posted there
        // and registration happens later.
        AndroidSchedulers.mainThread().scheduleDirect(object : Runnable {
            override fun run() {
                addObserver(OneShotObserver(event = event, r = r))
            }

        })
    }
}

inline fun Lifecycle.doOnNextResume(r: Runnable) {
    doOnNextState(Lifecycle.State.RESUMED, r)
}

inline fun Lifecycle.doOnNextStart(r: Runnable) {
    doOnNextState(Lifecycle.State.STARTED, r)
}

fun Lifecycle.doOnNextState(state: Lifecycle.State, r: Runnable) {
    if (MainThreadChecker.isMainThread()) {
        addObserver(OneShotObserver(state = state, r = r))
    } else {
        AndroidSchedulers.mainThread().scheduleDirect(object : Runnable {
            override fun run() {
                addObserver(OneShotObserver(state = state, r = r))
            }

        })
    }
}

/**
 * Uses the ON_STOP event because Lifecycle.State has no stopped state to wait for.
 */
inline fun Lifecycle.doOnNextStop(r: Runnable) {
    doOnNextEvent(Lifecycle.Event.ON_STOP, r)
}
