/*
 * View model that loads a user's leaderboard entries and decides when to show a modal. loadTopFans
 * turns a leaderboard Single into an Observable of single entries, or an empty stream when the
 * feature is off. The static helpers pair a viewer's details with a rank, match pairs against a
 * video viewer by user id, and combine a pair with a mini profile into BotwModalData. Their
 * throwing signatures fit RxJava operator callbacks. showModalIfNeeded consults the show
 * preference and publishes the result through modalData.
 */
package io.wondrous.sns.botw;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import app.sns.rx.leaderboards.LeaderboardMappers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;
import io.wondrous.sns.RxViewModel;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.SnsLeaderboardsRepository;
import io.wondrous.sns.data.model.BotwRank;
import io.wondrous.sns.data.model.SnsMiniProfile;
import io.wondrous.sns.data.model.SnsTopFansLeaderboardViewer;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideoViewer;
import io.wondrous.sns.tracker.SnsTracker;

import java.util.List;

import javax.inject.Inject;

public class BotwViewModel extends RxViewModel {

    public final SnsTracker tracker;
    public ConfigRepository configRepository;
    public SnsLeaderboardsRepository leaderboardsRepository;
    public ProfileRepository profileRepository;
    public BotwModalShowPreference showPreference;

    /**
     * Observed by the UI; showModalIfNeeded only writes it after the show preference allows it.
     */
    public MutableLiveData<BotwModalData> modalData = new MutableLiveData<>();
    public CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public BotwViewModel(
        SnsTracker tracker,
        ConfigRepository configRepository,
        SnsLeaderboardsRepository leaderboardsRepository,
        ProfileRepository profileRepository,
        BotwModalShowPreference showPreference) {

        this.tracker = tracker;
        this.leaderboardsRepository = leaderboardsRepository;
        this.configRepository = configRepository;
        this.profileRepository = profileRepository;
        this.showPreference = showPreference;
    }

    /**
     * Returns a stream that emits each leaderboard entry as its own item, so downstream operators
     * can handle viewers one by one.
     */
    public ObservableSource loadTopFans(String userId, Boolean enabled) throws Exception {
        // enabled is a boxed Boolean, so a null value throws NullPointerException on unboxing.
        if (enabled) {
            // Requested fields: id, first and last name, images
            SnsLeaderboardsRepository.FieldsBuilder builder = new SnsLeaderboardsRepository.FieldsBuilder("id");
            builder.with("firstName");
            builder.with("lastName");
            builder.with("images");
            String fields = builder.build();

            // Passes userId and the literal arguments through to the repository unchanged, then
            // TO_LIST converts the leaderboard result into a List for flattening.
            Single single = leaderboardsRepository.getAllTimeLeaderboard(userId, "DMD", "PREVIOUS_WEEK", null, 3, fields)
                .map(LeaderboardMappers.TO_LIST);
            Function function = (Function<List, Observable>) Observable::fromIterable;
            ObjectHelper.requireNonNull(function, "mapper is null");
            // Equivalent to single.flatMapObservable: when the Single succeeds, its list is turned
            // into an Observable by fromIterable and each element is relayed. An error from the
            // Single ends the stream with that error.
            return new SingleFlatMapObservable<>(single, function);
        } else {
            // Completes at once without items, so downstream code sees no entries when the feature
            // is disabled.
            return Observable.empty();
        }
    }

    /**
     * Builds the pair that the other helpers read: first holds SnsUserDetails and second holds
     * BotwRank.
     */
    public static Pair toPair(SnsTopFansLeaderboardViewer viewer, BotwRank rank) throws Exception {
        return new Pair<>(viewer.getUserDetails(), rank);
    }

    public static boolean isSameUser(SnsVideoViewer viewer, Pair pair) throws Exception {
        // Compares ids with equals, so a null id on the viewer side throws NullPointerException.
        // The pair must have SnsUserDetails in first, as toPair builds it.
        return viewer.getUserDetails().getTmgUserId().equals(((SnsUserDetails) pair.first).getTmgUserId());
    }

    /**
     * Takes the name from the mini profile, but the rank and large picture from the pair, so the
     * pair must follow toPair's layout or the casts fail.
     */
    public static BotwModalData toModalData(Pair pair, SnsMiniProfile profile) throws Exception {
        return new BotwModalData(
                profile.getUserDetails().getFullName(),
                (BotwRank) pair.second,
                ((SnsUserDetails) pair.first).getProfilePicLarge()
        );
    }

    public void showModalIfNeeded(String userId, BotwModalData data) throws Exception {
        // The user is marked as shown before the value is published, so the preference records the
        // display even if an observer throws. LiveData.setValue must run on the main thread.
        if (showPreference.shouldShow(userId)) {
            showPreference.shown(userId);
            modalData.setValue(data);
        }
    }
}
