package com.meetme.pixelation

import io.agora.rtc2.video.IVideoFrameObserver

/**
 * Pixelates the broadcast's frames by [radius]; the broadcast engine adds it to its frames only
 * while the radius is above 0.
 */
object PixelationFrameObserver : IVideoFrameObserver {
    var radius: Int = 0
}
