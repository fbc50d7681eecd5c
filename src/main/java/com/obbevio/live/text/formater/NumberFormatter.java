package com.obbevio.live.text.formater;

/**
 * Turns a number into the text that shows it.
 */
public interface NumberFormatter {
    CharSequence format(Number value);
}
