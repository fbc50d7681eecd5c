package stateview;

import androidx.annotation.StringRes;

/**
 * A text given by its string resource, read when a state shows it.
 */
public final class ResourceText {
    @StringRes public final int resId;

    public ResourceText(@StringRes int resId) {
        this.resId = resId;
    }
}
