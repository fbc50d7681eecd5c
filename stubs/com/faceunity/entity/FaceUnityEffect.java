// Stand-in for the FaceUnity face-effects SDK's item effect (com.faceunity.entity, not served on
// Maven Central; its native engine can't run here). An effect made from a downloaded item (a mask,
// a background) of one type; a new one of the same type replaces the one applied before.
package com.faceunity.entity;

public class FaceUnityEffect extends BaseEffect {

    private final String id;

    private final String path;

    public FaceUnityEffect(String id, String path, String type) {
        super(type);
        this.id = id;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    /** Where the downloaded item lies on disk. */
    public String getPath() {
        return path;
    }
}
