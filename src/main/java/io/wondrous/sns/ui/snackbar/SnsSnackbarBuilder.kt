/*
 * Collects snackbar options through chained setters, each of which returns the builder itself, and
 * passes them to SnsSnackbar in constructor order. Unset options keep their defaults: a five
 * second (5000 ms) duration and null for the rest.
 */
package io.wondrous.sns.ui.snackbar

import android.graphics.drawable.Drawable
import java.util.concurrent.TimeUnit

class SnsSnackbarBuilder(private val message: String) {
    // these are the defaults

    private var durationInMilliseconds = TimeUnit.SECONDS.toMillis(5)
    private var subHead: String? = null
    private var negativeButton: String? = null
    private var positiveButton: String? = null
    private var icon: Drawable? = null
    private var obj: Any? = null
    private var listener: SnsSnackbarListener? = null

    /**
     * Each call builds a new SnsSnackbar from the current values, so one builder can produce
     * several.
     */
    fun build() : SnsSnackbar {
        return SnsSnackbar(message, durationInMilliseconds, subHead, negativeButton, positiveButton, icon, obj, listener)
    }

    fun duration(durationInMilliseconds: Long) : SnsSnackbarBuilder {
        this.durationInMilliseconds = durationInMilliseconds
        return this
    }
    fun subHead(subHead: String?) : SnsSnackbarBuilder {
        this.subHead = subHead
        return this
    }
    fun negativeButton(negativeButton: String?) : SnsSnackbarBuilder {
        this.negativeButton = negativeButton
        return this
    }
    fun positiveButton(positiveButton: String?) : SnsSnackbarBuilder {
        this.positiveButton = positiveButton
        return this
    }
    fun icon(icon: Drawable?) : SnsSnackbarBuilder {
        this.icon = icon
        return this
    }
    /**
     * Backticks are needed because object is a Kotlin keyword. The value is handed back to the
     * listener unchanged.
     */
    fun `object`(obj: Any?) : SnsSnackbarBuilder {
        this.obj = obj
        return this
    }
    fun listener(listener: SnsSnackbarListener?) : SnsSnackbarBuilder {
        this.listener = listener
        return this
    }
}
