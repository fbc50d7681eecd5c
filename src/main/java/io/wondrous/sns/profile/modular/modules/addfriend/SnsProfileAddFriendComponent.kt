package io.wondrous.sns.profile.modular.modules.addfriend

interface SnsProfileAddFriendComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: SnsProfileAddFriendFragment)
}
