@file:JvmName("AnimationMediaExtensionsKt")

package io.wondrous.sns.ui.views.anim

import io.wondrous.sns.data.model.VideoGiftProduct

import sns.anim.scene.data.AnimationMedia
import sns.anim.scene.data.LottieAnimationMedia

/**
 * Only the first animation carries the sound URL; every later one gets null audio.
 */
private fun VideoGiftProduct.animationsMedia(withSound: Boolean): List<AnimationMedia>? = lottieAnimationMedia
    ?.mapIndexed { index, media -> media.copy(audio = soundUrl.takeIf { withSound && index == 0 }) }

/**
 * Null when there are no options, the id isn't found, or it has no animations.
 */
private fun VideoGiftProduct.giftOptionsMedia(
    withSound: Boolean, winningOptionId: String
): List<AnimationMedia>? = productOptions
    ?.getProductOption(winningOptionId)
    ?.animations
    ?.map { LottieAnimationMedia.fromUrl(it.animation, it.audio.takeIf { withSound }) }

/**
 * Converts gift product to "displayable" form and filters parts of it depending on given flags.
 * Falls back to the product's own animations when no winning option media is available.
 */
fun VideoGiftProduct.toAnimationMediaList(
    withSound: Boolean = true, winningOptionId: String? = null
): List<AnimationMedia>? = winningOptionId
    ?.let { giftOptionsMedia(withSound, winningOptionId) }
    ?: animationsMedia(withSound)
