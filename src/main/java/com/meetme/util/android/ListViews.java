/*
 * A class with only a static initializer and no members.
 */
package com.meetme.util.android;

public class ListViews {

    static {
        long oneFrameTimeMs = 200L / 5L;
    }
}
