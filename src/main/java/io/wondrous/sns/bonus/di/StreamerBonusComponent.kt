package io.wondrous.sns.bonus.di

import io.wondrous.sns.bonus.StreamerBonusHistoryFragment
import io.wondrous.sns.bonus.StreamerBonusMainFragment
import io.wondrous.sns.bonus.payout.StreamerBonusPayoutDialog

interface StreamerBonusComponent {

    /**
     * Each fills the screen's injected fields; call before they are read.
     */
    fun inject(fragment: StreamerBonusMainFragment)

    fun inject(fragment: StreamerBonusHistoryFragment)

    fun inject(dialog: StreamerBonusPayoutDialog)
}
