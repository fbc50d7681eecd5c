package io.wondrous.sns.ui.decorations

import android.graphics.Canvas
import android.view.View

/**
 * Draws a list item's decoration: the frame around the child and the label on it.
 */
interface DrawDecorationStrategy {

    fun drawFrame(child: View, canvas: Canvas)

    fun drawLabel(child: View, canvas: Canvas)
}
