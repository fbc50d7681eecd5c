/*
 * Base for verification fragments that injects the concrete subclass while it attaches. It also
 * lets subclasses observe Rx streams as LiveData tied to a lifecycle. The self-referencing type
 * parameter lets the injector accept the subclass type.
 */
package io.wondrous.sns.verification.common

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import com.meetme.util.androidx.lifecycle.toLiveDataStream
import com.meetme.util.kt.Delegates
import io.reactivex.Observable
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.theme.SnsThemedFragment

abstract class VerificationBaseFragment<T: VerificationBaseFragment<T>>: SnsThemedFragment(), SnsInjectable<T> {

    abstract fun createInjector(): Injector<T>

    /**
     * Created lazily through createInjector; the setter stays open so tests can swap it before
     * attach.
     */
    @set:VisibleForTesting
    override var injector: Injector<T> by Delegates.settableLazy { createInjector() }

    // Observes this stream as LiveData bound to the given lifecycle
    fun <T> Observable<T>.observe(lifecycleOwner: LifecycleOwner = this@VerificationBaseFragment.viewLifecycleOwner, block: (T) -> Unit) {
        // Without an explicit owner this uses viewLifecycleOwner, which throws if called before
        // the view is created or after it is destroyed.
        this.toLiveDataStream().observe(lifecycleOwner, block)
    }

    override fun onAttach(context: Context) {
        // Members are injected before super.onAttach runs. The cast is unchecked and is correct
        // only when the subclass passes itself as T.
        injector.inject(this as T)
        super.onAttach(context)
    }

}
