/*
 * Combines several LayoutInflater.Factory2 instances into one, so a single inflater can consult
 * more than one factory.
 */
package io.wondrous.sns.theme.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

/**
 * Asks each factory in turn; the first view made wins.
 */
internal class CompositeFactory2(private val factories: List<LayoutInflater.Factory2>) : LayoutInflater.Factory2 {

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // The return inside forEach leaves onCreateView at the first non-null view, so list order
        // is priority and later factories aren't asked. Null means no factory made the tag.
        factories.forEach { factory -> factory.onCreateView(parent, name, context, attrs)?.let { return it } }
        return null
    }

    /**
     * The parentless overload runs the same chain with a null parent.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
        onCreateView(null, name, context, attrs)
}
