/*
 * Positions of a gift row, on screen or offscreen.
 */
package io.wondrous.sns.chat.ui.views;

public enum GiftMessageState {
    BOTTOM,
    TOP,
    OFFSCREEN_POPULATED,
    OFFSCREEN_EMPTY
}
