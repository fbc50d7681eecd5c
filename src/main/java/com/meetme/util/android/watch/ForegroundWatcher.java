package com.meetme.util.android.watch;

/**
 * A {@link Watcher} whose checks are meant to run while the app is in the foreground.
 */
public abstract class ForegroundWatcher extends Watcher {
}
