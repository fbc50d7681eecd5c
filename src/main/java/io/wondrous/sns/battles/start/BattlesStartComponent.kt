package io.wondrous.sns.battles.start

interface BattlesStartComponent {

    /**
     * Fills the dialog's injected fields; call before they are read.
     */
    fun inject(dialog: BattlesStartDialog)
}
