package com.meetme.pixelation

/**
 * The engine's frame pre-processing step that blurs the local video by the set radius while it
 * is enabled.
 */
class VideoPreProcessing {
    var isEnabled: Boolean = false
        private set

    var radius: Int = 0
        private set

    fun enablePreProcessing(enable: Boolean) {
        isEnabled = enable
    }

    /** @return whether the radius was taken. */
    fun setBlurRadius(radius: Int): Boolean {
        this.radius = radius
        return true
    }
}
