/*
 * Dialog fragment base that, when a subclass supplies an SnsTheme, wraps the host context with
 * that theme and a material inflater factory. It caches the wrapped context until onDestroy, and
 * builds its layout inflater from that context so inflated views get the theme. With a null
 * snsTheme, the plain context is used.
 */
package io.wondrous.sns.theme.material

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.annotation.RestrictTo
import androidx.appcompat.app.AppCompatDialogFragment

import io.wondrous.sns.theme.SnsLayoutInflaterFactory
import io.wondrous.sns.theme.SnsTheme

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class SnsMaterialDialogFragment : AppCompatDialogFragment() {

    /**
     * One factory per fragment, shared by the wrapped context and the layout inflater.
     */
    private val materialInflaterFactory: SnsLayoutInflaterFactory = SnsMaterialTheme.createMaterialInflaterFactory()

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
            // The wrapped context is kept until onDestroy so it is only created once
        }

    override fun onDestroy() {
        super.onDestroy()
        themedContext = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState)
            .cloneInContext(context)
            .let { inflater ->
                materialInflaterFactory.create(requireContext(), inflater)
            }
}
