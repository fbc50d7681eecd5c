package io.wondrous.sns.battles.challenges

interface BattlesChallengesComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: BattlesChallengesFragment)
}
