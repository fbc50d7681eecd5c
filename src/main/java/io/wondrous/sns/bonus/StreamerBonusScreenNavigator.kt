package io.wondrous.sns.bonus

/**
 * Switches the streamer bonus screens, for example from the progress screen to the history.
 */
interface StreamerBonusScreenNavigator {

    fun showScreen(screenType: StreamerBonusScreenType)
}
