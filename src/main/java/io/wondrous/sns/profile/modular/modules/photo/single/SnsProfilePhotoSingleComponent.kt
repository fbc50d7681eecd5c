package io.wondrous.sns.profile.modular.modules.photo.single

interface SnsProfilePhotoSingleComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: SnsProfilePhotoSingleFragment)
}
