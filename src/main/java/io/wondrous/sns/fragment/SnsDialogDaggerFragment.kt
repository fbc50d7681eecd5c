package io.wondrous.sns.fragment

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.meetme.util.kt.Delegates
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector

/**
 * Dialog fragments that need to be injected through Dagger should use this base class. It subclasses
 * [SnsDialogFragment] and handles the DI injection via SnsInjector. Each dialog fragment is responsible for creating
 * its own SnsInjector so that objects can be scoped to the lifecycle of the dialog fragment
 *
 * T type param refers to concrete class being created
 * (ex. `class MyDialogFragment : SnsDialogDaggerFragment<MyDialogFragment>`).
 * This allows the type system to force you to use the correct injector for your dialog fragment
 */
abstract class SnsDialogDaggerFragment<T : SnsDialogDaggerFragment<T>> :
    SnsDialogFragment(),
    SnsInjectable<T> {

    /**
     * The injector is built by createInjector() on first use; the test-only setter lets a test
     * replace it before onAttach.
     */
    override var injector: Injector<T> by Delegates.settableLazy { createInjector() }
        @VisibleForTesting set

    /**
     * Subclasses should override this method and create an [SnsInjector] instance
     */
    abstract fun createInjector(): Injector<T>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected members are ready before any base-class
        // attach logic runs.
        injector.inject(this as T)
        super.onAttach(context)
    }
}
