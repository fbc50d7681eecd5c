package com.obbevio.interfaces;

/**
 * A part of a screen that shows a line of text.
 */
public interface ViewText {
    void setText(String text);
}
