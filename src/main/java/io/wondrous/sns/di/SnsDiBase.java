/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package io.wondrous.sns.di;

@SuppressWarnings("WeakerAccess")
public abstract class SnsDiBase {
}
