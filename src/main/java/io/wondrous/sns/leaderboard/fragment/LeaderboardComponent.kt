package io.wondrous.sns.leaderboard.fragment

interface LeaderboardComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: LeaderboardFragment)
}
