/*
 * Wraps an existing LayoutInflater. It installs a composite Factory2 built from the Material
 * factory and the wrapped inflater's own factory2, in that order, and copies the wrapped filter.
 * Bare tag names that reach onCreateView are resolved against three framework packages before the
 * base class is asked. Cloning rebuilds the same setup for the new context.
 */
package io.wondrous.sns.theme.material.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import io.wondrous.sns.theme.internal.CompositeFactory2

internal class SnsMaterialLayoutInflater(private val inflater: LayoutInflater, newContext: Context) : LayoutInflater(newContext) {

    /**
     * Package prefixes, tried in this order for unqualified tags.
     */
    private val sClassPrefixList = listOf(
        "android.widget.",
        "android.webkit.",
        "android.app."
    ).toTypedArray()

    init {
        // listOfNotNull drops the wrapped inflater's factory2 when it has none. LayoutInflater
        // accepts a factory only once per instance, so this is set here, on the fresh instance.
        factory2 = CompositeFactory2(listOfNotNull(MaterialFactory2(), inflater.factory2))
        filter = inflater.filter
    }

    /**
     * The clone wraps the original inflater rather than this one, so factories do not nest further
     * with each clone.
     */
    override fun cloneInContext(newContext: Context): LayoutInflater = SnsMaterialLayoutInflater(inflater, newContext)

    @Throws(ClassNotFoundException::class)
    public override fun onCreateView(name: String, attrs: AttributeSet): View {
        // For example, "WebView" fails under android.widget. with ClassNotFoundException and then
        // resolves under android.webkit.
        sClassPrefixList.forEach { prefix ->
            try {
                createView(name, prefix, attrs)?.let { return it }
            } catch (e: ClassNotFoundException) {
                // In this case we want to let the base class take a crack at it.
            }
        }
        // Reached only when no prefix produced a view; the base class then applies its own default
        // resolution.
        return super.onCreateView(name, attrs)
    }
}
