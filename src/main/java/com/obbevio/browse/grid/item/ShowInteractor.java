/*
 * Shows something for a user id, with or without a list position.
 */
package com.obbevio.browse.grid.item;

public interface ShowInteractor {
    void show(String userId);
    void show(String userId, int position);
}
