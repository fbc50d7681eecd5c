package helper.internal.ui.spec;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * The two ways a loading state shows or hides its views: with a short fade or at once. A mode
 * whose view was not found hands in null, which is left alone.
 */
public final class VisibilitySpecs {

    private VisibilitySpecs() {}

    public static void fade(@Nullable View view, boolean show) {
        if (view == null) {
            return;
        }
        long duration = view.getResources().getInteger(android.R.integer.config_shortAnimTime);
        view.animate().cancel();
        if (show) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            view.animate().alpha(1f).setDuration(duration);
        } else if (view.getVisibility() == View.VISIBLE) {
            view.animate().alpha(0f).setDuration(duration).withEndAction(() -> {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            });
        }
    }

    public static void instant(@Nullable View view, boolean show) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setAlpha(1f);
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
