package io.wondrous.sns.profile.modular.modules.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import com.meetme.util.androidx.lifecycle.toLiveDataStream
import com.meetme.util.kt.Delegates
import io.reactivex.Observable
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject

/**
 * A module of the profile screen, shown in the profile's theme.
 */
abstract class SnsProfileBaseFragment<T : SnsProfileBaseFragment<T>> : Fragment(), SnsInjectable<T> {

    @Inject
    lateinit var snsTheme: SnsTheme

    abstract fun createInjector(): Injector<T>

    /**
     * The injector is created on first access unless a test sets it before then.
     */
    @set:VisibleForTesting
    override var injector: Injector<T> by Delegates.settableLazy { createInjector() }

    /**
     * Observes the stream as LiveData bound to the view's lifecycle, so call it once the view
     * exists (from onViewCreated).
     */
    fun <V> observe(source: Observable<V>, block: (V) -> Unit) {
        source.toLiveDataStream().observe(viewLifecycleOwner, block)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the theme is set before any view is inflated.
        injector.inject(this as T)
        super.onAttach(context)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(snsTheme.wrap(inflater.context))
    }
}
