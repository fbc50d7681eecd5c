package io.wondrous.sns.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.util.Consumer
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.meetme.util.androidx.lifecycle.observe
import io.reactivex.Observable
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.util.SnsThemeHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import sns.mixins.RxDisposables

/**
 * Stuff we want in all [DialogFragment]s in SnS code
 */
open class SnsDialogFragment :
    DialogFragment(),
    RxDisposables {

    private val disposablesDelegate = RxDisposables.Mixin()
    private var snsContext: Context? = null
    private var snsLayoutInflater: LayoutInflater? = null

    /**
     * This bundle lives with the fragment instance and is never cleared by this class.
     */
    val resultBundle = Bundle()

    /**
     * Throws if the fragment is detached. This
     * fragment is set as primary before the fragment component is built.
     */
    fun fragmentComponent() = snsComponent().createSessionHelper().also {
        it.primary = this
    }.createFragmentComponent()

    /**
     * Takes the parent [LayoutInflater] and returns a cloned instance with this fragment's [Context] set. Caches the
     * returned instance so we don't continue to clone the parent. If you use the Android provided inflater, this will
     * give you a default style and Material Theme setup
     */
    fun inflater(inflater: LayoutInflater): LayoutInflater {
        // Only the first inflater passed in is cloned; later arguments are ignored until
        // onDestroyView clears the cache.
        if (snsLayoutInflater == null) {
            snsLayoutInflater = inflater.cloneInContext(context)
        }

        return snsLayoutInflater!!
    }

    /**
     * Gets the correct [SnsDiComponent] for this context
     */
    fun snsComponent(): SnsDiComponent = SnsLiveLookup.get(requireContext())

    /**
     * Returns a [Context] wrapped in the dialog's theme
     */
    override fun getContext(): Context? {
        // The themed context is cached until onDestroy, so a theme set after the first call is not
        // applied.
        if (snsContext == null) {
            snsContext = SnsThemeHelper.wrapWithTheme(theme, super.getContext() ?: return null)
        }
        return snsContext
    }

    /**
     * Every framework inflater is moved onto the themed context so views inflate with the dialog
     * theme.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).cloneInContext(context)

    override fun onDestroy() {
        super.onDestroy()
        snsContext = null
    }

    override fun onDestroyView() {
        // Subscriptions end before the view is torn down.
        clearDisposables()
        super.onDestroyView()
        snsLayoutInflater = null
    }

    open fun <T> observe(observable: Observable<T>, block: Consumer<T>) {
        // The consumer only ever receives non-null values; a null emission throws here.
        observable.observe(viewLifecycleOwner) { block.accept(it!!) }
    }

    fun <T> observe(
        observable: Observable<T>,
        lifecycleOwner: LifecycleOwner = viewLifecycleOwner,
        block: (T) -> Unit
    ) {
        observable.observe(lifecycleOwner, block)
    }

    override fun addDisposable(vararg disposables: Disposable) {
        disposablesDelegate.addDisposable(*disposables)
    }

    override val disposables: CompositeDisposable
        get() = disposablesDelegate.disposables

    override fun clearDisposables() {
        disposablesDelegate.clearDisposables()
    }

    override fun CompositeDisposable.plusAssign(d: Disposable) {
        with(disposablesDelegate) { this@plusAssign.plusAssign(d) }
    }
}
