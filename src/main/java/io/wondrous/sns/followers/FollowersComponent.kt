package io.wondrous.sns.followers

interface FollowersComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: FollowersFragment)
}
