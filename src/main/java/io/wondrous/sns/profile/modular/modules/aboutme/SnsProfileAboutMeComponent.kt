package io.wondrous.sns.profile.modular.modules.aboutme

interface SnsProfileAboutMeComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: SnsProfileAboutMeFragment)
}
