package io.wondrous.sns.economy

/**
 * What the button of a currency info dialog does when clicked.
 */
enum class SnsCurrencyButtonAction {
    /** Opens the challenges screen. */
    CHALLENGES
}
