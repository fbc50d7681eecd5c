package com.obbevio.view.user

import android.view.ViewGroup

/**
 * The live icon of the universal live indicator: the icon style read from the layout, drawn
 * still (unlike [LiveIconAppearance], it does not pulse).
 */
class UliIconAppearance(
    parent: ViewGroup,
    drawableResId: Int,
    gravity: Int,
    offsetX: Int,
    offsetY: Int
) : IconAppearance(parent, drawableResId, gravity, offsetX, offsetY) {

    companion object {
        /** The indicator drawn in [parent] with the given style. */
        fun from(parent: ViewGroup, style: IconAppearance): UliIconAppearance =
            UliIconAppearance(parent, style.drawableResId, style.gravity, style.offsetX, style.offsetY)
    }
}
