package com.obbevio.rx;

import rx.functions.Func1;

/**
 * Predicates for filtering streams.
 */
public final class RxPredicates
{
  private RxPredicates()
  {
  }

  /**
   * Passes every item that is not null.
   */
  public static <T> Func1<T, Boolean> notNull()
  {
    return item -> item != null;
  }
}
