/*
 * Turns each new search-filter value into a LiveData of tile results. MarqueeViewModel2 uses it
 * inside Transformations.switchMap, so a filter change drops the previous pipeline and starts a
 * fresh first-page load.
 */
package io.wondrous.sns.marquee;

import androidx.lifecycle.LiveDataReactiveStreams;

import com.lantabex.ads.caching.mediator.CompletionAction;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.data.rx.Result;

import androidx.arch.core.util.Function;

public final class MarqueeFilterMapper implements Function {
    public final MarqueeViewModel2 viewModel;
    public final ConfigRepository configRepository;
    public final RxSchedulers schedulerProvider;

    public MarqueeFilterMapper(
        MarqueeViewModel2 viewModel,
        ConfigRepository configRepository,
        RxSchedulers schedulerProvider
    ) {
        this.viewModel = viewModel;
        this.configRepository = configRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object apply(Object o) {
        SnsSearchFilters filters = (SnsSearchFilters) o;
        MarqueeViewModel2 viewModel = this.viewModel;

        // switchMap restarts the fetch from cursor "0" with the view model's pageSize whenever the
        // live config emits, cancelling any request still in flight. The filters value, null
        // included, is passed to the repository as is.
        Flowable flowable = configRepository.getLiveConfig()
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap(config -> viewModel.videoRepository.getTrendingBroadcasts("0", viewModel.pageSize, null, filters))
            .doOnSubscribe(new MarqueeLoadingConsumer(viewModel, 0));
        MarqueeLoadingConsumer errorConsumer = new MarqueeLoadingConsumer(viewModel, 1);

        // An error first reaches the mode-1 consumer, which clears the loading flag, and is then
        // replaced by the Result.fail() fallback, so the LiveData receives a failure result
        // instead of an error.
        return LiveDataReactiveStreams.fromPublisher(flowable
            .doOnError(errorConsumer)
            .doOnComplete(new CompletionAction(viewModel, 6))
            .compose(schedulerProvider.composeSchedulers())
            // convert pages to tiles
            .map(new MarqueeTileMapper(viewModel, 1))
            .onErrorResumeNext(Result.fail()));
    }
}
