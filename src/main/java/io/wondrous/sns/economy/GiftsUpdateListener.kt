package io.wondrous.sns.economy

/**
 * Told when the host's currency balance has changed.
 */
abstract class GiftsUpdateListener {
    abstract fun onCurrencyUpdated()
}
