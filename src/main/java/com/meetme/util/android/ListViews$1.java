package com.meetme.util.android;

/**
 * A Runnable whose run method throws a NullPointerException, as throw null does.
 */
public final class ListViews$1 implements Runnable {
    @Override
    public void run() {
        throw null;
    }
}
