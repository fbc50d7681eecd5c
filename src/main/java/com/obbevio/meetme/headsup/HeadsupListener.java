package com.obbevio.meetme.headsup;

/**
 * A heads-up container that a message view inside it can expand, collapse or dismiss.
 */
public interface HeadsupListener {
    void expand();

    void collapse();

    void dismiss();
}
