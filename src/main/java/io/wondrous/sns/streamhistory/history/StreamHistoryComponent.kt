package io.wondrous.sns.streamhistory.history

interface StreamHistoryComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: StreamHistoryFragment)
}
