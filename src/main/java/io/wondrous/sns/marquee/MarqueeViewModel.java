/*
 * Drives the live marquee. Search filters built from app settings feed a switchMap whose results
 * reach mediatorLiveData, and liveData reports from it whether the list is empty. Apart from that,
 * debounced search requests are joined with the latest values of three live config streams to
 * produce LiveDataEvent values carrying broadcast parameters in marqueeVideos. The constructor
 * must run where LiveData.setValue is allowed, the main thread, because it sets the filters before
 * wiring the streams.
 */
package io.wondrous.sns.marquee;

import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.meetme.broadcast.ActionFunction;
import com.obbevio.browse.BrowseChangeObserver;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.androidx.lifecycle.RxViewModel;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastInListParams;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.rx.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

import app.callbacks.MarqueeConfigMapper;

import io.wondrous.sns.tracker.SnsTracker;

public final class MarqueeViewModel extends RxViewModel {

    public String genderFilter;
    /**
     * Start values of 10 and 3; the constructor doesn't change them.
     */
    public int pageSize = 10;
    public int minItemCount = 3;
    public final MutableLiveData<SnsSearchFilters> filtersLiveData = new MutableLiveData<>();
    /**
     * Set by MarqueeLoadingStateConsumer: TRUE for id 0, FALSE for any other id.
     */
    public Boolean loading = Boolean.FALSE;
    /** Cursor passed along when opening a broadcast from the marquee; nearby pages carry none. */
    public String cursor;
    public final io.reactivex.subjects.PublishSubject searchDebouncer = io.reactivex.subjects.PublishSubject.create();
    public final VideoRepository videoRepository;
    public final SnsAppSpecifics appSpecifics;
    public final MediatorLiveData<List<VideoItem>> mediatorLiveData;
    public final LiveData<Boolean> liveData;
    public final Observable videoOnly;
    public final LiveData<LiveDataEvent<ViewLiveBroadcastInListParams>> marqueeVideos;

    @Inject
    public MarqueeViewModel(
            VideoRepository videoRepository,
            ConfigRepository configRepository,
            RxSchedulers schedulers,
            SnsAppSpecifics appSpecifics,
            SnsTracker tracker) {

        this.videoRepository = videoRepository;
        this.appSpecifics = appSpecifics;
        // This runs before the switchMap below is built, so filtersLiveData already holds a value,
        // possibly null, when the search source is attached.
        this.updateSearchFilters();

        // Each new filters value replaces the previous search source, so only results for the
        // latest filters reach the mediator.
        LiveData searchLiveData = Transformations.switchMap(filtersLiveData, (androidx.arch.core.util.Function) new ActionFunction(4, this, schedulers)::invoke);

        mediatorLiveData = new MediatorLiveData<>();
        mediatorLiveData.addSource(searchLiveData, new BrowseChangeObserver(7, this, tracker));
        // True when the current tile list is empty, false otherwise.
        liveData = Transformations.map(mediatorLiveData, tiles -> ((List) tiles).isEmpty());

        Observable pageSizeObservable = configRepository.getLiveConfig()
                .map(new MarqueeConfigMapper(4));
        // LATEST keeps only the newest config value when the downstream falls behind, dropping
        // older ones.
        BackpressureStrategy strategy = BackpressureStrategy.LATEST;
        Flowable pageSizeFlowable = pageSizeObservable.toFlowable(strategy);

        Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        Flowable pageSizes = pageSizeFlowable.subscribeOn(scheduler);

        // cache subscribes to the video config once and replays its values to every later
        // subscriber of videoOnly.
        videoOnly = configRepository.getVideoConfig()
                .subscribeOn(scheduler)
                .map(new MarqueeConfigMapper(5))
                .cache()
                .switchMap(new MarqueeConfigMapper(6));

        Flowable nearby = configRepository.getLiveConfig()
                .subscribeOn(scheduler)
                .map(new MarqueeConfigMapper(7))
                .toFlowable(strategy);

        Flowable requestedMatches = configRepository.getLiveConfig()
                .subscribeOn(scheduler)
                .map(new MarqueeConfigMapper(8))
                .toFlowable(strategy);

        // LiveDataReactiveStreams subscribes only while the LiveData has active observers. The
        // stream starts from the debounced searches and draws in the three config flowables above
        // through MarqueeCombiner.
        marqueeVideos = LiveDataReactiveStreams.fromPublisher(searchDebouncer.debounce(new MarqueeDebounceSelector(this, 0))
                .toFlowable(strategy)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .withLatestFrom(pageSizes, nearby, requestedMatches, new MarqueeCombiner(this, 1)));
    }

    public final void updateSearchFilters() {
        String gender = appSpecifics.getNearbyMarqueeGenderFilter();
        Location location = appSpecifics.getNearbyMarqueeLocation();

        // For example, a gender with no location yields filters carrying only the gender; with
        // neither, null is set instead of an empty SnsSearchFilters.
        if (gender != null || location != null) {
            SnsSearchFilters filters = new SnsSearchFilters();
            if (gender != null) {
                filters.setGender(gender);
            }
            if (location != null) {
                filters.setLocation(location);
            }
            // setValue must run on the main thread, so callers of this method must be on it too.
            filtersLiveData.setValue(filters);
            return;
        }
        filtersLiveData.setValue(null);
    }
}
