package io.wondrous.sns.follower_blast.di

import io.wondrous.sns.follower_blast.FollowerBlastDialogFragment

interface FollowerBlastComponent {

    /**
     * Fills the dialog's injected fields; call before they are read.
     */
    fun inject(fragment: FollowerBlastDialogFragment)
}
