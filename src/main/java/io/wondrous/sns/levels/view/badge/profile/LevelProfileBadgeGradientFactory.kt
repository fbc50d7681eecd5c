package io.wondrous.sns.levels.view.badge.profile

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import kotlin.math.cos
import kotlin.math.sin

/**
 * Makes the shaders of a profile badge's gradient layers: a linear gradient through the center of
 * the layer at the given angle, reaching its edges.
 */
class LevelProfileBadgeGradientFactory {

    fun create(angleRad: Float, colors: IntArray, positions: FloatArray): ShapeDrawable.ShaderFactory =
        object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                val centerX = width / 2f
                val centerY = height / 2f
                val dx = cos(angleRad) * centerX
                val dy = sin(angleRad) * centerY
                return LinearGradient(centerX - dx, centerY - dy, centerX + dx, centerY + dy,
                    colors, positions, Shader.TileMode.CLAMP)
            }
        }
}
