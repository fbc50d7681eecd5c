package io.wondrous.sns.ui.decorations

/**
 * Which item decorations a list draws; every flag is off unless a caller turns it on.
 */
data class EnabledItemDecorations @JvmOverloads constructor(
    val isNextDateEnabled: Boolean = false,
    val isBlindDateEnabled: Boolean = false,
    val isDateNightEnabled: Boolean = false,
    val isFeaturedEnabled: Boolean = false,
    val isNextGuestEnabled: Boolean = false
)
