package io.wondrous.sns.profile.modular.modules.interests

interface SnsProfileInterestsComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: SnsProfileInterestsFragment)
}
