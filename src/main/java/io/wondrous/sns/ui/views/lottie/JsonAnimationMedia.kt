/*
 * Animation media carrying its animation as a JSON string; other fields default null or zero.
 */
package io.wondrous.sns.ui.views.lottie

data class JsonAnimationMedia @JvmOverloads constructor(
        val json: String,
        override val soundUri: String? = null,
        override val tag: Any? = null,
        override val priority: Int = 0
) : AnimationMedia()
