package io.wondrous.sns.data.config.internal

import android.view.Gravity
import io.wondrous.sns.data.model.discover.DiscoverCardType

/**
 * Names that are not recognised are dropped, so the result can be shorter than the input or empty.
 * "circle" is not accepted here. ["largeSquare", "circle", "x"] gives [LARGE_SQUARE].
 */
fun List<String>.mapConfigToDiscoverCardType(): List<DiscoverCardType> {
    return mapNotNull {
        when (it) {
            "largeSquare" -> DiscoverCardType.LARGE_SQUARE
            "largePortrait" -> DiscoverCardType.LARGE_PORTRAIT
            "mediumSquare" -> DiscoverCardType.MEDIUM_SQUARE
            "mediumPortrait" -> DiscoverCardType.MEDIUM_PORTRAIT
            else -> null
        }
    }
}

/**
 * Unlike the list mapping, "circle" is accepted here. Null or unknown values become MEDIUM_SQUARE
 * instead of being dropped.
 */
private fun String?.toDiscoverCardType(): DiscoverCardType {
    return when (this) {
        "largeSquare" -> DiscoverCardType.LARGE_SQUARE
        "largePortrait" -> DiscoverCardType.LARGE_PORTRAIT
        "mediumSquare" -> DiscoverCardType.MEDIUM_SQUARE
        "mediumPortrait" -> DiscoverCardType.MEDIUM_PORTRAIT
        "circle" -> DiscoverCardType.CIRCLE
        else -> DiscoverCardType.MEDIUM_SQUARE
    }
}

/**
 * Null or any other value gives NO_GRAVITY.
 */
private fun String?.toGravity(): Int {
    return when (this) {
        "top" -> Gravity.TOP
        "bottom" -> Gravity.BOTTOM
        else -> Gravity.NO_GRAVITY
    }
}
