/*
 * Holds the marquee's state and wires its two reactive flows. Each change to filters rebuilds the
 * tile load through MarqueeFilterMapper, whose results feed the tiles mediator, and mappedTiles
 * reports whether that list is empty. Tapped tiles pushed into liveRelay wait for the video
 * config, then MarqueeCombiner joins each one with the latest next-date, blind-date and next-guest
 * flags. The resulting navigation events come out of liveEvents. The fragment sets pageSize and
 * minPageSize; the load pipeline writes cursor and loading.
 */
package io.wondrous.sns.marquee;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.callbacks.FeedConfigMapper;
import app.callbacks.MarqueeConfigMapper;

import com.obbevio.browse.BrowseChangeObserver;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.util.ImpressionsManager;

import java.util.List;

import javax.inject.Inject;

import io.wondrous.sns.tracker.SnsTracker;

public final class MarqueeViewModel2 extends ViewModel {

    public final MutableLiveData<SnsSearchFilters> filters = new MutableLiveData<>();
    public final LiveData mappedTiles;
    public final MediatorLiveData<List<VideoItem>> tiles;
    public final Observable videoConfig;
    public final VideoRepository videoRepository;
    public final SnsAppSpecifics appSpecifics;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public final LiveData liveEvents;
    public final io.reactivex.subjects.PublishSubject liveRelay = io.reactivex.subjects.PublishSubject.create();
    public final ImpressionsManager impressionsManager;
    /**
     * Cursor of the last loaded page, written by MarqueeTileMapper and passed on by
     * MarqueeCombiner; it is null until a page arrives.
     */
    public String cursor;
    public int pageSize = 10;
    public int minPageSize = 3;
    /**
     * A boxed flag that MarqueeLoadingConsumer sets true on subscribe and false on error. The
     * fragment's applyGenderFilter reads it to skip reloads.
     */
    public Boolean loading = Boolean.FALSE;

    @Inject
    public MarqueeViewModel2(
            VideoRepository videoRepository,
            ConfigRepository configRepository,
            RxSchedulers schedulerProvider,
            SnsAppSpecifics appSpecifics,
            SnsTracker tracker
    ) {
        this.videoRepository = videoRepository;
        this.appSpecifics = appSpecifics;
        this.impressionsManager = new ImpressionsManager(tracker);
        // The starting filter value comes from the app's gender setting, so the first load already
        // uses it; a null gender means no filters.
        String gender = appSpecifics.getNearbyMarqueeGenderFilter();
        if (gender != null) {
            SnsSearchFilters filters = new SnsSearchFilters();
            filters.setGender(gender);
            this.filters.setValue(filters);
        } else {
            this.filters.setValue(null);
        }
        LiveData results = Transformations.switchMap(filters, new MarqueeFilterMapper(this, configRepository, schedulerProvider));
        tiles = new MediatorLiveData<>();
        tiles.addSource(results, new BrowseChangeObserver(6, this, tracker));
        // True when the tile list is empty, so an empty page gives true, while the five null
        // placeholders give false.
        mappedTiles = Transformations.map(tiles, List::isEmpty);
        // cache shares one subscription to the video config and its mapping among all later
        // subscribers of videoConfig, while switchMap still runs once per subscription.
        this.videoConfig = configRepository.getVideoConfig()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(new FeedConfigMapper(29))
            .cache()
            .switchMap(new MarqueeConfigMapper(0));

        // Each flag flowable subscribes to the live config separately and maps it to a single
        // Boolean.
        Flowable<Boolean> flowableNextDate = configRepository.getLiveConfig()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(new MarqueeConfigMapper(1))
            .toFlowable(BackpressureStrategy.LATEST);
        Flowable<Boolean> flowableBlindDate = configRepository.getLiveConfig()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(new MarqueeConfigMapper(2))
            .toFlowable(BackpressureStrategy.LATEST);
        Flowable<Boolean> flowableNextGuest = configRepository.getLiveConfig()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(new MarqueeConfigMapper(3))
            .toFlowable(BackpressureStrategy.LATEST);
        Flowable<VideoItem> liveFlowable = liveRelay.toFlowable(BackpressureStrategy.LATEST);
        MarqueeTileMapper tileMapper = new MarqueeTileMapper(this, 0);
        // withLatestFrom drops a tap until all three flag flowables have emitted at least once.
        // After that it pairs each tap with their latest values, in the order MarqueeCombiner
        // expects.
        liveEvents = LiveDataReactiveStreams.fromPublisher(
                liveFlowable.delay(tileMapper)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                        .withLatestFrom(flowableNextDate, flowableBlindDate, flowableNextGuest, new MarqueeCombiner(this, 0))
        );
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
