package com.meetme.broadcast.faceunity;

import io.agora.rtc2.video.IVideoFrameObserver;

/**
 * Frame observer that puts the FaceUnity effects on the broadcast's frames. The broadcast engine
 * registers it with its composite observer and unregisters it when FaceUnity is released.
 */
public final class FaceUnityFrameObserver implements IVideoFrameObserver {
}
