/*
 * Base class for live preview fragments that injects itself when attached and drops its Rx
 * subscriptions when its view is destroyed.
 */
package io.wondrous.sns.livepreview

import android.content.Context
import com.meetme.util.kt.Delegates
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.theme.SnsThemedFragment
import sns.mixins.RxDisposables

abstract class LivePreviewBaseFragment<T : LivePreviewBaseFragment<T>> : SnsThemedFragment(),
    RxDisposables by RxDisposables.Mixin(), SnsInjectable<T> {

    override var injector: Injector<T> by Delegates.settableLazy { createInjector() }
    abstract fun createInjector(): Injector<T>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so dependencies are set before any later lifecycle
        // callback uses them.
        injector.inject(this as T)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        clearDisposables()
        super.onDestroyView()
    }
}
