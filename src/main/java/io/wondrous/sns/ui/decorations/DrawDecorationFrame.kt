package io.wondrous.sns.ui.decorations

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

/**
 * Draws the frame drawable at the given level around the child, extended by offset pixels on each
 * side. It draws no label.
 */
class DrawDecorationFrame(
    private val frame: Drawable?,
    private val level: Int,
    private val offset: Int
) : DrawDecorationStrategy {

    override fun drawFrame(child: View, canvas: Canvas) {
        frame?.let {
            it.level = level
            it.setBounds(child.left - offset, child.top - offset, child.right + offset, child.bottom + offset)
            it.draw(canvas)
        }
    }

    override fun drawLabel(child: View, canvas: Canvas) {
    }
}
