/*
 * A single Runnable implementation with no fields and no constructor logic.
 */
package com.obbevio.live.widget;

public class TestLikeGen$1 implements Runnable {

    @Override
    public void run() {
        throw null;
    }
}
