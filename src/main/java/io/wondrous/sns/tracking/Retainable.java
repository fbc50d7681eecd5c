package io.wondrous.sns.tracking;

/**
 * Marks an event whose last values are kept, so later events can copy them.
 */
public interface Retainable {
}
