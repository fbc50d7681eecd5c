package io.wondrous.sns.theme

import android.content.Context

/**
 * A theme that a feature's screens and views are shown in.
 */
interface SnsTheme {

    /**
     * Returns a context that carries this theme on top of the given one.
     */
    fun wrap(context: Context): Context

    /**
     * Returns a context that carries this theme and whose layout inflater is made by the given
     * factory.
     */
    fun wrap(context: Context, factory: SnsLayoutInflaterFactory): Context

    /**
     * Applies this theme to the given context's own theme in place.
     */
    fun apply(context: Context)
}
