/*
 * Base fragment for profile edit modules: it gets the page callback from its host on attach and
 * drops it on detach, always shows a ProfileEditPageView, and offers helpers to bind that view and
 * to observe Rx streams tied to the view lifecycle. Subclasses supply triggerName and may override
 * which strings the description and button use.
 */
package sns.profile.edit.page.module

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner

import com.meetme.util.android.FragmentUtils
import com.meetme.util.androidx.lifecycle.observe as observeLive

import io.reactivex.Observable
import io.wondrous.sns.androidx.lifecycle.SkippableStartStateLifecycle
import io.wondrous.sns.theme.material.SnsMaterialFragment

import sns.common.ui.R
import sns.profile.edit.page.ProfiledEditPageCallback
import sns.profile.edit.page.view.ProfileEditPageView

abstract class ProfileModuleFragment : SnsMaterialFragment() {

    abstract val triggerName: String

    var callback: ProfiledEditPageCallback? = null
    private var resumedViewLifecycleOwner: LifecycleOwner? = null

    // Created on first use for the current view, cleared in onDestroyView
    private fun resumedViewLifecycleOwner(): LifecycleOwner {
        if (resumedViewLifecycleOwner == null) {
            // Built on viewLifecycleOwner, so it may only be called while a view exists;
            // onDestroyView clears it so the next view gets a fresh wrapper.
            resumedViewLifecycleOwner = SkippableStartStateLifecycle.create(viewLifecycleOwner, true)
        }
        return resumedViewLifecycleOwner!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The !! throws if no enclosing fragment or host provides a
        // ProfiledEditPageCallback.Provider, so attaching this fragment requires one.
        callback = FragmentUtils.findCallback(this, ProfiledEditPageCallback.Provider::class.java)!!
            .provideProfiledEditPageCallback()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ProfileEditPageView(requireContext())

    override fun onDestroyView() {
        resumedViewLifecycleOwner = null
        super.onDestroyView()
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    fun requireCallback() = requireNotNull(callback) { "ProfiledEditPageCallback is null" }

    /**
     * The cast holds because onCreateView always returns a ProfileEditPageView; requireView throws
     * before the view is created or after it is destroyed.
     */
    fun view() = requireView() as ProfileEditPageView

    fun bindView(block: ProfileEditPageView.() -> Unit) = view().block()

    @StringRes
    open fun descriptionFromTrigger(triggerName: String): Int {
        return sns.profile.edit.page.R.string.sns_profile_edit_close_generic_message
    }

    @StringRes
    open fun buttonNameFromTrigger(triggerName: String): Int {
        // Example: "edit_profile" gives sns_save, while any other trigger, an empty string
        // included, gives sns_confirm.
        return if (triggerName == "edit_profile") {
            R.string.sns_save
        } else {
            R.string.sns_confirm
        }
    }

    fun <T> Observable<T>.observe(block: (T) -> Unit) {
        this.observeLive(viewLifecycleOwner) { block(it) }
    }

    fun <T> Observable<T>.observeResumed(block: (T) -> Unit) {
        this.observeLive(resumedViewLifecycleOwner(), block)
    }
}
