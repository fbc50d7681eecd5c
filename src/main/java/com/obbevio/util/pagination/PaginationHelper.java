/*
 * Tracks a paged load: a position cursor, the beginning/end/paginated flags, and the latest
 * PaginationRequest. paginate creates a request and hands it to the listener unless one is still
 * in REQUEST state or end is set. start does this only while paginated is false, and refresh first
 * calls reset. reset restores the initial position, clears the request and notifies the registered
 * lifecycle callbacks. saveState and restoreState keep only the three flags; subclasses add the
 * position.
 */
package com.obbevio.util.pagination;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class PaginationHelper<T> {
    /**
     * Written only by refreshIfStale, where it limits refreshes to one per second.
     */
    public long lastRequestTime = 0;

    public enum PaginateMethod {
        // starting pagination triggered by paginate call
        PAGINATE,
        // starting pagination triggered by start when not yet paginated
        START,
        // resetting and starting pagination from the beginning triggered by refresh
        REFRESH
    }

    public PaginationListener<T> listener;
    public PaginationRequest<T> request;
    public int pageSize;

    public boolean beginning;
    public boolean end;
    public boolean paginated;

    public T initialPosition;
    public T position;

    public List<PaginationHelperLifecycle> lifecycleCallbacks;

    public PaginationHelper(PaginationListener<T> listener, T initialPosition, int pageSize) {
        this.listener = listener;
        this.pageSize = pageSize;
        this.lifecycleCallbacks = new ArrayList<>();

        this.initialPosition = initialPosition;
        this.position = initialPosition;
        this.beginning = true;
        this.end = false;

        request = null;
    }

    public void setPosition(T position) {
        if (position == null) return;
        this.position = position;
    }

    public void start() {
        if (!paginated) {
            paginate(PaginateMethod.START, null);
        }
    }

    public boolean paginate() {
        return paginate(PaginateMethod.PAGINATE, null);
    }

    /**
     * Returns false without contacting the listener when blocked; otherwise any earlier request
     * object is replaced by the new one.
     */
    public boolean paginate(PaginateMethod method, Bundle state) {
        // already requesting or nothing left to paginate
        if (isRequesting() || end) return false;
        request = new PaginationRequest<>(this, method, state);
        listener.onPaginateRequest(request);
        return true;
    }

    public boolean isRequesting() {
        return request != null && request.state == PaginationRequest.State.REQUEST;
    }

    @Nullable
    public T getPosition() {
        return position;
    }

    public void cancel() {
        listener.onPaginateCancel();
    }

    public boolean refreshIfStale() {
        // A call within 1000 ms of the last refresh made here does nothing and still reports true.
        if (System.currentTimeMillis() - lastRequestTime > 1000) {
            lastRequestTime = System.currentTimeMillis();
            return refresh(null);
        }
        this.getClass().getSimpleName();
        return true; // not technically refreshing now but it's okay since less than 1 second ago
    }

    public boolean refresh(Bundle state) {
        // A refresh while the first page is already being requested counts as done, so no
        // duplicate first-page request is made.
        if (isRequesting() && request.isFirstPage()) {
            return true;
        }
        // reset clears request and end, so the paginate call below is not blocked by a pending
        // later-page request or by a reached end.
        reset();
        return paginate(PaginateMethod.REFRESH, state);
    }

    /**
     * paginated is left unchanged, so start still skips after a reset; returns this for chaining.
     */
    public PaginationHelper reset() {
        this.position = initialPosition;
        this.beginning = true;
        this.end = false;
        this.request = null;

        for (PaginationHelperLifecycle callback : lifecycleCallbacks) {
            callback.onReset();
        }
        return this;
    }

    public void saveState(Bundle state) {
       state.putBoolean("beginning", beginning);
       state.putBoolean("end", end);
       state.putBoolean("paginated", paginated);
    }

    public void restoreState(Bundle state) {
        if (state == null) return;
        // Missing keys read as false.
        beginning = state.getBoolean("beginning");
        end = state.getBoolean("end");
        paginated = state.getBoolean("paginated");
    }

    public interface PaginationHelperLifecycle {
        void onReset();
    }

}
