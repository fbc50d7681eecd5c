@file:JvmName("RenderViewFactoryKt")

package com.meetme.broadcast.render

import android.view.View
import com.meetme.broadcast.faceunity.EffectSurfaceView

/**
 * Releases what a render view holds once it is off screen: an effects view stops its camera and
 * renderer; a plain render view holds nothing to release.
 */
fun destroyRenderView(view: View) {
    if (view is EffectSurfaceView) {
        view.destroy()
    }
}
