package io.wondrous.sns.livetools

interface LiveToolsComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: LiveToolsDialogFragment)
}
