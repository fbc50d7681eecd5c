/*
 * Exposes the view that an owner uses as its GPS anchor.
 */
package com.obbevio.browse.grid.adapter.viewholder;

import android.view.View;

public interface GpsAnchorViewOwner {
    View getGpsAnchorView();
}
