/*
 * Wraps text as a variant whose toString returns the text itself, so a null value gives null from
 * toString.
 */
package com.obbevio.experiments.variant;

public class StringVariant implements Variant<String> {
    private final String mValue;

    public StringVariant(String value) {
        mValue = value;
    }

    @Override
    public String getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return mValue;
    }
}
