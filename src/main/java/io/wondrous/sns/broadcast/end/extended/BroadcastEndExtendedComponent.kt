package io.wondrous.sns.broadcast.end.extended

interface BroadcastEndExtendedComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: BroadcastEndExtendedFragment)
}
