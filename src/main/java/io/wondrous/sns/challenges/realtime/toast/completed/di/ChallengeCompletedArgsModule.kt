package io.wondrous.sns.challenges.realtime.toast.completed.di

import androidx.fragment.app.Fragment
import io.wondrous.sns.data.challenges.realtime.ChallengeCompletedMessage

object ChallengeCompletedArgsModule {

    /**
     * The completed challenge, from the arguments the toast's newInstance wrote.
     */
    @JvmStatic
    fun provideArgs(fragment: Fragment): ChallengeCompletedMessage =
        ChallengeCompletedMessage(fragment.requireArguments().getString("ARG_CHALLENGE_ID")!!)
}
