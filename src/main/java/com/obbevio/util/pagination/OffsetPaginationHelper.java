/*
 * Integer pagination on top of PaginationHelper, where the position starts at 0 and counts either
 * pages or items, depending on positionType. The defaults are PAGE mode and 20 items per page.
 * setPosition stores the given position, or keeps the current one when given null, and then
 * advances it by one step. saveState and restoreState carry that number under "position" next to
 * the base flags.
 */
package com.obbevio.util.pagination;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class OffsetPaginationHelper extends PaginationHelper {

    public enum PositionType {
        PAGE, ITEM
    }

    public PositionType positionType;

    public OffsetPaginationHelper(PaginationListener<Integer> listener) {
        super(listener, 0, 20);
        positionType = PositionType.PAGE;
    }

    public OffsetPaginationHelper(PaginationListener<Integer> listener, int pageSize) {
        super(listener, 0, pageSize);
        positionType = PositionType.PAGE;
    }

    public OffsetPaginationHelper(PaginationListener<Integer> listener, int pageSize, PositionType positionType) {
        super(listener, 0, pageSize);
        this.positionType = positionType;
    }

    @Override
    public void setPosition(Object newPosition) {
        // The base class is used raw here, so position is an Object and needs casts both ways.
        Integer position = (Integer) newPosition;
        if (position != null) {
            this.position = position;
        }
        // The advance runs even when newPosition is null, so every call moves one step; e.g. in
        // ITEM mode with pageSize 20, setPosition(40) leaves 60 and a following setPosition(null)
        // leaves 80.
        switch (positionType) {
            case PAGE:
                this.position = (Integer) this.position + 1;
                break;
            case ITEM:
                this.position = (Integer) this.position + pageSize;
                break;
        }
    }

    @Override
    public void restoreState(Bundle state) {
        if (state == null) return;
        super.restoreState(state);
        // getInt yields 0 when the key is absent, which restarts from the first position.
        position = state.getInt("position");
    }

    @Override
    public void saveState(Bundle state) {
        super.saveState(state);
        state.putInt("position", (Integer) position);
    }

    /**
     * The page the next request asks for, counted from 0: the position itself in PAGE mode, the
     * position divided by the page size in ITEM mode.
     */
    @NonNull
    public Integer getPage() {
        int position = getPosition();
        return positionType == PositionType.ITEM && pageSize > 0 ? position / pageSize : position;
    }

    @Override
    @NonNull
    public Integer getPosition() {
        Integer position = (Integer) this.position;
        return position == null ? 0 : position;
    }
}
