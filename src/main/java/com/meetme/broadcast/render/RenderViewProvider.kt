package com.meetme.broadcast.render

import android.view.SurfaceView

/**
 * Hands out the render view for a key, and lets go of all of them on [destroy].
 */
interface RenderViewProvider {
    fun getView(key: ViewKey): SurfaceView

    fun destroy()
}
