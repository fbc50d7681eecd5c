/*
 * Turns face detection off, either on an RtcEngine it receives (kinds 0 and 2) or on both the
 * streamer's engine and a received FaceUnity session (kind 1 and any other value).
 */
package com.meetme.broadcast;

import io.agora.rtc2.RtcEngine;

import beauty.FaceUnitySession;

import beautyrender.FaceUnityRenderer;

/**
 * Disables face detection on the engine or on a FaceUnity session, depending on {@link #kind}.
 */
public final class FaceDetectionConsumer implements io.reactivex.functions.Consumer {
    public final BroadcastEngine streamer;
    /**
     * Must match the type of the object passed to accept, or the cast throws ClassCastException.
     */
    public final int kind;


    public FaceDetectionConsumer(BroadcastEngine broadcastEngine, int i) {
        this.kind = i;
        this.streamer = broadcastEngine;
    }

    @Override
    public final void accept(Object obj) {
        BroadcastEngine streamer = this.streamer;
        switch (this.kind) {
            case 0:
                // Uses the engine passed in rather than streamer.engine.
                RtcEngine api = (RtcEngine) obj;
                
                // getClass() throws NullPointerException if the streamer is null.
                streamer.getClass();
                api.enableFaceDetection(false);
                return;
            case 1:
                FaceUnitySession session = (FaceUnitySession) obj;
                
                // The streamer's engine may be null here, so it is checked before detection is
                // disabled.
                RtcEngine api2 = streamer.engine;
                if (api2 != null) {
                    api2.enableFaceDetection(false);
                }
                session.getClass();
                if (DebugUtils.loggingEnabled) {
                }
                // Clears the renderer's flag and drops its observer, so no further face results
                // are delivered to it.
                FaceUnityRenderer faceUnityRenderer = session.renderer;
                faceUnityRenderer.faceDetectionEnabled = false;
                faceUnityRenderer.observer = null;
                return;
            case 2:
                RtcEngine api3 = (RtcEngine) obj;
                
                streamer.getClass();
                api3.enableFaceDetection(false);
                return;
            default:
                // Used for every kind other than 0, 1 and 2; it does the same as kind 1.
                FaceUnitySession session2 = (FaceUnitySession) obj;
                
                RtcEngine api4 = streamer.engine;
                if (api4 != null) {
                    api4.enableFaceDetection(false);
                }
                session2.getClass();
                if (DebugUtils.loggingEnabled) {
                }
                FaceUnityRenderer faceUnityRenderer2 = session2.renderer;
                faceUnityRenderer2.faceDetectionEnabled = false;
                faceUnityRenderer2.observer = null;
                return;
        }
    }
}
