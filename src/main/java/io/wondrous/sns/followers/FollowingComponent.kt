package io.wondrous.sns.followers

interface FollowingComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: FollowingFragment)
}
