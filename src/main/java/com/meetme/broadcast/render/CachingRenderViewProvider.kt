package com.meetme.broadcast.render

import android.view.SurfaceView

/**
 * Makes one view per key with [producer] and hands the same view out again for an equal key
 * until [destroy].
 */
class CachingRenderViewProvider(
    private val producer: ViewProducer<ViewKey, SurfaceView>
) : RenderViewProvider {
    private val views = HashMap<ViewKey, SurfaceView>()

    override fun getView(key: ViewKey): SurfaceView = views.getOrPut(key) { producer.create(key) }

    override fun destroy() {
        views.clear()
    }
}
