package com.obbevio.util.pagination;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * One page request handed out by a PaginationHelper. It stays in REQUEST until it is completed or
 * fails; completing it moves the helper to the next position and tells the listener.
 */
public class PaginationRequest<T> {

    public enum State {
        REQUEST,
        COMPLETE,
        ERROR
    }

    public final PaginationHelper<T> helper;
    public final PaginationHelper.PaginateMethod method;
    @Nullable
    public final Bundle savedState;
    public State state;

    public PaginationRequest(PaginationHelper<T> helper, PaginationHelper.PaginateMethod method, @Nullable Bundle savedState) {
        this.helper = helper;
        this.method = method;
        this.savedState = savedState;
        this.state = State.REQUEST;
    }

    public boolean isRefresh() {
        return method == PaginationHelper.PaginateMethod.REFRESH;
    }

    public boolean isFirstPage() {
        return helper.beginning;
    }

    /**
     * Ends the request with a page. A request that is no longer the helper's current one (after a
     * reset) changes nothing.
     */
    public void complete(boolean updatesExist, @Nullable T next, boolean lastPage, @Nullable Bundle state) {
        if (helper.request != this) {
            return;
        }
        this.state = State.COMPLETE;
        boolean firstPage = helper.beginning;
        helper.paginated = true;
        helper.beginning = false;
        helper.end = lastPage;
        helper.setPosition(next);
        helper.listener.onPaginateComplete(helper.getPosition(), firstPage, lastPage, updatesExist, state);
    }

    /**
     * Ends the request without a page; the same position is asked for again on the next paginate.
     */
    public void fail() {
        if (helper.request != this) {
            return;
        }
        this.state = State.ERROR;
        helper.listener.onPaginateCancel();
    }
}
