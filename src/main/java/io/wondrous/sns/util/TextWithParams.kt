package io.wondrous.sns.util

import android.content.Context
import androidx.annotation.StringRes

/**
 * A string resource and the values its format arguments take.
 */
data class TextWithParams(
    @StringRes val textRes: Int,
    val params: List<Any> = emptyList()
)

/**
 * Formats the text against the given context.
 */
fun TextWithParams.toString(context: Context): String =
    context.getString(textRes, *params.toTypedArray())
