package com.meetme.broadcast.render

import android.content.Context
import android.view.SurfaceView
import com.meetme.broadcast.R

/**
 * Makes a plain [SurfaceView] for every key, tagged with its key.
 */
class SimpleRenderViewFactory(private val context: Context) : ViewProducer<ViewKey, SurfaceView> {
    override fun create(key: ViewKey): SurfaceView {
        val view = SurfaceView(context)
        view.setTag(R.id.broadcast_renderview_key, key)
        return view
    }
}
