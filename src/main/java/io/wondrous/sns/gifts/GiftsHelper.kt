/*
 * Exposes the collection comparison and the gift-to-id mapping as static methods for Java callers;
 * the mapping keeps list order and duplicates.
 */
package io.wondrous.sns.gifts

import io.wondrous.sns.data.model.VideoGiftProduct

object GiftsHelper {
    @JvmStatic
    fun deepEqualTo(giftsIds: List<String>, otherGiftsIds: List<String>): Boolean {
        return giftsIds.deepEqualTo(otherGiftsIds)
    }

    @JvmStatic
    fun mapGiftsListToIds(gifts: List<VideoGiftProduct>): List<String> {
        return gifts.map(VideoGiftProduct::id)
    }
}
