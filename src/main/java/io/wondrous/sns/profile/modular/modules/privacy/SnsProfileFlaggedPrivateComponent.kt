package io.wondrous.sns.profile.modular.modules.privacy

interface SnsProfileFlaggedPrivateComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: SnsProfileFlaggedPrivateFragment)
}
