package beauty;

import beautyeffects.FaceUnityEffects;
import beautyrender.FaceUnityRenderer;

/**
 * A face effects session of the broadcast engine: the renderer that draws the local frames and the
 * effects applied to them.
 */
public final class FaceUnitySession {
    public final FaceUnityRenderer renderer;
    public final FaceUnityEffects effects;

    public FaceUnitySession(FaceUnityRenderer renderer, FaceUnityEffects effects) {
        this.renderer = renderer;
        this.effects = effects;
    }
}
