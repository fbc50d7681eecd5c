/*
 * Builds cubic Bezier interpolators from two control points and sets them on view property or
 * object animators, returning the same animator so calls can be chained.
 */
@file:JvmName("InterpolatorsKt")

package sns.animation.interpolator

import android.animation.ObjectAnimator
import android.view.ViewPropertyAnimator
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator

fun ViewPropertyAnimator.cubicBezierInterpolator(
    x1 : Float, y1 : Float, x2 : Float, y2 : Float
) = apply {

    interpolator = interpolatorForControlPoints(x1, y1, x2, y2)
}

/**
 * PathInterpolator's curve runs from (0,0) to (1,1), with the four arguments as its two inner
 * control points.
 */
fun interpolatorForControlPoints(x1 : Float, y1 : Float, x2 : Float, y2 : Float) : Interpolator = PathInterpolator(x1, y1, x2, y2)

fun ObjectAnimator.cubicBezierInterpolator(
    x1 : Float, y1 : Float, x2 : Float, y2 : Float
) = apply {

    interpolator = interpolatorForControlPoints(x1, y1, x2, y2)
}
