package io.wondrous.sns.chat

import androidx.fragment.app.Fragment
import io.wondrous.sns.chat.input.ChatInputFragment

interface SnsChatComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: ChatInputFragment)

    /**
     * Builds the chat component for one fragment.
     */
    interface Factory {

        fun create(fragment: Fragment): SnsChatComponent
    }
}
