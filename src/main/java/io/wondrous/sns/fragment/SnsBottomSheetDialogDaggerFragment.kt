/*
 * Base for bottom-sheet fragments that inject their own dependencies through an injector that
 * createInjector builds lazily, unless a test sets it first; injection runs in onAttach before the
 * superclass attach.
 */
package io.wondrous.sns.fragment

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.meetme.util.kt.Delegates
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector

abstract class SnsBottomSheetDialogDaggerFragment<T : SnsBottomSheetDialogDaggerFragment<T>> : SnsBottomSheetDialogFragment(),
    SnsInjectable<T> {

    @set:VisibleForTesting
    override var injector: Injector<T> by Delegates.settableLazy { createInjector() }

    abstract fun createInjector(): Injector<T>

    override fun onAttach(context: Context) {
        injector.inject(this as T)
        super.onAttach(context)
    }
}
