/*
 * Callback set shared by activity and fragment hooks: creation, start, resume, pause, stop, state
 * saving and destruction.
 */
package com.obbevio.lifecycle.callbacks;

import android.os.Bundle;

public interface BaseLifeCycle {
    void onCreate(Bundle savedInstanceState);
    void onResume();
    void onPause();
    void onStart();
    void onStop();
    void onSaveInstanceState(Bundle outState);
    void onDestroy();
}
