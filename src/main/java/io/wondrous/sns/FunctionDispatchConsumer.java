/*
 * A single Consumer2 class that stands in for many callbacks. Each instance holds a fixed actionId
 * and a Kotlin Function1, and accept hands the emitted value and that function to one static
 * helper chosen by the id.
 */
package io.wondrous.sns;

import callbacks.Consumer2;
import kotlin.jvm.functions.Function1;

public final class FunctionDispatchConsumer implements Consumer2 {
    public final int actionId;
    public final Function1 function;

    /**
     * actionId is fixed at construction. function is passed through to the helper unchanged.
     */
    public FunctionDispatchConsumer(int actionId, Function1 function) {
        this.actionId = actionId;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        int id = this.actionId;
        Function1 function1 = this.function;
        // Ids map in groups: 0 and 1 to AbsStreamerBackgroundManager, 2 to 8 to BroadcastFragment,
        // 9 and 10 to LiveBroadcastActivityHelperKt, 11 and 12 to LivePreviewManager, 13 and 14 to
        // PaginationDataSource, 15 and 16 to RxPagedContentUseCase, and 17 to
        // StreamerBackgroundManager.invokeListener. Any other id, including negatives and 18 or
        // above, falls to StreamerBackgroundManager.invokeAction, so a wrong id calls a different
        // helper instead of failing. For example, new FunctionDispatchConsumer(2, f).accept(x)
        // calls BroadcastFragment.invokeCallback(x, f).
        switch (id) {
            case 0:
                AbsStreamerBackgroundManager.invokeCallback(obj, function1);
                return;
            case 1:
                AbsStreamerBackgroundManager.invokeHandler(obj, function1);
                return;
            case 2:
                BroadcastFragment.invokeCallback(obj, function1);
                return;
            case 3:
                BroadcastFragment.invokeHandler(obj, function1);
                return;
            case 4:
                BroadcastFragment.invokeListener(obj, function1);
                return;
            case 5:
                BroadcastFragment.invokeAction(obj, function1);
                return;
            case 6:
                BroadcastFragment.invokeObserver(obj, function1);
                return;
            case 7:
                BroadcastFragment.invokeReceiver(obj, function1);
                return;
            case 8:
                BroadcastFragment.invokeTarget(obj, function1);
                return;
            case 9:
                LiveBroadcastActivityHelperKt.invokeCallback(obj, function1);
                return;
            case 10:
                LiveBroadcastActivityHelperKt.invokeHandler(obj, function1);
                return;
            case 11:
                LivePreviewManager.invokeCallback(obj, function1);
                return;
            case 12:
                LivePreviewManager.invokeHandler(obj, function1);
                return;
            case 13:
                PaginationDataSource.invokeLoadAfterListener(obj, function1);
                return;
            case 14:
                PaginationDataSource.invokeLoadAfterConsumer(obj, function1);
                return;
            case 15:
                RxPagedContentUseCase.invokeRefreshAction(obj, function1);
                return;
            case 16:
                RxPagedContentUseCase.invokeRetryAction(obj, function1);
                return;
            case 17:
                StreamerBackgroundManager.invokeListener(obj, function1);
                return;
            default:
                StreamerBackgroundManager.invokeAction(obj, function1);
                return;
        }
    }
}
