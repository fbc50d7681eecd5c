package io.wondrous.sns.nextguest

import io.wondrous.sns.data.model.nextguest.NextGuestContestantData

/**
 * What the next guest game's contestant box shows: a contestant being loaded into it, or a
 * contestant streaming in it. [isCurrentUser] tells whether the contestant is the app's user.
 */
sealed class NextGuestState {

    abstract val contestantData: NextGuestContestantData

    abstract val isCurrentUser: Boolean

    data class Loading(
        override val contestantData: NextGuestContestantData,
        override val isCurrentUser: Boolean
    ) : NextGuestState()

    data class ContestantInBox(
        override val contestantData: NextGuestContestantData,
        override val isCurrentUser: Boolean
    ) : NextGuestState()
}
