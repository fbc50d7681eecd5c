/*
 * Packs five unrelated one-argument callbacks behind Kotlin's Function1, and the integer kind
 * given at construction picks the one that runs. The callback acts on actionTarget, uses value as
 * its captured argument, and takes the rest from the argument to invoke. Kind 0 cancels a view's
 * pending runnable and detaches the view; kinds 1 and 2 forward to the realtime API over a socket;
 * kind 3 builds paged feed LiveData; kind 4 builds marquee LiveData from a Flowable; any other
 * kind shows the diamond dialog. The target and value must have the types the chosen branch casts
 * to, or invoke throws ClassCastException.
 */
package com.meetme.broadcast;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.lantabex.ads.caching.mediator.MarqueeCacheMapper;

import io.reactivex.Flowable;
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.paging.PaginationStatusDataSource;
import io.wondrous.sns.data.rx.Result;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.economy.diamonddialog.DiamondDialogFragment;
import io.wondrous.sns.fans.FansTabViewModel;
import io.wondrous.sns.feed2.LiveFeedViewModelImpl;
import io.wondrous.sns.marquee.MarqueeItemMapper;
import io.wondrous.sns.marquee.MarqueeLoadingStateConsumer;
import io.wondrous.sns.marquee.MarqueeViewModel;
import io.wondrous.sns.ui.FansTabFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.WebSocket;

/**
 * Shared function holder for several small callbacks; {@link #kind} selects which one runs.
 */
public final class ActionFunction implements Function1 {
    /**
     * Receiver of the callback; its required type depends on kind, e.g. a View for kind 0 or a
     * TmgRealtimeApi for kinds 1 and 2.
     */
    public final Object actionTarget;
    /**
     * Captured second argument, cast per branch: a Runnable, channel array, String, paging config,
     * schedulers or Bundle.
     */
    public final Object value;
    /**
     * Branch selector; 0 to 4 have their own cases, and every other value falls to the default
     * case.
     */
    public final int kind;


    public ActionFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.actionTarget = obj;
        this.value = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object target = this.actionTarget;
        // Kind 3 returns this value, so it stays null when no data source factory is passed in.
        LiveData liveData = null;
        Object value = this.value;
        switch (this.kind) {
            case 0:
                
                View view = (View) target;
                Runnable action = (Runnable) value;
                View detachedView = (View) obj;
                
                // Cancels the delayed runnable that DebugUtils.detachView posted, so the render
                // view is not destroyed a second time after this call.
                view.removeCallbacks(action);
                // Calls detachView again; it now either reschedules the removal or destroys the
                // view at once, depending on whether the view is still attached.
                DebugUtils.detachView(view);
                return Unit.INSTANCE;
            // Subscribes the captured channel array over the socket passed to invoke and returns
            // Unit, as Function1 requires.
            case 1:
                ((TmgRealtimeApi) target).subscribe((String[]) value, (WebSocket) obj);
                return Unit.INSTANCE;
            // Sends presence for the captured string over the socket passed to invoke.
            case 2:
                ((TmgRealtimeApi) target).presence((String) value, (WebSocket) obj);
                return Unit.INSTANCE;
            case 3:
                LiveFeedViewModelImpl feedViewModel = (LiveFeedViewModelImpl) target;
                PagedList.Config pagingConfig = (PagedList.Config) value;
                PaginationStatusDataSource.Factory tmgPaginationDataSourceFactory = (PaginationStatusDataSource.Factory) obj;
                int zero = LiveFeedViewModelImpl.NONE;
                
                
                // getClass() throws NullPointerException here if the target view model is null.
                feedViewModel.getClass();
                // A null factory yields a null result instead of LiveData, so callers must handle
                // null.
                if (tmgPaginationDataSourceFactory != null) {
                    LivePagedListBuilder pagedListBuilder = new LivePagedListBuilder(tmgPaginationDataSourceFactory, pagingConfig);
                    // The first page is requested with the key "0".
                    pagedListBuilder.setInitialLoadKey("0");
                    liveData = pagedListBuilder.build();
                }
                return liveData;
            case 4:
                MarqueeViewModel marqueeViewModel = (MarqueeViewModel) target;
                RxSchedulers schedulers = (RxSchedulers) value;
                SnsSearchFilters filters = (SnsSearchFilters) obj;
                
                
                int pageSize = marqueeViewModel.pageSize;
                // Requests the first page (key "0") of nearby marquee broadcasts using the view
                // model's page size; the subscribe hook (consumer kind 0) runs when the LiveData
                // starts observing.
                Flowable marqueeBroadcastsFlowable = marqueeViewModel.videoRepository.getNearbyMarqueeBroadcasts(pageSize, "0", filters).doOnSubscribe(new MarqueeLoadingStateConsumer(marqueeViewModel, 0));
                MarqueeLoadingStateConsumer doOnError = new MarqueeLoadingStateConsumer(marqueeViewModel, 1);
                // Errors go to consumer kind 1, completion to the cache mapper, threading comes
                // from the injected schedulers, and each item is mapped for display.
                // onErrorResumeNext switches to Result.fail(), so the LiveData built by
                // fromPublisher does not receive a raw error.
                return LiveDataReactiveStreams.fromPublisher(marqueeBroadcastsFlowable.doOnError(doOnError).doOnComplete(new MarqueeCacheMapper(marqueeViewModel, 7)).compose(schedulers.composeSchedulers()).map(new MarqueeItemMapper(marqueeViewModel, 1)).onErrorResumeNext(Result.fail()));
            // Used for every kind other than 0 to 4.
            default:
                FansTabFragment fansTabFragment = (FansTabFragment) target;
                Bundle bundle = (Bundle) value;
                FansTabViewModel.ShowDiamondsInfo showDiamondsInfo = (FansTabViewModel.ShowDiamondsInfo) obj;
                int noPosition = FansTabFragment.NO_POSITION;
                
                
                fansTabFragment.getClass();
                // Reads "is_broadcasting" (false when absent) and shows the dialog in the
                // fragment's child manager under the tag "dialog_diamond"; the callback returns
                // null.
                DiamondDialogFragment.create(bundle.getBoolean("is_broadcasting", false), false).show(fansTabFragment.getChildFragmentManager(), "dialog_diamond");
                return null;
        }
    }
}
