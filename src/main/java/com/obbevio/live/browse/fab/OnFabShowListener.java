package com.obbevio.live.browse.fab;

/**
 * Told when the floating action button should show or hide.
 */
public interface OnFabShowListener {
    void onFabShow(boolean show);
}
