package io.wondrous.sns.data.consumables.mysterybox

import io.wondrous.sns.data.model.gifts.ProductOptions

/**
 * What a mystery box may hold ([box], one option is won on opening) and the url of its opening
 * animation ([lottieUrl]).
 */
data class MysteryBoxDetails(
    val box: ProductOptions,
    val lottieUrl: String
) {
    val productOptions: ProductOptions
        get() = box

    val lottieAnimationUrl: String
        get() = lottieUrl
}
