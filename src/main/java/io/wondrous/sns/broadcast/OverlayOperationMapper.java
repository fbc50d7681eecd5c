/*
 * Adapts one of twenty-four static mapping functions to the stream Mapper interface, chosen by an
 * integer fixed at construction. apply passes its input and the stored transform to the function
 * for that selector and returns that function's result unchanged. A single class thus serves every
 * call site that needs one of these mappings. The selector and transform are final, so a mapper
 * always routes to the same function.
 */
package io.wondrous.sns.broadcast;

import kotlin.jvm.functions.Function1;
import stream.Mapper;

public final class OverlayOperationMapper implements Mapper {
    /**
     * Chooses the target in apply. Values 0 to 22 pick a named function, and any other value goes
     * to the default branch. For example, selector 3 routes to
     * ReportBroadcasterUseCase.mapReportResult.
     */
    public final int selector;

    /**
     * Passed unchanged as the second argument to the chosen function. This class never calls it
     * itself.
     */
    public final Function1 transform;

    public OverlayOperationMapper(int selector, Function1 transform) {
        this.selector = selector;
        this.transform = transform;
    }

    @Override
    public final Object apply(Object obj) {
        int selector = this.selector;
        Function1 transform = this.transform;
        // Cases 0 to 2 go to OverlayQueueViewModel, 3 and 4 to ReportBroadcasterUseCase, 5 to 15
        // to StartBroadcastViewModel, and 16 to 22 to StreamerTooltipsUseCase.
        switch (selector) {
            case 0:
                return OverlayQueueViewModel.mapDiffResult(obj, transform);
            case 1:
                return OverlayQueueViewModel.mapOverlayList(obj, transform);
            case 2:
                return OverlayQueueViewModel.mapPendingDiff(obj, transform);
            case 3:
                return ReportBroadcasterUseCase.mapReportResult(obj, transform);
            case 4:
                return ReportBroadcasterUseCase.mapReportError(obj, transform);
            case 5:
                return StartBroadcastViewModel.mapListResult(obj, transform);
            case 6:
                return StartBroadcastViewModel.mapBooleanResult(obj, transform);
            case 7:
                return StartBroadcastViewModel.mapListItems(obj, transform);
            case 8:
                return StartBroadcastViewModel.mapIntResult(obj, transform);
            case 9:
                return StartBroadcastViewModel.mapStreamResult(obj, transform);
            case 10:
                return StartBroadcastViewModel.mapBooleanState(obj, transform);
            case 11:
                return StartBroadcastViewModel.mapSettingsResult(obj, transform);
            case 12:
                return StartBroadcastViewModel.mapConfigResponse(obj, transform);
            case 13:
                return StartBroadcastViewModel.mapGiftResponse(obj, transform);
            case 14:
                return StartBroadcastViewModel.mapGiftsLoaded(obj, transform);
            case 15:
                return StartBroadcastViewModel.mapGiftsRefreshed(obj, transform);
            case 16:
                return StreamerTooltipsUseCase.mapTooltipState(obj, transform);
            case 17:
                return StreamerTooltipsUseCase.mapMaybeTooltip(obj, transform);
            case 18:
                return StreamerTooltipsUseCase.mapTooltipEvent(obj, transform);
            case 19:
                return StreamerTooltipsUseCase.mapMaybeResult(obj, transform);
            case 20:
                return StreamerTooltipsUseCase.mapDeal(obj, transform);
            case 21:
                return StreamerTooltipsUseCase.mapTooltipList(obj, transform);
            case 22:
                return StreamerTooltipsUseCase.mapTooltipFlag(obj, transform);
            // Reached for every selector outside 0 to 22, such as 23 or -1. An out-of-range
            // selector therefore maps through VideoEventsViewModel.mapNextEvent instead of raising
            // an error.
            default:
                return VideoEventsViewModel.mapNextEvent(obj, transform);
        }
    }
}
