/*
 * Shows a fragment in its subclass's theme, with views inflated through a Material inflater
 * factory. The themed context is built on the first getContext that finds both an attached context
 * and a theme, and it is kept until onDestroy.
 */
package io.wondrous.sns.theme.material

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import io.wondrous.sns.theme.SnsLayoutInflaterFactory
import io.wondrous.sns.theme.SnsTheme

/**
 * A fragment shown in its [snsTheme], its views inflated as Material components.
 */
abstract class SnsMaterialFragment : Fragment() {

    private val materialInflaterFactory: SnsLayoutInflaterFactory = SnsMaterialTheme.createMaterialInflaterFactory()

    /**
     * Null keeps the plain attached context and skips the Material wrapping of the context.
     */
    abstract val snsTheme: SnsTheme?

    var themedContext: Context? = null

    override fun getContext(): Context? =
        super.getContext()?.let { context ->
            snsTheme?.let {
                if (themedContext == null) {
                    themedContext = it.wrap(context, materialInflaterFactory)
                }
                themedContext
            } ?: context
        }

    override fun onDestroy() {
        super.onDestroy()
        themedContext = null
    }

    /**
     * context here calls the overridden getter, so the clone inflates in the themed context before
     * the factory wraps it.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState)
            .cloneInContext(context)
            .let { inflater -> materialInflaterFactory.create(requireContext(), inflater) }
}
