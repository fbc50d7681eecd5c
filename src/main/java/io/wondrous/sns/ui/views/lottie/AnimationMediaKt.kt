package io.wondrous.sns.ui.views.lottie

import io.wondrous.sns.data.model.VideoGiftProduct

/**
 * Returns null when lottieAnimationUrls is null. Only the first entry carries the sound.
 */
fun VideoGiftProduct.animationsMediaResource(withSound: Boolean): List<SequentialAVResource>? {
    return lottieAnimationUrls?.let {
        val sequence = mutableListOf<SequentialAVResource>()
        it.forEachIndexed { index, animationUrl ->
            // Only add sound to the first animation if the sound setting is enabled.
            val soundUri = if (withSound && index == 0) soundUrl else null
            sequence.add(SequentialAVResource(animationUrl, soundUri))
        }
        // This return leaves the whole function, not just the let block.
        return sequence
    }
}

/**
 * Returns null if no option matches winningOptionId or the option has no animations. Every
 * animation keeps its own audio.
 */
fun VideoGiftProduct.giftOptionsMediaResource(withSound: Boolean, winningOptionId: String?): List<SequentialAVResource>? {
    return giftOptions?.getGiftOption(winningOptionId)?.animations?.let {
        val sequence = mutableListOf<SequentialAVResource>()
        it.forEach { option ->
            val soundUri = if (withSound) option.audio else null
            sequence.add(SequentialAVResource(option.animation, soundUri))
        }
        return sequence
    }
}

fun VideoGiftProduct.sequentialMediaResource(
        withSound: Boolean = true,
        winningOptionId: String? = null
): List<SequentialAVResource>? {
    // Gift options are tried only when an ID is given. A null result falls back to the plain
    // animations.
    if (winningOptionId != null) {
        val giftOptionResource = giftOptionsMediaResource(withSound, winningOptionId)
        if (giftOptionResource != null) {
            // Given an ID and we're able to build gift option resources, return them.
            return giftOptionResource
        }
    }
    // Fallback to standard animations.
    return animationsMediaResource(withSound)
}
