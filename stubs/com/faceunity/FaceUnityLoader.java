// Stand-in for the FaceUnity face-effects SDK's loader (com.faceunity, not served on Maven Central).
// The SDK's native engine can't be loaded here, so loading it with an auth pack never succeeds and
// the face effects stay off.
package com.faceunity;

import android.content.Context;

public final class FaceUnityLoader {

    private FaceUnityLoader() {
    }

    /** Loads the engine with the given auth pack; true when it is ready. No engine here: false. */
    public static boolean load(Context context, byte[] authPack) {
        return false;
    }
}
