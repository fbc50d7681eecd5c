package io.wondrous.sns.profile.modular.modules.info

interface SnsProfileBasicInfoComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: SnsProfileBasicInfoFragment)
}
