package io.wondrous.sns.util.extensions

import android.graphics.Color

/**
 * The colour this text names (e.g. "#ff0000"), or the fallback when it names none.
 */
fun String.toColor(fallback: Int = Color.TRANSPARENT): Int =
    try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        fallback
    } catch (e: IndexOutOfBoundsException) {
        fallback
    }
