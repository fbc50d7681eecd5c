/*
 * Pairs media with an optional listener; ordering delegates to media, so higher-priority requests
 * sort first.
 */
package io.wondrous.sns.ui.views.lottie

import sns.anim.scene.data.AnimationMedia

data class AnimationPlayRequest(
        val media: AnimationMedia,
        val callbacks: AnimationListener?
) : Comparable<AnimationPlayRequest> {

    override fun compareTo(other: AnimationPlayRequest): Int = media.compareTo(other.media)
}
