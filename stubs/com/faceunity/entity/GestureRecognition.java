// Stand-in for the FaceUnity face-effects SDK's gesture recognition effect (com.faceunity.entity,
// not served on Maven Central; its native engine can't run here). Callers keep its one instance in instance.
package com.faceunity.entity;

public final class GestureRecognition extends BaseEffect {

    /** The one instance; callers create it the first time they need it. */
    public static GestureRecognition instance;

    public GestureRecognition() {
        super("gesture-recognition");
    }
}
