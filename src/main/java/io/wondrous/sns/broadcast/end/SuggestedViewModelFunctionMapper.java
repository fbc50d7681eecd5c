/*
 * Adapts a Kotlin Function1 into an RxJava Function for SuggestedViewModel: the fixed kind picks a
 * static mapping helper, which gets each value plus the stored function and returns the mapped
 * result.
 */
package io.wondrous.sns.broadcast.end;

import io.reactivex.functions.Function;

public final class SuggestedViewModelFunctionMapper implements Function {
  public final int kind;

  public final kotlin.jvm.functions.Function1 function;

  public SuggestedViewModelFunctionMapper(int kind, kotlin.jvm.functions.Function1 function) {
    this.kind = kind;
    this.function = function;
  }

  @java.lang.Override()
  public final java.lang.Object apply(java.lang.Object value) {
    // Kinds 0 and 1 map follow-state results, 2 maps suggestions, and any other kind maps
    // suggestion items.
    switch (kind) {
      case 0:
        return io.wondrous.sns.broadcast.end.SuggestedViewModel$suggestionFollowStateChanged$1.mapFollowState(value, function);
      case 1:
        return io.wondrous.sns.broadcast.end.SuggestedViewModel$suggestionFollowStateChanged$1.mapFollowResult(value, function);
      case 2:
        return io.wondrous.sns.broadcast.end.SuggestedViewModel.mapSuggestions(value, function);
      default:
        return io.wondrous.sns.broadcast.end.SuggestedViewModel.mapSuggestionItems(value, function);
    }
  }
}
