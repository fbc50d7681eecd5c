package io.wondrous.sns.challenges.info

interface ChallengesInfoComponent {

    /**
     * Fills the dialog's injected fields; call before they are read.
     */
    fun inject(fragment: ChallengesInfoDialogFragment)
}
