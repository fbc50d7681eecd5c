package com.obbevio.util.pagination;

import android.os.Bundle;

import com.obbevio.util.BundleUtils;

/**
 * Pagination keyed by a String token that starts as null, with 20 items per page. saveState and
 * restoreState add the token under "position" to the base flags.
 */
public class TokenPaginationHelper extends PaginationHelper<String> {

    public TokenPaginationHelper(PaginationListener<String> listener) {
        super(listener, null, 20);
    }

    public void restoreState(Bundle state) {
        super.restoreState(state);
        position = BundleUtils.getString(state, "position");
    }

    public void saveState(Bundle state) {
        super.saveState(state);
        state.putString("position", position);
    }
}
