/*
 * Provides a single shared thread pool, created lazily on first request, together with a check for
 * whether the caller is on the main looper thread. It reuses the AsyncTask executor when that is a
 * ThreadPoolExecutor and otherwise builds a bounded pool sized from the processor count.
 */
package com.meetme.util.android;

import android.os.AsyncTask;
import android.os.Looper;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Threads {

    public static ThreadPoolExecutor pool;

    /**
     * Returns the pool which should be used for submitting asynchronous work.
     * Uses the {@link AsyncTask} pool when available, otherwise creates one sized
     * by the number of processors.
     */
    @AnyThread
    @NonNull
    public static ThreadPoolExecutor getPool() {
        if (pool == null) {
            synchronized (Threads.class) {
                // Checked again inside the lock so that a thread that waited does not replace a
                // pool another thread has just set.
                if (pool == null) {
                    // The AsyncTask field is declared as a plain Executor, so it is reused only if
                    // it is actually a ThreadPoolExecutor.
                    if (AsyncTask.THREAD_POOL_EXECUTOR instanceof ThreadPoolExecutor) {
                        pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
                    }

                    if (pool == null) {
                        // With 4 processors this gives 5 core threads, at most 9, and 64 queued
                        // tasks; once all are full, CallerRunsPolicy runs the task on the
                        // submitting thread.
                        int concur = Runtime.getRuntime().availableProcessors();
                        pool = new ThreadPoolExecutor(
                            concur + 1,
                            (concur * 2) + 1,
                            1,
                            TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(64),
                            new ThreadPoolExecutor.CallerRunsPolicy()
                        );
                    }
                }
            }
        }

        return pool;
    }

    public static boolean isMainThread() {
        // A thread without a looper gets null here, so the result is false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
