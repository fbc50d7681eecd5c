package com.obbevio.util.pagination;

import androidx.annotation.Nullable;

/**
 * A page's outcome as a service reports it: where the next page starts and whether this was the
 * last one.
 */
public class PaginationResult {
    @Nullable
    public final Object next;
    public final boolean lastPage;

    public PaginationResult(@Nullable Object next, boolean lastPage) {
        this.next = next;
        this.lastPage = lastPage;
    }
}
