/*
 * Builds the animation media for a gift message and converts media start events into indexed
 * callbacks. GiftMessage.createAnimation is the entry point. It tries a mystery-wheel sequence
 * when the message has a winning id, and otherwise the gift's own premium animation. The premium
 * animation prefers a sequence, then Rive when enabled, then Lottie. dequeueAndApply is a separate
 * helper that takes one item from a queue stored under a key.
 */
package io.wondrous.sns.broadcast

import androidx.collection.f_2
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel.GiftMessage
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.gifts.ProductOptions
import io.wondrous.sns.ui.views.lottie.AnimationMedia
import io.wondrous.sns.ui.views.lottie.CustomMediaProperties
import io.wondrous.sns.ui.views.lottie.LottieAnimationMedia
import io.wondrous.sns.ui.views.lottie.MysteryWheelMediaProperties
import io.wondrous.sns.ui.views.lottie.RiveAnimationMedia
import io.wondrous.sns.ui.views.lottie.SequenceAnimationMedia
import io.wondrous.sns.ui.views.lottie.toAnimationMediaList
import java.util.Queue

/**
 * True only when giftRevealAnimationStartIndex is greater than zero; 0 or a negative value means
 * no delay.
 */
internal fun VideoGiftProduct.messageRevealDelayed() = giftRevealAnimationStartIndex > 0

/**
 * Returns null when toAnimationMediaList gives no list. Without a callback, the sequence gets no
 * onAnimationStart. purchaseValue.amount is truncated by toInt().
 */
private fun VideoGiftProduct.createSequentialMedia(
    giftMessage: GiftMessage,
    withSound: Boolean,
    optionId: String?,
    onAnimationStartIndexed: ((GiftMessage, Int) -> Unit)? = null
): SequenceAnimationMedia? {
    return toAnimationMediaList(withSound, optionId)
        ?.let { mediaList ->
            SequenceAnimationMedia(
                mediaList = mediaList,
                onAnimationStart = onAnimationStartIndexed?.let {
                    // Wraps the caller's callback so each started media is reported by its
                    // position in this same mediaList.
                    giftMessage.onAnimationStart(mediaList, it)
                },
                purchaseValue = purchaseValue.amount.toInt()
            )
        }
}


/**
 * Non-premium gifts always yield null. For premium gifts, Rive is used only if the sequence is
 * null, riveEnabled is true and riveAnimationUrl is set. Otherwise Lottie is used, which yields
 * null when lottieAnimationUrl is null.
 */
private fun VideoGiftProduct.createAnimation(
    message: GiftMessage,
    withSound: Boolean,
    onAnimationStartIndexed: ((GiftMessage, Int) -> Unit)? = null,
    riveEnabled: Boolean = false
): AnimationMedia? {
    return when {
        this.isPremium -> {
            createSequentialMedia(
                giftMessage = message,
                withSound = withSound,
                optionId = null,
                onAnimationStartIndexed = onAnimationStartIndexed
            )
                ?: if (riveEnabled && riveAnimationUrl != null) {
                    riveAnimationUrl?.let { riveUrl ->
                        val soundUrl = if (withSound) soundUrl else null
                        RiveAnimationMedia.fromUrl(
                            url = riveUrl,
                            soundUrl = soundUrl,
                            onAnimationStart = onAnimationStartIndexed?.let { message.onAnimationStartSingleAnimation(it) },
                            purchaseValue = purchaseValue.amount.toInt()
                        )
                            .apply {
                                // Only messages of type "customizable-gift" get the custom text,
                                // name and avatar properties.
                                if (message.snsGiftMessage.type == "customizable-gift") {
                                    setProperties(message.createCustomProperties())
                                }
                            }
                    }
                } else {
                    lottieAnimationUrl?.let { lottieUrl ->
                        val soundUrl = if (withSound) soundUrl else null
                        LottieAnimationMedia.fromUrl(
                            url = lottieUrl,
                            soundUrl = soundUrl,
                            onAnimationStart = onAnimationStartIndexed?.let { message.onAnimationStartSingleAnimation(it) },
                            purchaseValue = purchaseValue.amount.toInt()
                        )
                            .apply {
                                if (message.snsGiftMessage.type == "customizable-gift") {
                                    setProperties(message.createCustomProperties())
                                }
                            }
                    }
                }
        }
        else -> {
            null
        }
    }
}

/**
 * With a winning id, the sequence is built for that option, and wheel properties are attached only
 * when productOptions is non-null. A null winning id or a null sequence falls back to the gift's
 * premium animation.
 */
internal fun GiftMessage.createAnimation(
    onAnimationStartIndexed: ((GiftMessage, Int) -> Unit)? = null,
    riveEnabled: Boolean = false
): AnimationMedia? {
    val winningId = snsGiftMessage.giftAward?.winningId
    return winningId?.let {
        gift.createSequentialMedia(this, withAudio, winningId, onAnimationStartIndexed)?.apply {
            gift.productOptions?.let {
                setProperties(tryCreateMysteryWheelProperties(winningId, it))
            }
        }
    } ?: gift.createAnimation(this, withAudio, onAnimationStartIndexed, riveEnabled)
}

/**
 * Missing text, name or avatar become empty strings instead of nulls.
 */
private fun GiftMessage.createCustomProperties() = CustomMediaProperties(
    customText = snsGiftMessage.customizableText ?: "",
    participantName = chatGiftMessage.participantName ?: "",
    avatarUrl = chatGiftMessage.participantAvatarUrl ?: ""
)


/**
 * Returns null when the key is absent. Otherwise it processes the queue's head and removes the key
 * once the queue is drained, so the next call for that key returns null. Queue.remove() throws on
 * an empty queue, so any queue stored here must hold at least one item.
 */
internal fun <T> f_2<String, Queue<T>>.dequeueAndApply(
    key: String, process: (T) -> Unit
): Queue<T>? {
    return getOrDefault(key, null)?.let { queue ->
        process(queue.remove())
        if (queue.isEmpty()) {
            remove(key)
        }
        return queue
    }
}

/**
 * indexOf returns -1 when the media is not in the list. A sequence reports the position of its
 * first media.
 */
private fun AnimationMedia.animationIndex(mediaList: List<AnimationMedia>): Int = when (this) {
    is LottieAnimationMedia -> mediaList.indexOf(this)
    is RiveAnimationMedia -> mediaList.indexOf(this)
    // if this belongs to a sequence, get the index of the sequence's first element
    is SequenceAnimationMedia -> mediaList.indexOf(firstMedia)
}

private fun GiftMessage.onAnimationStart(
    mediaList: List<AnimationMedia>,
    onAnimationStartIndexed: (GiftMessage, Int) -> Unit
): (AnimationMedia, Boolean) -> Unit {
    return { animationMedia, shouldUseSequenceIndex ->
        val t = animationMedia.animationIndex(mediaList)
        val index = if (shouldUseSequenceIndex) t + 1 else t
        onAnimationStartIndexed(this, index)
    }
}

private fun GiftMessage.onAnimationStartSingleAnimation(
    onAnimationStartIndexed: (GiftMessage, Int) -> Unit
): (AnimationMedia, Boolean) -> Unit {
    // A lone animation has no list, so the reported index is 0, or 1 when shouldUseSequenceIndex
    // is true.
    return { _, shouldUseSequenceIndex ->
        val index = if (shouldUseSequenceIndex) 1 else 0
        onAnimationStartIndexed(this, index)
    }
}

/**
 * Options without a thumbnail are skipped. Example: options A, B and C with thumbnails and winning
 * id B give wheel items [A, C] and icon B. Null is returned unless there is at least one
 * non-winning thumbnail and a winning thumbnail.
 */
private fun tryCreateMysteryWheelProperties(
    winningId: String, options: ProductOptions
): MysteryWheelMediaProperties? {
    val wheelItemUrlList = mutableListOf<String>()
    var winningItemIconUrl: String? = null

    options.options.forEach { (optionId, productOption) ->
        productOption.thumbnail?.let {
            if (winningId == optionId) {
                winningItemIconUrl = it
            } else {
                wheelItemUrlList.add(it)
            }
        }
    }

    // Copying the captured var to a val lets the null check smart-cast it.
    val iconUrl = winningItemIconUrl
    return when {
        wheelItemUrlList.isNotEmpty() && iconUrl != null ->
            MysteryWheelMediaProperties(wheelItemUrlList, iconUrl)
        else -> null
    }
}
