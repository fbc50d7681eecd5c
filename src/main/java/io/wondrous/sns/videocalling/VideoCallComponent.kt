package io.wondrous.sns.videocalling

import io.wondrous.sns.overlays.videocall.VideoCallServiceFragment

interface VideoCallComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: VideoCallFragment)

    fun inject(fragment: VideoCallServiceFragment)
}
