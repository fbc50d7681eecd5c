/*
 * Rx Observable that emits Unit each time the view's tree dispatches a global layout pass.
 * Subscribing must happen on the main thread; otherwise checkMainThread reports the problem to the
 * observer and no listener is added. Disposing removes the listener.
 */
package io.wondrous.sns.ui

import android.view.View
import android.view.ViewTreeObserver
import com.jakewharton.rxbinding3.internal.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import kotlin.Unit

private class ViewTreeObserverGlobalLayoutObservable(private val view: View) : Observable<Unit>() {

    public override fun subscribeActual(observer: Observer<in Unit>) {
        if (!checkMainThread(observer)) {
            return
        }

        // The listener is both the disposable handed to the observer and the layout callback, so
        // disposing it detaches the callback.
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    internal class Listener(private val view: View, private val observer: Observer<in Unit>) : MainThreadDisposable(),
        ViewTreeObserver.OnGlobalLayoutListener {

        private val vto = view.viewTreeObserver

        /**
         * Removes the listener from the observer captured at creation and from the view's current
         * one, since the view may return a different ViewTreeObserver by now; dead ones are
         * skipped.
         */
        public override fun onDispose() {
            vto.takeIf(ViewTreeObserver::isAlive)?.removeOnGlobalLayoutListener(this)
            view.viewTreeObserver.takeIf(ViewTreeObserver::isAlive)?.removeOnGlobalLayoutListener(this)
        }

        override fun onGlobalLayout() {
            // Drops callbacks that arrive after dispose but before the listener is removed.
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }
    }
}
