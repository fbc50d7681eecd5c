package interpolation;

import android.view.animation.Interpolator;

/**
 * Eases a loading bar's progress: it starts fast and slows down towards the end.
 */
public final class ProgressInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        float remaining = 1f - input;
        return 1f - remaining * remaining;
    }
}
