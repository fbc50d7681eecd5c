/*
 * Pairs a button's action with its label, resolving the label text against a Context only when
 * getTitle is called.
 */
package io.wondrous.sns.economy

import android.content.Context
import io.wondrous.sns.util.TextWithParams
import io.wondrous.sns.util.toString

data class SnsCurrencyButtonInfo(
    private val textWithParams: TextWithParams,
    val action: SnsCurrencyButtonAction
) {
    fun getTitle(context: Context): String = textWithParams.toString(context)

}
