package io.wondrous.sns.nextguest.settings

interface NextGuestSettingsComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: NextGuestSettingsFragment)
}
