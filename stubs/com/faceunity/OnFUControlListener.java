// Stand-in for the FaceUnity face-effects SDK's effect control interface (com.faceunity, not served
// on Maven Central; its native engine can't run here).
package com.faceunity;

import com.faceunity.entity.BaseEffect;

public interface OnFUControlListener {

    void onEffectRemoved(BaseEffect effect);

    /** Applies effect; force applies it again even when it is already applied. */
    void onEffectSelected(BaseEffect effect, boolean force);

    /** Removes every applied effect of the given type. */
    void onEffectsRemoved(String effectType);
}
