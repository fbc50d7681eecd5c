/*
 * Builds Lottie media lists from a video gift product. When a winning option id is given, it uses
 * that option's animations, and otherwise it falls back to the product's own animation URLs.
 */
package io.wondrous.sns.ui.views.lottie

import sns.anim.scene.data.AnimationMedia
import sns.anim.scene.data.LottieAnimationMedia
import io.wondrous.sns.data.model.VideoGiftProduct

/**
 * Only the first URL carries the product sound, and only when withSound is set.
 */
private fun animationsMedia(product: VideoGiftProduct, withSound: Boolean): List<AnimationMedia>? =
        product.lottieAnimationUrls?.mapIndexed { index, animationUrl ->
            LottieAnimationMedia.fromUrl(
                    animationUrl,
                    product.soundUrl.takeIf { withSound && index == 0 }
            )
        }

private fun giftOptionsMedia(product: VideoGiftProduct, withSound: Boolean, winningOptionId: String): List<AnimationMedia>? =
        product.productOptions?.getProductOption(winningOptionId)?.animations?.map { animation ->
            LottieAnimationMedia.fromUrl(
                    animation.animation,
                    animation.audio.takeIf { withSound }
            )
        }

/**
 * Also falls back when the product options, the option or its animations are null.
 */
fun VideoGiftProduct.toAnimationMediaList(withSound: Boolean = true, winningOptionId: String? = null): List<AnimationMedia>? =
        winningOptionId?.let { giftOptionsMedia(this, withSound, it) }
                ?: animationsMedia(this, withSound)
