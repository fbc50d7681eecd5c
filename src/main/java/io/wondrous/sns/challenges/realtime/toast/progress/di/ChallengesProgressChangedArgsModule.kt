/*
 * Rebuilds a progress message from a toast fragment's arguments, using the keys its newInstance
 * wrote.
 */
package io.wondrous.sns.challenges.realtime.toast.progress.di

import androidx.fragment.app.Fragment
import io.wondrous.sns.data.challenges.realtime.ChallengesProgressChangedMessage

object ChallengesProgressChangedArgsModule {

    /**
     * The challenge and its amounts, from the arguments the toast's newInstance wrote.
     */
    @JvmStatic
    fun provideArgs(fragment: Fragment): ChallengesProgressChangedMessage {
        // Throws IllegalStateException when the fragment has no arguments Bundle.
        val args = fragment.requireArguments()
        // A missing id throws NullPointerException through !!, while a missing amount reads as 0.
        return ChallengesProgressChangedMessage(
            args.getString("ARG_CHALLENGE_ID")!!,
            args.getLong("ARG_PREVIOUS_AMOUNT"),
            args.getLong("ARG_CURRENT_AMOUNT")
        )
    }
}
