/*
 * Supplies a single placeholder item, and resolveItemType recognises the replay header row by that
 * item's identity.
 */
package com.obbevio.live.profile.secondary.adapter;

import com.obbevio.datasource.SingleItemDataSource;

public class SecondaryReplayHeaderDataSource extends SingleItemDataSource<Object> {
    public static final Object HEADER_SENTINEL = new Object();

    public SecondaryReplayHeaderDataSource() {
        super(HEADER_SENTINEL);
    }
}
