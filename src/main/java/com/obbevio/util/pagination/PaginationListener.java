package com.obbevio.util.pagination;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Callbacks through which a PaginationHelper asks its owner to load a page and reports
 * cancellation, plus a completion callback carrying the next position, page flags and saved state.
 */
public interface PaginationListener<T> {
    void onPaginateRequest(PaginationRequest<T> paginator);

    void onPaginateCancel();

    void onPaginateComplete(@Nullable T next, boolean firstPage, boolean lastPage, boolean updatesExist, @Nullable Bundle state);
}
