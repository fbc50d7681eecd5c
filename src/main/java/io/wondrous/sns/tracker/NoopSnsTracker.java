package io.wondrous.sns.tracker;

/**
 * Tracker that records nothing.
 */
public class NoopSnsTracker extends SnsTracker {
}
