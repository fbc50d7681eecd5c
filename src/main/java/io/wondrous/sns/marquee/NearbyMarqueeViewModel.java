/*
 * Loads nearby broadcasts for the marquee and turns tile selections into navigation parameters.
 * The filters LiveData, seeded in the constructor from app-specific gender and location, drives a
 * switchMap that fetches one page of pageSize broadcasts. Failures and results with fewer than
 * minSize items become an empty list, and isEmpty follows that list. Selections pushed into
 * selectionSubject are debounced by a configured presentation delay, joined with the latest
 * date-feature flags from the live config, and emitted as intentParams. Loading starts only once
 * items is observed, which is after the hosting fragment has set pageSize and minSize.
 */
package io.wondrous.sns.marquee;

import android.location.Location;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.meetme.util.android.Bundles;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.wondrous.sns.RxViewModel;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.broadcast.LiveBroadcastIntentParams;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.config.VideoConfig;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.data.model.VideoMetadata;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.rx.Result;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.TrackingEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class NearbyMarqueeViewModel extends RxViewModel {

    public final VideoRepository videoRepository;
    @Nullable
    public String cursor;
    // How many broadcasters to fetch when requesting the marquee data.
    public int pageSize = 10;

    // Minimum number of items needed for the marquee to be shown.
    public int minSize = 3;

    // by default marquee filter contains nothing
    public MutableLiveData<SnsSearchFilters> filters = new MutableLiveData<>();
    /**
     * A MediatorLiveData, so both the fragment (placeholder seeding) and the fetch results can set
     * its value.
     */
    public final MediatorLiveData<List<VideoItem>> items;
    public final LiveData<Boolean> isEmpty;
    public final LiveData<LiveDataEvent<LiveBroadcastIntentParams>> intentParams;
    /**
     * True from subscription to the fetch until it errors or completes.
     */
    public Boolean isLoading = Boolean.FALSE;
    public SnsAppSpecifics appSpecifics;
    /**
     * Emits once after the configured join delay, or completes at once when the delay is zero or
     * negative.
     */
    public final Observable<Long> presentationDelay;

    /**
     * To allow for multiple items from the Marquee to be selected quickly, the clicks are debounced
     * in this subject. Because the clicks may be at different times, the index of the item selected
     * is also kept in the pair.
     */
    public final PublishSubject<Pair<List<VideoItem>, Integer>> selectionSubject = PublishSubject.create();

    @Inject
    public NearbyMarqueeViewModel(VideoRepository videoRepository,
                                  ConfigRepository configRepository,
                                  RxTransformer rxTransformer,
                                  SnsAppSpecifics appSpecifics,
                                  SnsTracker tracker) {
        this.videoRepository = videoRepository;
        this.appSpecifics = appSpecifics;

        // This must run after appSpecifics is assigned, because it reads that field.
        applyInitialFilters();
        LiveData<Result<List<VideoItem>>> broadcastsWithFilters =
                Transformations.switchMap(filters, it -> loadBroadcasts(rxTransformer, it));

        items = new MediatorLiveData<>();
        items.addSource(
                broadcastsWithFilters,
                listResult -> {
                    // Check the results from the API call
                    List<VideoItem> newItems = Collections.emptyList();
                    // With minSize 3, a two-item result is tracked and replaced by an empty list,
                    // while three items are shown. A failed result also yields an empty list,
                    // without tracking.
                    if (listResult != null && listResult.isSuccess()) {
                        if (listResult.data.size() < minSize) {
                            // Minimum threshold isn't met, so no items are shown.
                            tracker.track(TrackingEvent.NEARBY_MARQUEE_NOT_ENOUGH_ITEMS,
                                    b -> addTrackingExtras(listResult, b));
                        } else {
                            newItems = listResult.data;
                        }
                    }

                    items.setValue(newItems);
                }
        );
        // True for threshold misses and failures, false while the five placeholders are present.
        isEmpty = Transformations.map(items, List::isEmpty);

        Flowable<Boolean> nextDateEnabled = configRepository.getLiveConfig()
                .map(it->it.getNearbyMarqueeConfig().getNextDateDecorationEnabled())
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io());

        // cache shares one config fetch across every debounce window, and each subscription builds
        // a new timer. An empty source completes immediately, which lets debounce pass the
        // selection without waiting.
        presentationDelay = configRepository.getVideoConfig()
                .subscribeOn(Schedulers.io())
                .map(VideoConfig::getJoinPresentationDelayMillis)
                .cache()
                .switchMap(delay -> delay <= 0 ? Observable.empty() : Observable.timer(delay, TimeUnit.MILLISECONDS));

        Flowable<Boolean> blindDateEnabled = configRepository.getLiveConfig()
                .subscribeOn(Schedulers.io())
                .map(it -> it.getNearbyMarqueeConfig().getBlindDateEnabled())
                .toFlowable(BackpressureStrategy.LATEST);

        Flowable<Boolean> dateNightEnabled = configRepository.getLiveConfig()
                .subscribeOn(Schedulers.io())
                .map(it -> it.getNearbyMarqueeConfig().getDateNightEnabled())
                .toFlowable(BackpressureStrategy.LATEST);

        // With a 500 ms delay, a click at 0 ms followed by one at 300 ms emits only the second, at
        // 800 ms. withLatestFrom drops selections until all three flag streams have emitted at
        // least once.
        Flowable<LiveDataEvent<LiveBroadcastIntentParams>> intentParamsFlowable = selectionSubject
                .debounce(item -> presentationDelay)
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.computation())
                .withLatestFrom(nextDateEnabled, blindDateEnabled, dateNightEnabled,
                        (pair, isNextDateEnabled, blindDateEnabled2, dateNightEnabledObj) -> {
                            List<VideoItem> broadcasts = pair.first;
                            // A negative index falls back to the first broadcast.
                            int index = pair.second >= 0 ? pair.second : 0;
                            VideoMetadata videoToNavigate = broadcasts.get(index).metadata;
                            List<SnsVideo> videos = new ArrayList<>();
                            String source = "nearbyMarquee";

                            // When several modes apply, date night wins over blind date, which
                            // wins over next date.
                            if (dateNightEnabledObj && videoToNavigate.isDateNightModeActivated) {
                                // Resolve the date night tracking value
                                source = "nearby_marquee_dn";
                            } else if (blindDateEnabled2 && videoToNavigate.isBlindDateModeActivated) {
                                // Resolve the blind date tracking value.
                                source = "nearby_marquee_bd";
                            } else if (isNextDateEnabled && videoToNavigate.isNextDateGame) {
                                // Resolve the next date tracking value.
                                source = "nearbyMarqueeND";
                            }

                            // Videos keep the order of the broadcasts, so the index still points
                            // at the selected entry.
                            for (VideoItem item : broadcasts) {
                                videos.add(item.video);
                            }

                            return new LiveDataEvent<>(new LiveBroadcastIntentParams(videos, index, source, cursor, filters.getValue()));
                        });
        // The flowable is subscribed only while intentParams has an active observer.
        intentParams = LiveDataReactiveStreams.fromPublisher(intentParamsFlowable);
    }

    /**
     * Fetches pageSize broadcasts for the given filters, which may be null. It records the page's
     * score as the cursor. An error becomes a Result.fail value instead of ending the stream, so
     * the LiveData always receives a result.
     */
    public LiveData<Result<List<VideoItem>>> loadBroadcasts(RxTransformer rxTransformer, SnsSearchFilters it) {
        Flowable<Result<List<VideoItem>>> flowable = videoRepository
                .getNearbyMarqueeBroadcasts(pageSize, "0", it)
                .doOnSubscribe(subscription -> isLoading = Boolean.TRUE)
                .doOnError(throwable -> isLoading = Boolean.FALSE)
                .doOnComplete(() -> isLoading = Boolean.FALSE)
                .compose(rxTransformer.composeSchedulers())
                .map(collection -> {
                    cursor = collection.score;
                    return Result.success(collection.items);
                })
                .onErrorReturn(Result::fail);
        return LiveDataReactiveStreams.fromPublisher(flowable);
    }

    /**
     * Records the threshold and the actual count, for example minSize 3 and size 2.
     */
    public Bundles.Builder addTrackingExtras(Result<List<VideoItem>> listResult,
                                             Bundles.Builder b) {
        b.bundle.putInt("minSize", minSize);
        b.bundle.putInt("size", listResult.data.size());
        return b;
    }

    /**
     * If neither gender nor location is set, the filters become null. Otherwise, only the values
     * that are present go into the filters.
     */
    public final void applyInitialFilters() {

        String gender = appSpecifics.getNearbyMarqueeGenderFilter();
        Location location = appSpecifics.getNearbyMarqueeLocation();

        if (gender == null && location == null) {
            filters.setValue(null);
            return;
        }

        SnsSearchFilters snsSearchFilters = new SnsSearchFilters();

        if (gender != null) {
            snsSearchFilters.setGender(gender);
        }

        if (location != null) {
            snsSearchFilters.setLocation(location);
        }

        filters.setValue(snsSearchFilters);
    }
}
