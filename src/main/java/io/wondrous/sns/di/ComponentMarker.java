/*
 * Declares an empty interface. Implementing it adds no methods.
 */
package io.wondrous.sns.di;

public interface ComponentMarker {
}
