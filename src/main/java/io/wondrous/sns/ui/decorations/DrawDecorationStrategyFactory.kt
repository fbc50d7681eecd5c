package io.wondrous.sns.ui.decorations

import android.content.Context

/**
 * Built over the themed context whose resources the list decorations draw with; its callers use
 * no members of it yet.
 */
class DrawDecorationStrategyFactory(private val context: Context)
