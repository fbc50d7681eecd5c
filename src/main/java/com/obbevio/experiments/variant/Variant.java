/*
 * Each variant yields one value of type T through getValue.
 */
package com.obbevio.experiments.variant;

public interface Variant<T> {
    T getValue();
}
