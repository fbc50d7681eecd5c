package com.obbevio.util.pagination;

/**
 * An Integer-positioned pagination cursor whose position counts pages or items, as unit says.
 */
public class PaginationController extends PaginationCursor<Integer> {

    public PaginationUnit unit = PaginationUnit.PAGE;

    public PaginationController(PaginationListener<Integer> listener, int pageSize) {
        super(listener, 0, pageSize);
    }

    /**
     * The item offset the next page starts at: the position itself in ITEM units, the page number
     * times the page size in PAGE units.
     */
    public int nextOffset() {
        int current = position == null ? 0 : position;
        return unit == PaginationUnit.ITEM ? current : current * pageSize;
    }
}
