package com.obbevio.util.pagination;

/**
 * What one step of a paginated position counts: whole pages or single items.
 */
public enum PaginationUnit {
    PAGE, ITEM
}
