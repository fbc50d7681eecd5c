package com.meetme.broadcast.render

import android.view.SurfaceView
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas

/**
 * Takes its views from [provider] and sets each up on [engine] as the local or the remote
 * user's render target.
 */
class AgoraRenderViewProvider(
    private val provider: RenderViewProvider,
    private val engine: RtcEngine
) : RenderViewProvider {
    override fun getView(key: ViewKey): SurfaceView {
        val view = provider.getView(key)
        val canvas = VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, key.uid)
        when (key) {
            is LocalViewKey -> engine.setupLocalVideo(canvas)
            is RemoteViewKey -> engine.setupRemoteVideo(canvas)
        }
        return view
    }

    override fun destroy() {
        provider.destroy()
    }
}
