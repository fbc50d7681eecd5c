// Stand-in for the FaceUnity face-effects SDK's render kit (com.faceunity.core, not served on Maven
// Central; its native engine can't run here). It draws nothing and holds no loaded effect: with no
// engine authenticated, no face beauty module is ever loaded.
package com.faceunity.core.faceunity;

import com.faceunity.core.model.facebeauty.FaceBeauty;

public final class FURenderKit {

    private static FURenderKit instance;

    private FaceBeauty faceBeauty;

    private FURenderKit() {
    }

    public static synchronized FURenderKit getInstance() {
        if (instance == null) {
            instance = new FURenderKit();
        }
        return instance;
    }

    /** The loaded face beauty module, or null when none is loaded. */
    public FaceBeauty getFaceBeauty() {
        return faceBeauty;
    }
}
