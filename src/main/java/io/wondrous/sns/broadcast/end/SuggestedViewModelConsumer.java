/*
 * Wraps a Kotlin Function1 as an RxJava Consumer for the suggestion follow-state flow: each
 * accepted value is passed with the stored function to a static handler picked by the fixed kind.
 */
package io.wondrous.sns.broadcast.end;

import io.reactivex.functions.Consumer;

public final class SuggestedViewModelConsumer implements Consumer {
  public final int kind;

  public final kotlin.jvm.functions.Function1 function;

  public SuggestedViewModelConsumer(int kind, kotlin.jvm.functions.Function1 function) {
    this.kind = kind;
    this.function = function;
  }

  @java.lang.Override()
  public final void accept(java.lang.Object value) {
    switch (kind) {
      case 0:
        io.wondrous.sns.broadcast.end.SuggestedViewModel$suggestionFollowStateChanged$1.acceptFollowState(value, function);
        break;
      // Any kind except 0 uses the error handler.
      default:
        io.wondrous.sns.broadcast.end.SuggestedViewModel$suggestionFollowStateChanged$1.acceptFollowError(value, function);
        break;
    }
  }
}
