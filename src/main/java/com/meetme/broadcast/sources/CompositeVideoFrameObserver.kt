package com.meetme.broadcast.sources

import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.IVideoFrameObserver
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The one frame observer registered with the engine; it passes the frames on to the observers
 * registered with it, which can come and go without touching the engine.
 */
class CompositeVideoFrameObserver : IVideoFrameObserver {
    private val observers = CopyOnWriteArraySet<IVideoFrameObserver>()

    /** The camera settings of the last [onCameraChange], or null before the first. */
    var cameraConfig: CameraCapturerConfiguration? = null
        private set

    fun registerObserver(observer: IVideoFrameObserver) {
        observers.add(observer)
    }

    fun unregisterObserver(observer: IVideoFrameObserver) {
        observers.remove(observer)
    }

    fun onCameraChange(config: CameraCapturerConfiguration) {
        cameraConfig = config
    }
}
