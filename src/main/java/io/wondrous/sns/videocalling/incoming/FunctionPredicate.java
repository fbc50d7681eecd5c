package io.wondrous.sns.videocalling.incoming;

import kotlin.jvm.functions.Function1;

import vq.p_2;

public final class FunctionPredicate implements p_2 {

  public final Function1 function;

  public FunctionPredicate(Function1 function) {
    this.function = function;
  }

  /**
   * Leaves the filter decision to the view model, which receives the wrapped function.
   */
  @Override
  public boolean test(Object obj) {
    return IncomingVideoCallViewModel.filterCallEvent(obj, function);
  }
}
