/*
 * Holds the number of items left past the visible range below which the next page loads, fixed at
 * 3.
 */
package com.obbevio.recycler.pagination;

public class PaginationStrategy {
  public final int visibleThreshold;

  public PaginationStrategy() {
    visibleThreshold = 3;
  }
}
