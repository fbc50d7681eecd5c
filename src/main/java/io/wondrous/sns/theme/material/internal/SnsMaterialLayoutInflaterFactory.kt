/*
 * Creates an SnsMaterialLayoutInflater for a context. It wraps the supplied inflater, or
 * LayoutInflater.from(context) when none is given.
 */
package io.wondrous.sns.theme.material.internal

import android.content.Context
import android.view.LayoutInflater
import io.wondrous.sns.theme.SnsLayoutInflaterFactory

internal class SnsMaterialLayoutInflaterFactory : SnsLayoutInflaterFactory {
    override fun create(
        context: Context,
        inflater: LayoutInflater?
    ): LayoutInflater {
        return SnsMaterialLayoutInflater(inflater ?: LayoutInflater.from(context), context)
    }
}
