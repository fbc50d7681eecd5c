package com.obbevio.meetme;

import androidx.annotation.StringRes;

/**
 * Told which orientation the user picked, as the string resource of its key.
 */
public interface OrientationSelectionListener {
    void onOrientationSelected(@StringRes int orientationResId);
}
