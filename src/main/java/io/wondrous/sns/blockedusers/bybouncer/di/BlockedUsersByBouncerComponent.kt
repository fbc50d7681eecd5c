package io.wondrous.sns.blockedusers.bybouncer.di

import io.wondrous.sns.blockedusers.bybouncer.BlockedUsersByBouncerFragment

interface BlockedUsersByBouncerComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: BlockedUsersByBouncerFragment)
}
