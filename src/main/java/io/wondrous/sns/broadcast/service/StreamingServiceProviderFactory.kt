/*
 * Makes one StreamingServiceProvider per context, passing its own debug flag; it is open, so
 * create can be overridden.
 */
package io.wondrous.sns.broadcast.service

import android.content.Context

/**
 * Makes the [StreamingServiceProvider] of one screen.
 */
open class StreamingServiceProviderFactory @JvmOverloads constructor(
    private val isDebugging: Boolean = false
) {

    open fun create(context: Context): StreamingServiceProvider = StreamingServiceProvider(context, isDebugging)
}
