package io.wondrous.sns.livebonus

interface LiveBonusAvailableDialogComponent {

    /**
     * Fills the dialog's injected fields; call before they are read.
     */
    fun inject(dialog: LiveBonusAvailableDialog)
}
