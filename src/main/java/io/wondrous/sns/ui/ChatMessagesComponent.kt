package io.wondrous.sns.ui

interface ChatMessagesComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: ChatMessagesFragment)
}
