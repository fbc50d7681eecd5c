package io.wondrous.sns.fragment

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import com.meetme.util.kt.Delegates
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector

/**
 * Fragments that need to be injected through Dagger should use this base class. It subclasses
 * [SnsFragment] and handles the DI injection via SnsInjector. Each fragment is responsible for creating its
 * own SnsInjector so that objects can be scoped to the lifecycle of the fragment
 *
 * T type param refers to concrete class being created (ex. `class MyFragment : SnsDaggerFragment<MyFragment>`).
 * This allows the type system to force you to use the correct injector for your fragment
 */
abstract class SnsDaggerFragment<T : SnsDaggerFragment<T>> :
    SnsFragment(),
    SnsInjectable<T> {

    /**
     * The injector is built by createInjector() on first use; the test-only setter lets a test
     * supply its own injector before onAttach reads it.
     */
    override var injector: Injector<T> by Delegates.settableLazy { createInjector() }
        @VisibleForTesting set

    /**
     * Subclasses should override this method and create an [SnsInjector] instance
     */
    abstract fun createInjector(): Injector<T>

    override fun getUserVisibleLifecycleOwner(): LifecycleOwner = LifecycleOwner(::getUserVisibleLifecycle)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so members are set before any base attach logic.
        // SnsFragment's handler does not exist yet here, so nothing injected can post.
        injector.inject(this as T)
        super.onAttach(context)
    }
}
