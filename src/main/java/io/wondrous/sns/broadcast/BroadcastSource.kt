/*
 * Classifies broadcast source strings. A null or empty source never matches a notification or
 * marquee value.
 */
package io.wondrous.sns.broadcast

fun String?.isNotification() = when {
    isNullOrEmpty() -> false
    else -> this == "direct" || isPushRelated()
}

fun String?.isDirectLinkSource(): Boolean = "direct" == this

fun String?.isMarquee() = when {
    isNullOrEmpty() -> false
    else -> this == "nearby_marquee_bd" || this == "nearbyMarquee" || this == "nearbyMarqueeND"
}
