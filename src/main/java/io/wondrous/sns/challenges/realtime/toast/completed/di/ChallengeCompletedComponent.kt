package io.wondrous.sns.challenges.realtime.toast.completed.di

import io.wondrous.sns.challenges.realtime.toast.completed.ChallengeCompletedToastFragment

interface ChallengeCompletedComponent {

    /**
     * Fills the toast's injected fields; call before they are read.
     */
    fun inject(fragment: ChallengeCompletedToastFragment)
}
