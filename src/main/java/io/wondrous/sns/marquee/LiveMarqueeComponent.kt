package io.wondrous.sns.marquee

interface LiveMarqueeComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: LiveMarqueeFragment)
}
