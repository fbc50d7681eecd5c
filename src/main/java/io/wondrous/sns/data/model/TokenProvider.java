package io.wondrous.sns.data.model;

/**
 * Declares no methods, so it acts only as a marker type.
 */
public interface TokenProvider {
}
