/*
 * ListView-side observer that overrides each change callback of DataSourceObserver. These cover
 * whole-set changes, plus range changes with and without a payload, insertions, moves and
 * removals.
 */
package com.obbevio.datasource.listview;

import com.obbevio.datasource.DataSourceObserver;

public class DataSourceListViewDataObserver extends DataSourceObserver {

    @Override
    public void onChanged() {
        throw new NullPointerException();
    }

    @Override
    public void onItemRangeChanged(final int positionStart, final int itemCount) {
        throw new NullPointerException();
    }

    @Override
    public void onItemRangeInserted(final int positionStart, final int itemCount) {
        throw new NullPointerException();
    }

    /**
     * A move carries a start position, a target position and a count, so one call can describe a
     * block of items.
     */
    @Override
    public void onItemRangeMoved(final int fromPosition, final int toPosition, final int itemCount) {
        throw new NullPointerException();
    }

    @Override
    public void onItemRangeRemoved(final int positionStart, final int itemCount) {
        throw new NullPointerException();
    }

    @Override
    public void onItemRangeChanged(final int positionStart, final int itemCount, final Object payload) {
        throw new NullPointerException();
    }
}
