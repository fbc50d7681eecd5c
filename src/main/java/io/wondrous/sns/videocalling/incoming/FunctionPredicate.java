/*
 * Adapts a Kotlin function to an RxJava Predicate: each test passes the item and the stored
 * function to IncomingVideoCallViewModel.filterCallEvent, and that result decides whether the item
 * passes.
 */
package io.wondrous.sns.videocalling.incoming;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Predicate;

public final class FunctionPredicate implements Predicate {

  public final Function1 function;

  public FunctionPredicate(Function1 function) {
    this.function = function;
  }

  @Override
  public boolean test(Object obj) {
    return IncomingVideoCallViewModel.filterCallEvent(obj, function);
  }
}
