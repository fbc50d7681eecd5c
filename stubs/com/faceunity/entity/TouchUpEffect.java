// Stand-in for the FaceUnity face-effects SDK's touch-up effect (com.faceunity.entity, not served
// on Maven Central; its native engine can't run here). One instance stands for the "touch-ups" type.
package com.faceunity.entity;

public final class TouchUpEffect extends BaseEffect {

    private static TouchUpEffect instance;

    private TouchUpEffect() {
        super("touch-ups");
    }

    /** The one touch-up effect, made the first time it is asked for. */
    public static synchronized TouchUpEffect getInstance() {
        if (instance == null) {
            instance = new TouchUpEffect();
        }
        return instance;
    }
}
