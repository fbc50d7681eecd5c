package io.wondrous.sns.material

import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.Shapeable

/**
 * Wraps the current shapeAppearanceModel in a ShapeAppearanceModel.Builder, runs block on it,
 * then assigns build() back.
 */
fun Shapeable.updateShapeAppearance(block: ShapeAppearanceModel.Builder.() -> Unit) {
    shapeAppearanceModel = ShapeAppearanceModel.Builder(shapeAppearanceModel).apply(block).build()
}
