package com.meetme.util.android.watch;

import android.os.Bundle;

/**
 * Receives what a {@link Watcher} reports.
 */
public interface WatcherListener {

    /**
     * An observation, such as "MemoryState", with its values.
     */
    void onEvent(String name, Bundle data);

    /**
     * A check that failed with the given error.
     */
    void onError(Throwable error);
}
