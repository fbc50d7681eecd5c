package io.wondrous.sns.material

import fb.d0_2
import fb.o_2

/**
 * Wraps the current shapeAppearanceModel in an o_2, runs block on it, then assigns a() back.
 */
fun d0_2.updateShapeAppearance(block: o_2.() -> Unit) {
    shapeAppearanceModel = o_2(shapeAppearanceModel).apply(block).a()
}
