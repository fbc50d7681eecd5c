package io.wondrous.sns.profile.modular.modules.photoall

interface SnsProfilePhotoViewMoreComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: SnsProfilePhotoViewMoreFragment)
}
