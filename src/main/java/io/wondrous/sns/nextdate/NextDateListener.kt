package io.wondrous.sns.nextdate

import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantData
import io.wondrous.sns.data.model.nextdate.SnsNextDateFeature

/**
 * What the next date helpers ask of the broadcast screen, and tell it about the game.
 */
interface NextDateListener {

    fun canStartNextDate(): Boolean

    fun onNextDateGameActivated(activated: Boolean)

    fun onNextDateGameModeChanged()

    fun onNextDateFeatureUpdated(feature: SnsNextDateFeature?)

    fun onDateNightStateChanged(started: Boolean)

    fun onQueueUpdated(queueCount: Int)

    fun onChangeActiveGameContestantConnection(data: SnsNextDateContestantData?)

    fun onNextDateSuccessDate()

    fun setNextDateUserCanJoinGame(canJoin: Boolean)

    /** 0 resets the blur. */
    fun setBlindDateBlurRadius(nextDateBlurRadius: Int)

    fun hideNextDateContestantNextLoading()

    fun hideNextDateContestantDateLoading()

    fun stopProvidingNextDateContestantVideo()
}
