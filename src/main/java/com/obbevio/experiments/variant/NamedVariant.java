/*
 * Adds name() to Variant; an enum implementing this interface gets it from Enum.name().
 */
package com.obbevio.experiments.variant;

public interface NamedVariant<T> extends Variant<T> {
    String name();
}
