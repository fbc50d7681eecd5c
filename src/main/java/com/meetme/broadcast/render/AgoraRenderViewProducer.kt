package com.meetme.broadcast.render

import android.content.Context
import android.view.SurfaceView
import com.meetme.broadcast.R
import com.meetme.broadcast.faceunity.EffectSurfaceView
import io.agora.rtc.RtcEngine

/**
 * Builds SurfaceViews for broadcast video. Remote keys always get Agora's renderer view. Local
 * keys get an EffectSurfaceView when the effects callback returns true at creation time, and
 * Agora's renderer view otherwise. Every view is tagged with the key it was built for.
 */
internal class AgoraRenderViewProducer(
    private val context: Context,
    private val isEffectsEnabled: () -> Boolean
) : ViewProducer<ViewKey, SurfaceView> {
    override fun create(key: ViewKey): SurfaceView {
        // As an expression without else, this compiles only if these two branches cover every
        // ViewKey.
        val view = when (key) {
            is RemoteViewKey -> {
                val message = "Creating a new remote render view for $key"
                RtcEngine.CreateRendererView(context)
            }
            is LocalViewKey -> {
                if (isEffectsEnabled()) {
                    val message = "Creating a new local Effects render view for $key"
                    EffectSurfaceView(context)
                } else {
                    val message = "Creating a new local render view for $key"
                    RtcEngine.CreateRendererView(context)
                }
            }
        }

        // Stores the key on the view so it can be read back from the view later.
        view.setTag(R.id.broadcast_renderview_key, key)

        return view
    }

    companion object {
        private const val TAG = "AgoraRenderViewProducer"
    }
}
