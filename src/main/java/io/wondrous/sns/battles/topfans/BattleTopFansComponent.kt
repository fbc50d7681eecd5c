package io.wondrous.sns.battles.topfans

interface BattleTopFansComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: BattleTopFansFragment)
}
