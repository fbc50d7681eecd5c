/*
 * Adapts a Kotlin function to an RxJava Function. Whatever the mapper chosen by the fixed kind
 * returns, given the input and the stored function, becomes the emitted item.
 */
package io.wondrous.sns.videocalling.incoming;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class IncomingFunctionDispatcher implements Function {

  // Selects which mapping this instance applies.
  public final int kind;
  public final Function1 function;

  public IncomingFunctionDispatcher(int kind, Function1 function) {
    this.kind = kind;
    this.function = function;
  }

  @Override
  public Object apply(Object obj) {
    int kind = this.kind;
    Function1 function = this.function;
    // Kinds 0 to 3 each pick one mapper. Every other value, including 4 and negatives, applies
    // mapDeclineResult.
    switch (kind) {
      case 0: return IncomingVideoCallViewModel$blockRemoteUser$1.mapBlockResult(obj, function);
      case 1: return IncomingVideoCallViewModel.mapVideoCall(obj, function);
      case 2: return IncomingVideoCallViewModel.mapCallStatus(obj, function);
      case 3: return IncomingVideoCallViewModel.mapAnswerResult(obj, function);
      default: return IncomingVideoCallViewModel.mapDeclineResult(obj, function);
    }
  }
}
