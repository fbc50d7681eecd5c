/*
 * Playable animation media with priority, tag, optional sound and mutable media properties.
 */
package io.wondrous.sns.ui.views.lottie

import sns.anim.scene.data.MediaProperties

sealed class AnimationMedia : Comparable<AnimationMedia> {

    abstract val priority: Int
    abstract val tag: Any?
    abstract val soundUri: String?

    var properties: MediaProperties? = null

    /**
     * Reversed comparison, so priority 5 sorts before 2.
     */
    override fun compareTo(other: AnimationMedia): Int = other.priority.compareTo(priority)
}
