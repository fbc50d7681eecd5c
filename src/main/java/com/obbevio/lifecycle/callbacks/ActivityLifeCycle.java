/*
 * Activity-specific callbacks layered over the shared BaseLifeCycle set, covering low memory,
 * post-create, state restoration and new intents.
 */
package com.obbevio.lifecycle.callbacks;

import android.content.Intent;
import android.os.Bundle;

public interface ActivityLifeCycle extends BaseLifeCycle {
    void onLowMemory();

    void onPostCreate(Bundle savedInstanceState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onNewIntent(Intent intent);
}
