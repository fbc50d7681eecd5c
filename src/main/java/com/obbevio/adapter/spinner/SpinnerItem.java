package com.obbevio.adapter.spinner;

/**
 * One spinner choice: the name shown for it (also read as its label) and the value it stands for.
 */
public class SpinnerItem {
    public final String name;
    public final String label;
    public final Object value;

    public SpinnerItem(String name, Object value) {
        this.name = name;
        this.label = name;
        this.value = value;
    }
}
