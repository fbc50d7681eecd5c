/*
 * Loads the treasure drop catalog and turns it into the distinct winner counts and amounts a
 * selection screen shows. It also starts drops, follows and profile loads off the main thread. The
 * constructor builds catalogLiveData once and maps amountsLiveData and typesLiveData from it.
 * findOptionLabel and hasUnavailableAmounts read the catalog's current value, so they see nothing
 * until it is observed and loaded. Results and errors are posted to separate LiveData fields on
 * the main thread, and each subscription the methods start is held in disposables until onCleared.
 */
package io.wondrous.sns.treasuredrop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.TreasureDropRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.model.SnsMiniProfile;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.treasuredrop.TreasureDropCatalog;
import io.wondrous.sns.data.model.treasuredrop.TreasureDropOption;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.tracking.BroadcastTracker;
import io.wondrous.sns.util.SingleEventLiveData;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

public class TreasureDropViewModel extends ViewModel {

    public TreasureDropRepository treasureDropRepository;
    public ProfileRepository profileRepository;
    public FollowRepository followRepository;
    public BroadcastTracker broadcastTracker;
    public RxTransformer rxTransformer;
    public VideoRepository videoRepository;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public SingleEventLiveData dropStartedEvent = new SingleEventLiveData();
    public MutableLiveData<Throwable> catalogErrorLiveData = new MutableLiveData<>();
    public MutableLiveData<SnsMiniProfile> profileLiveData = new MutableLiveData<>();
    public MutableLiveData<Throwable> profileErrorLiveData = new MutableLiveData<>();
    public SingleEventLiveData startDropErrorEvent = new SingleEventLiveData();
    /**
     * Refilled by hasUnavailableAmounts; getUnavailableAmounts hands out this same list, so
     * holders see each refill.
     */
    public List<Integer> unavailableAmounts = new ArrayList<>();

    public final LiveData<TreasureDropCatalog> catalogLiveData;
    public LiveData<Set<Integer>> amountsLiveData;
    public LiveData<Set<Integer>> typesLiveData;
    public LiveData<Boolean> configLiveData;

    @Inject
    public TreasureDropViewModel(ProfileRepository profileRepository, TreasureDropRepository treasureDropRepository,
                          BroadcastTracker broadcastTracker, RxTransformer rxTransformer,
                          FollowRepository followRepository, VideoRepository videoRepository,
                          ConfigRepository configRepository) {
        this.profileRepository = profileRepository;
        this.treasureDropRepository = treasureDropRepository;
        this.broadcastTracker = broadcastTracker;
        this.rxTransformer = rxTransformer;
        this.followRepository = followRepository;
        this.videoRepository = videoRepository;
        // True when the live config enables treasure drop. It is fetched on the io scheduler and
        // delivered on the main thread, keeping only the newest value under backpressure.
        configLiveData = LiveDataReactiveStreams.fromPublisher(configRepository.getLiveConfig()
                .map(LiveConfig::isTreasureDropEnabled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(BackpressureStrategy.LATEST)
        );
        // A catalog error is posted to catalogErrorLiveData and then replaced by an empty
        // Flowable, so the catalog simply has no value. setValue works here because observeOn has
        // already moved the error onto the main thread.
        catalogLiveData = LiveDataReactiveStreams.fromPublisher(this.treasureDropRepository.getCatalog()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((Consumer<Throwable>) catalogErrorLiveData::setValue)
                .toFlowable()
                .onErrorResumeNext(Flowable.empty())
        );
        // Both maps recompute from each new catalog value, keeping the option order.
        amountsLiveData = Transformations.map(catalogLiveData, this::extractAmounts);
        typesLiveData = Transformations.map(catalogLiveData, this::extractTypes);
    }

    /**
     * Distinct amounts in first-seen order: options (100, 1 winner), (100, 3 winners) and (500, 3
     * winners) give {100, 500}.
     */
    public final Set<Integer> extractAmounts(TreasureDropCatalog catalog) {
        Set<Integer> amounts = new LinkedHashSet<>();
        for (TreasureDropOption option: catalog.getOptions()) {
            amounts.add(option.getAmount());
        }
        return amounts;
    }

    /**
     * Distinct winner counts in first-seen order; the same options give {1, 3}.
     */
    public final Set<Integer> extractTypes(TreasureDropCatalog catalog) {
        Set<Integer> types = new LinkedHashSet<>();
        for (TreasureDropOption option: catalog.getOptions()) {
            types.add(option.getWinners());
        }
        return types;
    }

    /**
     * Posts true to dropStartedEvent on success, or the error to startDropErrorEvent, both on the
     * main thread.
     */
    public void startTreasureDrop(@NonNull String optionId, @NonNull String broadcastId) {
        disposables.add(treasureDropRepository
                .startTreasureDrop(optionId, broadcastId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> dropStartedEvent.setValue(true),
                        error -> startDropErrorEvent.setValue(error))
        );
    }

    @NonNull
    public String findOptionLabel(int winnersAmount, @NonNull String amount) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
        TreasureDropCatalog catalog = catalogLiveData.getValue();
        if (catalog != null) {
            for (TreasureDropOption option: catalog.getOptions()) {
                String intAmount = String.valueOf(numberFormat.format(option.getAmount()));
                if (amount.equals(intAmount) && winnersAmount == option.getWinners()) {
                    return option.getId();
                }
            }
        }
        return "";
    }

    /**
     * Refills unavailableAmounts with each known amount that no option with this winner count
     * offers. With the options above, 1 winner makes 500 unavailable and returns true, while 3
     * winners leaves the list empty. With no catalog loaded, the list is kept and the result
     * repeats the previous call.
     */
    public boolean hasUnavailableAmounts(int winnersAmount) {
        TreasureDropCatalog catalog = catalogLiveData.getValue();
        if (catalog != null) {
            unavailableAmounts.clear();
            List<Integer> winnersAmounts = new ArrayList<>();
            for (TreasureDropOption option: catalog.getOptions()) {
                if (winnersAmount == option.getWinners()) {
                    winnersAmounts.add(option.getAmount());
                }
            }
            for (Integer amount: amountsLiveData.getValue()) {
                if (!winnersAmounts.contains(amount)) {
                    unavailableAmounts.add(amount);
                }
            }
        }
        return unavailableAmounts.size() > 0;
    }

    public LiveData<Throwable> getCatalogError() {
        return catalogErrorLiveData;
    }

    public LiveData<Set<Integer>> getTypes() {
        return typesLiveData;
    }

    public LiveData<Set<Integer>> getAmounts() {
        return amountsLiveData;
    }

    public LiveData<Boolean> getDropStartedEvent() {
        return dropStartedEvent;
    }

    public LiveData<Throwable> getStartDropError() {
        return startDropErrorEvent;
    }

    public List<Integer> getUnavailableAmounts() {
        return unavailableAmounts;
    }

    public LiveData<Boolean> getLiveConfig() {
        return configLiveData;
    }

    public LiveData<SnsMiniProfile> getProfile() {
        return profileLiveData;
    }

    public LiveData<Throwable> getProfileError() {
        return profileErrorLiveData;
    }

    /**
     * Follows the broadcaster and tracks the follow.
     *
     * @param broadcasterId   the broadcaster's ID
     * @param broadcastId     the broadcast's ID
     */
    public void followAndTrack(@NonNull String broadcasterId, @NonNull String broadcastId) {
        // Loads the video first so it can go to the tracker, follows the broadcaster with source
        // "treasure_drop", then maps back to the video. Tracking reads the loaded profile, so
        // loadProfile must have delivered one first. Errors from any step end the chain without
        // tracking.
        disposables.add(videoRepository.getVideo(broadcastId)
            .flatMap(video -> followRepository.followUser(broadcasterId, "treasure_drop", null).map(follow -> video))
            .compose(rxTransformer.<SnsVideo>composeSingleSchedulers())
            .subscribe(video -> broadcastTracker.trackFollow("treasure_drop",
                    getProfile().getValue().getUserDetails(), video),
                    error -> { })
        );
    }

    /**
     * Posts the mini profile or the error on the main thread; followAndTrack depends on the
     * profile posted here.
     */
    public void loadProfile(@NonNull String userId, @Nullable String broadcasterId) {
        disposables.add(profileRepository.getMiniProfile(userId, broadcasterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<SnsMiniProfile>) profileLiveData::setValue, (Consumer<Throwable>) profileErrorLiveData::setValue));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
