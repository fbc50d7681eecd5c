package io.wondrous.sns.challenges.realtime.toast.progress.di

import io.wondrous.sns.challenges.realtime.toast.progress.ChallengesProgressChangedToastFragment

interface ChallengesProgressChangedComponent {

    /**
     * Fills the toast's injected fields; call before they are read.
     */
    fun inject(fragment: ChallengesProgressChangedToastFragment)
}
