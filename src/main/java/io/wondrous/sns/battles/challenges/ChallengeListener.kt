package io.wondrous.sns.battles.challenges

import android.view.View
import io.wondrous.sns.data.model.battles.BattleChallengerProfile

/**
 * What the rows of [BattlesChallengesAdapter] report: a challenger accepted or rejected by its
 * buttons, or a row clicked elsewhere.
 */
interface ChallengeListener {

    fun onChallengerAccepted(challenger: BattleChallengerProfile)

    /** The challenger at [position] of the list was rejected. */
    fun onChallengerRejected(position: Int)

    /** The row [view] was clicked outside its buttons. */
    fun onChallengeClicked(view: View)
}
