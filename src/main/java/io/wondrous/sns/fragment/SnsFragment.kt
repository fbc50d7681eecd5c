/*
 * Gives library fragments a themed context and inflater, a handler for posted work, Rx disposables
 * and two derived lifecycles. `getContext` wraps the host context in the library theme, and the
 * inflaters clone themselves against that wrapped context. Runnables go through a Handler created
 * in `onAttach`, and it is flushed on view and fragment destruction. `setUserVisibleHint` drives a
 * separate user-visible lifecycle. A view-bound lifecycle with the start state skipped is built on
 * demand and dropped with the view.
 */
package io.wondrous.sns.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import androidx.annotation.RestrictTo
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.meetme.util.androidx.lifecycle.observe
import io.reactivex.Observable
import io.wondrous.sns.androidx.lifecycle.SkippableStartStateLifecycle
import io.wondrous.sns.androidx.lifecycle.UserVisibleLifecycle
import io.wondrous.sns.androidx.lifecycle.UserVisibleLifecycleProvider
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.util.SnsThemeHelper
import kotlin.jvm.JvmOverloads
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import sns.mixins.RxDisposables

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
open class SnsFragment :
    Fragment(),
    RxDisposables,
    UserVisibleLifecycleProvider {

    private val disposablesDelegate = RxDisposables.Mixin()
    /**
     * Moved between STARTED and CREATED by `setUserVisibleHint`, independent of the fragment's own
     * lifecycle.
     */
    private val visibleLifecycle = UserVisibleLifecycle(this)
    private var snsContext: Context? = null
    private var snsLayoutInflater: LayoutInflater? = null
    private var _viewResumedLifecycleOwner: LifecycleOwner? = null
    private var _viewResumedLifecycle: SkippableStartStateLifecycle? = null
    /**
     * Non-null only between `onAttach` and `onDetach`, so `post`, `postDelayed` and
     * `removeCallbacks` must be called inside that window.
     */
    private var handler: Handler? = null

    override fun getUserVisibleLifecycle(): Lifecycle = visibleLifecycle

    open fun getUserVisibleLifecycleOwner(): LifecycleOwner {
        return LifecycleOwner { getUserVisibleLifecycle() }
    }

    val viewResumedLifecycleOwner: LifecycleOwner
        get() {
            // Built lazily from the current `viewLifecycleOwner` and cached until `onDestroyView`
            // nulls both fields, so each new view gets a fresh wrapper. It must therefore only be
            // read while a view exists.
            return _viewResumedLifecycleOwner ?: run {
                _viewResumedLifecycle = SkippableStartStateLifecycle(viewLifecycleOwner).apply {
                    isStartStateSkipped = true
                }
                object : LifecycleOwner {
                    private val lifecycle = _viewResumedLifecycle!!
                    override fun getLifecycle(): Lifecycle = lifecycle
                }.also {
                    _viewResumedLifecycleOwner = it
                }
            }
        }

    /**
     * Throws NullPointerException when called before `onAttach` or after `onDetach`.
     */
    fun handler() = handler!!

    /**
     * The session helper's primary must be set to this fragment before `createFragmentComponent`
     * runs. `snsComponent` throws if the fragment is not attached.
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
        // `onDestroyView` resets the cache.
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
     * Returns a [Context] wrapped in the library theme
     */
    override fun getContext(): Context? {
        // A missing base context returns null without caching, so wrapping is retried on the next
        // call. Once wrapped, the same instance is kept until `onDestroy`.
        if (snsContext == null) {
            snsContext = SnsThemeHelper.wrapWithLibraryTheme(super.getContext() ?: return null)
        }
        return snsContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).cloneInContext(context)

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message, so no posted runnable runs
        // after destruction.
        handler().removeCallbacksAndMessages(null)
        snsContext = null
    }

    override fun onDestroyView() {
        // Subscriptions and pending runnables are cancelled before the view goes away, so none of
        // them can touch the destroyed view.
        clearDisposables()
        handler().removeCallbacksAndMessages(null)
        super.onDestroyView()
        snsLayoutInflater = null
        _viewResumedLifecycleOwner = null
        _viewResumedLifecycle = null
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Start or stop the user visible lifecycle to follow the visibility hint
        val isVisible = UserVisibleLifecycle.isUserVisible(this)
        // Example: the hint turns false while STARTED, so ON_STOP is sent and `stoppedByHint` is
        // set. When the hint later turns true and the state is CREATED, ON_START is sent. The flag
        // keeps stops that did not come from the hint from being undone here.
        if (isVisible && visibleLifecycle.stoppedByHint && visibleLifecycle.currentState == Lifecycle.State.CREATED) {
            visibleLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
            visibleLifecycle.stoppedByHint = false
        } else if (!isVisible && visibleLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            visibleLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            visibleLifecycle.stoppedByHint = true
        }
    }

    @JvmOverloads
    open fun <T> observe(observable: Observable<T>, owner: LifecycleOwner = viewLifecycleOwner, block: Consumer<T>) {
        // Emitted values are asserted non-null before they reach the Java `Consumer`.
        observable.observe(owner) { block.accept(it!!) }
    }

    open fun <T> observe(observable: Observable<T>, block: (T) -> Unit) {
        observe(observable, viewLifecycleOwner, block)
    }

    fun <T> observe(
        observable: Observable<T>,
        lifecycleOwner: LifecycleOwner = viewLifecycleOwner,
        block: (T) -> Unit
    ) {
        observable.observe(lifecycleOwner, block)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The no-argument Handler binds to the calling thread's Looper, so posted runnables run on
        // the thread that attached the fragment.
        handler = Handler()
    }

    override fun onDetach() {
        handler = null
        super.onDetach()
    }

    /**
     * Wrapper around [Handler.post] so [Fragment]s can keep track of messages that have not been processed
     */
    fun post(runnable: Runnable): Boolean = handler().post(runnable)

    /**
     * Wrapper around [Handler.postDelayed] so [Fragment]s can keep track of messages that have not been processed
     */
    fun postDelayed(runnable: Runnable, milliseconds: Long): Boolean = handler().postDelayed(runnable, milliseconds)

    /**
     * Wrapper around [Handler.removeCallbacks] so `Fragment`s can keep track of messages that have not been processed
     */
    fun removeCallbacks(runnable: Runnable) = handler().removeCallbacks(runnable)

    /**
     * All disposable handling is delegated to the mixin; `onDestroyView` clears it through
     * `clearDisposables`.
     */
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
