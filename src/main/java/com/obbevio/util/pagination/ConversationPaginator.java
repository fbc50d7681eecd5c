package com.obbevio.util.pagination;

/**
 * Pages through the conversations list by the server's String cursor, limit conversations a page.
 */
public class ConversationPaginator extends PaginationCursor<String> {

    public int limit;

    public ConversationPaginator(PaginationListener<String> listener) {
        super(listener, null, 20);
        limit = pageSize;
    }
}
