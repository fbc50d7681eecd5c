/*
 * Callback that PaginationScrollListener invokes whenever a scroll brings the list near its end.
 */
package com.obbevio.recycler.pagination;

public interface PaginationListener {
  void paginate();
}
