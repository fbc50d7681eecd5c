// Stand-in for the FaceUnity face-effects SDK's effect base (com.faceunity.entity, not served on
// Maven Central; its native engine can't run here). An effect is known by its type, such as
// "touch-ups"; the effects of one type replace each other.
package com.faceunity.entity;

public abstract class BaseEffect {

    private final String type;

    protected BaseEffect(String type) {
        this.type = type;
    }

    /** The effect's type, the key that removing effects by type matches. */
    public String getType() {
        return type;
    }
}
