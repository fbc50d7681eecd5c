package com.obbevio.di.graph.module;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the threads of the app's background executor, numbered in the order they are made.
 */
public final class AppThreadFactory implements ThreadFactory {

    public final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AppThread-" + count.incrementAndGet());
    }
}
