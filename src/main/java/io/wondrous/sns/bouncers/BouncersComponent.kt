package io.wondrous.sns.bouncers

interface BouncersComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: BouncersFragment)
}
