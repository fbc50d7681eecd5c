package com.obbevio.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * Starts an activity for a result on behalf of the screen that implements it, so helpers can
 * launch without knowing whether an activity or a fragment receives the result.
 */
public interface ActivityLauncher {

    void startForResult(Intent intent, int requestCode, Bundle options);
}
