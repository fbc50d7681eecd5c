package io.wondrous.sns.broadcast.guest.navigation

interface GuestNavigationComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: GuestNavigationFragment)
}
