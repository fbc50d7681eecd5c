/*
 * Receives the keyboard's new open state each time it changes.
 */
package com.meetme.util.android;

public interface OnKeyboardChangedListener
{
    void onKeyboardChanged(boolean isKeyboardOpen);
}
