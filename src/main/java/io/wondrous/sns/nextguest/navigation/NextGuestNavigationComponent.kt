package io.wondrous.sns.nextguest.navigation

interface NextGuestNavigationComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: NextGuestNavigationFragment)
}
