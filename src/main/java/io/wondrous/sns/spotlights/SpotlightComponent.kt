package io.wondrous.sns.spotlights

interface SpotlightComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: SpotlightDetailsFragment)
}
