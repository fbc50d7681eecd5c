package io.wondrous.sns.mvp;

/**
 * The view side of a presenter and view pair.
 */
public interface SnsView {
}
