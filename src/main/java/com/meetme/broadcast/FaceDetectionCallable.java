/*
 * Depending on kind, either turns on the engine's face detection and returns the engine (kinds 0
 * and 2), or returns the FaceUnity session (kind 1 and any other value). The results have the
 * argument types that FaceDetectionConsumer's kinds take.
 */
package com.meetme.broadcast;

import java.util.concurrent.Callable;

/**
 * Enables face detection on the engine or returns the FaceUnity session, depending on {@link #kind}.
 */
public final class FaceDetectionCallable implements Callable {
    public final BroadcastEngine streamer;
    /**
     * Kinds 0 and 2 behave the same, as do 1 and default.
     */
    public final int kind;


    public FaceDetectionCallable(BroadcastEngine broadcastEngine, int i) {
        this.kind = i;
        this.streamer = broadcastEngine;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        BroadcastEngine streamer = this.streamer;
        switch (this.kind) {
            case 0:

                // Throws NullPointerException if the engine is not set.
                streamer.engine.enableFaceDetection(true);
                return streamer.engine;
            case 1:

                // Without a session this kind throws IllegalStateException instead of returning
                // null.
                if (streamer.faceUnitySession != null) {
                    streamer.faceUnitySession.getClass();
                    return streamer.faceUnitySession;
                }
                throw new IllegalStateException("FaceUnity is not initialized.");
            case 2:
                streamer.engine.enableFaceDetection(true);
                return streamer.engine;
            default:

                if (streamer.faceUnitySession != null) {
                    streamer.faceUnitySession.getClass();
                    return streamer.faceUnitySession;
                }
                throw new IllegalStateException("FaceUnity is not initialized.");
        }
    }
}
