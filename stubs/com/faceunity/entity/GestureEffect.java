// Stand-in for the FaceUnity face-effects SDK's gesture effect (com.faceunity.entity, not served on
// Maven Central; its native engine can't run here). An item played on one gesture; its type is the
// gesture's key, so each gesture holds one item at a time.
package com.faceunity.entity;

public class GestureEffect extends FaceUnityEffect {

    public GestureEffect(String id, String path, String gestureKey) {
        super(id, path, gestureKey);
    }
}
