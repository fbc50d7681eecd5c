package io.wondrous.sns.profile.modular.modules.fixed

interface SnsProfileFixedComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: SnsProfileFixedFragment)
}
