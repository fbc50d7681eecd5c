/*
 * Holds the completed toast's message together with the config and challenges data. The
 * companion's combineLatest simply applies the two-argument function to its two values and returns
 * the result.
 */
package io.wondrous.sns.challenges.realtime.toast.completed

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ChallengesRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.challenges.realtime.ChallengeCompletedMessage

/** The completed-challenge toast's state, for the challenge its arguments name. */
class ChallengeCompletedToastViewModel(
    private val config: ConfigRepository,
    val args: ChallengeCompletedMessage,
    private val repository: ChallengesRepository
) : ViewModel() {

    companion object {
        /**
         * For example, with the function (a, b) -> a and values 1 and 2, this returns 1.
         */
        @JvmStatic
        fun combineLatest(function: Function2<Any?, Any?, Any?>, first: Any?, second: Any?): Any? =
            function(first, second)
    }
}
