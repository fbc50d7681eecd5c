/*
 * Marker interface with no members, so implementing it adds nothing to provide.
 */
package io.wondrous.sns.di;

public interface BaseComponent {
}
