/*
 * A two-state switch stored as "0" or "1", where isOn is true only for ON.
 */
package com.obbevio.experiments.variant;

public enum OnOffVariant implements Variant<String> {
    OFF("0"),
    ON("1");

    public final String mValue;

    OnOffVariant(String value) {
        mValue = value;
    }

    @Override
    public String getValue() {
        return mValue;
    }

    public boolean isOn() {
        return this == ON;
    }
}
