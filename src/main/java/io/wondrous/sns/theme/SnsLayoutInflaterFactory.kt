package io.wondrous.sns.theme

import android.content.Context
import android.view.LayoutInflater

/**
 * Makes the layout inflater of a themed context.
 */
interface SnsLayoutInflaterFactory {

    fun create(context: Context, inflater: LayoutInflater?): LayoutInflater
}
