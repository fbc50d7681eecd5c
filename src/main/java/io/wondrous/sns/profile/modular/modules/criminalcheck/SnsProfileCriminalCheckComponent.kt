package io.wondrous.sns.profile.modular.modules.criminalcheck

interface SnsProfileCriminalCheckComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: SnsProfileCriminalCheckFragment)
}
