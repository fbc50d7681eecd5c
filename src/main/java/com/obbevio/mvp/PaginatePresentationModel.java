package com.obbevio.mvp;

import java.util.List;

/**
 * One loaded page: the cursor of the next page (null after the last page) and the items the page
 * brought.
 */
public class PaginatePresentationModel {
    public final String nextCursor;
    public final List<?> items;

    public PaginatePresentationModel(String nextCursor, List<?> items) {
        this.nextCursor = nextCursor;
        this.items = items;
    }
}
