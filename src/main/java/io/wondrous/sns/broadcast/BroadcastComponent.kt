package io.wondrous.sns.broadcast

import io.wondrous.sns.BroadcastFragment

interface BroadcastComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: BroadcastFragment)
}
