/*
 * Puts a plain fragment in the library theme. It wraps the attached context once, caches it until
 * onDestroy, and clones the inflater into it so inflated views pick up that theme.
 */
package io.wondrous.sns.theme

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import io.wondrous.sns.util.SnsThemeHelper

/**
 * A fragment shown in the library theme.
 */
abstract class SnsThemedFragment : Fragment() {

    private var themedContext: Context? = null

    override fun getContext(): Context? =
        super.getContext()?.let { context ->
            themedContext ?: SnsThemeHelper.wrapWithLibraryTheme(context).also { themedContext = it }
        }

    override fun onDestroy() {
        super.onDestroy()
        themedContext = null
    }

    /**
     * requireContext returns the cached themed wrapper, or throws if the fragment is detached.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).cloneInContext(requireContext())
}
