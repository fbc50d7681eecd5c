/*
 * Base ViewModel that gives subclasses the application context and collects their Rx
 * subscriptions, disposing all of them when the ViewModel is cleared.
 */
package io.wondrous.sns

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class RxAndroidViewModel(application: Application) : AndroidViewModel(application) {
    protected val appContext: Context = application.applicationContext
    private val disposables: CompositeDisposable = CompositeDisposable()

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        // clear() disposes every held subscription and leaves the container usable for later
        // additions.
        disposables.clear()
    }
}
