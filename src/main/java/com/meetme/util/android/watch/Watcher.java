/*
 * Base for periodic checks that run as a Runnable on a private single-thread scheduled executor,
 * with a ten-second interval. After each task the executor unwraps the exception a completed
 * Future stored, ignores cancellation, and passes any failure to the listener's onError when a
 * listener is set. cancelFuture stops the scheduled task, which subclasses call to end watching.
 */
package com.meetme.util.android.watch;

import androidx.annotation.Nullable;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class Watcher implements Runnable {
    public final long intervalMillis;
    @Nullable
    public ScheduledFuture<?> future;
    @Nullable
    public final WatcherListener listener;
    public final ScheduledExecutorService executor;

    public Watcher() {
        intervalMillis = 10000L;
        listener = null;
        executor = new ScheduledThreadPoolExecutor(1) {
            @Override
            protected void afterExecute(Runnable r, Throwable t) {
                super.afterExecute(r, t);
                // Scheduled tasks run wrapped in a Future that captures their exception, so t
                // arrives null and the failure must be read back with get; isDone keeps get from
                // blocking.
                if (t == null && r instanceof Future<?> && ((Future<?>) r).isDone()) {
                    try {
                        ((Future<?>) r).get();
                    } catch (CancellationException ce) {
                        // Cancelled tasks are not errors.
                    } catch (ExecutionException ee) {
                        t = ee.getCause();
                    } catch (InterruptedException ie) {
                        // Restores the interrupt flag that get cleared.
                        Thread.currentThread().interrupt();
                    }
                }
                if (t != null && listener != null) {
                    listener.onError(t);
                }
            }
        };
    }

    public void cancelFuture() {
        if (this.future != null) {
            // cancel(true) may interrupt a run in progress; nulling the field makes repeat calls
            // do nothing.
            this.future.cancel(true);
            this.future = null;
        }
    }
}
