package io.wondrous.sns.block

interface BlockDurationMenuComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: BlockDurationMenuFragment)
}
