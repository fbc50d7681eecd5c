package io.wondrous.sns.economy

interface GiftMenuComponent {

    /**
     * Fills the dialog's dependencies's injected fields; call before they are read.
     */
    fun inject(dependencies: GiftMenuDialogFragment.GiftMenuDependencies)
}
