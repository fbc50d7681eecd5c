package io.wondrous.sns.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meetme.util.android.FragmentResults
import com.meetme.util.androidx.lifecycle.observe as observeLive
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import io.wondrous.sns.di.BaseComponent
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.util.SnsThemeHelper
import sns.mixins.RxDisposables

/**
 * A [BottomSheetDialogFragment] whose context and layout inflaters are wrapped with the SnsLib theme.
 *
 * @see SnsCustomBottomSheetDialogFragment for an example of how to use this with a bundle.
 */
open class SnsBottomSheetDialogFragment : BottomSheetDialogFragment(), RxDisposables by RxDisposables.Mixin() {

    private var snsContext: Context? = null
    private var snsLayoutInflater: LayoutInflater? = null

    fun dismissWithResult(resultCode: Int, intent: Intent) {
        FragmentResults.deliverResult(intent, this, resultCode)
        dismiss()
    }

    /**
     * Caches the themed wrapper. While the host context is null, this returns null and tries again
     * on the next call. The cache is cleared in onDestroy.
     */
    override fun getContext(): Context? {
        if (snsContext == null) {
            super.getContext()
                ?.let { SnsThemeHelper.wrapWithLibraryTheme(it) }
                ?.let { wrapped ->
                    snsContext = wrapped
                }
        }
        return snsContext
    }

    override fun onDestroy() {
        super.onDestroy()
        snsContext = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Every inflater handed to the framework uses the themed context, so layouts resolve
        // library theme attributes.
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(context)
    }

    /**
     * Caches one clone per view lifetime. It is cleared in onDestroyView so a recreated view gets
     * a fresh inflater.
     */
    fun inflater(inflater: LayoutInflater): LayoutInflater {
        if (snsLayoutInflater == null) {
            snsLayoutInflater = inflater.cloneInContext(context)
        }
        return snsLayoutInflater!!
    }

    override fun onDestroyView() {
        // Subscriptions are disposed before the view is torn down.
        clearDisposables()
        super.onDestroyView()
        snsLayoutInflater = null
    }

    fun snsComponent(): SnsDiComponent {
        return SnsLiveLookup.get(requireContext())
    }

    fun <T> Observable<T>.observe(lifecycleOwner: LifecycleOwner = viewLifecycleOwner, block: (T) -> Unit) {
        this.observeLive(lifecycleOwner, block)
    }

    @JvmName("observeStream")
    fun <T> observe(
        observable: Observable<T>,
        lifecycleOwner: LifecycleOwner = viewLifecycleOwner,
        block: (T) -> Unit
    ) {
        observable.observeLive(lifecycleOwner, block)
    }

    fun <T> Observable<T>.observe(block: Consumer<T>) {
        // Emitted values must be non-null, because a null value throws here.
        this.observeLive(viewLifecycleOwner) { block.accept(it!!) }
    }

    fun fragmentComponent(): BaseComponent {
        return snsComponent().createSessionHelper().apply {
            // The session helper needs this fragment as primary before the fragment component is
            // created.
            primary = this@SnsBottomSheetDialogFragment
        }.createFragmentComponent()
    }
}
