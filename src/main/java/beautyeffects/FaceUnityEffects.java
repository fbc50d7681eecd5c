package beautyeffects;

import com.faceunity.core.faceunity.FURenderKit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The face effects of a session: the render kit whose face beauty module does the touch-ups, and
 * the other effects, kept by type.
 */
public final class FaceUnityEffects {
    public boolean touchUpsEnabled;
    public final KitHolder kitHolder = new KitHolder();
    public final EffectController effectController = new EffectController();

    public static final class KitHolder {
        public final FURenderKit renderKit = FURenderKit.getInstance();
    }

    /** The effects applied, each as its type and name. */
    public static final class EffectController {
        private final List<String[]> savedEffects = new ArrayList<>();

        public synchronized void onEffectSelected(String type, String name) {
            onRemoveEffectsByType(type);
            savedEffects.add(new String[] {type, name});
        }

        public synchronized void onRemoveEffectsByType(String type) {
            Iterator<String[]> it = savedEffects.iterator();
            while (it.hasNext()) {
                if (it.next()[0].equals(type)) {
                    it.remove();
                }
            }
        }

        public synchronized void clearSavedEffects() {
            savedEffects.clear();
        }
    }
}
