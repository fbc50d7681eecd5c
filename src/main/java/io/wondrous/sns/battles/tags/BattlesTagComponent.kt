package io.wondrous.sns.battles.tags

import io.wondrous.sns.battles.duration.BattlesDurationDialog

interface BattlesTagComponent {

    /**
     * Fills the dialog's injected fields; call before they are read.
     */
    fun inject(dialog: BattlesTagDialog)

    /**
     * Fills the duration dialog's injected fields; it shares the tag dialog's theme.
     */
    fun inject(dialog: BattlesDurationDialog)
}
