package io.wondrous.sns.nextdate

/**
 * Which features the running next date game has: blind date, date night and unlimited play.
 */
class NextDateActiveGameFeatures(
    private val blindDateActive: Boolean,
    private val dateNightActive: Boolean,
    private val unlimitedPlayEnabled: Boolean
) {

    fun isBlindDateActive(): Boolean = blindDateActive

    fun isDateNightActive(): Boolean = dateNightActive

    fun isUnlimitedPlayEnabled(): Boolean = unlimitedPlayEnabled
}
