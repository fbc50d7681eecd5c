/*
 * Holds a shared cubic Bezier interpolator built from fixed control points.
 */
package sns.animation.interpolator

import android.view.animation.Interpolator

class Interpolators {

    companion object {
        val easeInQuad: Interpolator = interpolatorForControlPoints(.33f, .0f, .67f, 1f)
    }
}
