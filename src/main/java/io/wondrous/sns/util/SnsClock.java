package io.wondrous.sns.util;

/**
 * The system clock, handed in where a class reads the time.
 */
public class SnsClock {

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
