/*
 * Gates the start of a live broadcast and reports the outcome through one-shot events that the
 * screen observes. The constructor hands four dependencies to LiveFeedNavigationViewModelKt and
 * keeps the rest for its own checks. It also feeds a boolean derived from the live config to
 * BroadcastStartConsumer. startBroadcastIfAllowed runs its checks in a fixed order and fires at
 * most one event per call, so the order decides which problem the user sees first.
 */
package io.wondrous.sns.feed2;

import android.text.format.DateUtils;

import androidx.lifecycle.MutableLiveData;

import com.meetme.broadcast.util.CameraApi21Impl;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.SearchRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.util.ApplicationContextHolder;
import io.wondrous.sns.util.SingleEventLiveData;
import io.wondrous.sns.util.SnsNetworks;

import javax.inject.Inject;

import mapping.FeedFunctions;

import com.meetme.util.time.SnsClock;

public final class BroadcastStartViewModel2 extends LiveFeedNavigationViewModelKt {

    public static final int DEFAULT_VALUE = 0;

    public final SnsAppSpecifics appSpecifics;

    public final ApplicationContextHolder cameraHelper;

    public final SnsNetworks networkChecker;

    public final SearchRepository searchRepository;

    public boolean pendingStart;

    /**
     * Each event that startBroadcastIfAllowed fires carries null, so observers react to the
     * emission itself, not to a payload.
     */
    public final SingleEventLiveData startBroadcastEvent = new SingleEventLiveData();

    public final SingleEventLiveData cameraMissingEvent = new SingleEventLiveData();

    public final SingleEventLiveData meteredNetworkEvent = new SingleEventLiveData();

    public final SingleEventLiveData photoRequiredEvent = new SingleEventLiveData();

    public final SingleEventLiveData roadblockEvent = new SingleEventLiveData();

    public final SingleEventLiveData permissionEvent = new SingleEventLiveData();

    public final SingleEventLiveData locationEvent = new SingleEventLiveData();

    public final SingleEventLiveData cameraPermissionEvent = new SingleEventLiveData();

    public final SingleEventLiveData microphonePermissionEvent = new SingleEventLiveData();

    public final SingleEventLiveData networkEvent = new SingleEventLiveData();

    public final MutableLiveData broadcastReadyState = new MutableLiveData();

    public final io.reactivex.subjects.PublishSubject streamTracker = io.reactivex.subjects.PublishSubject.create();

    public final ConfigRepository configRepository;

    /**
     * Read as epoch milliseconds: startBroadcastIfAllowed adds a day to it and compares the sum
     * with System.currentTimeMillis().
     */
    public final ConnectionAlertNagPreference lastStreamTime;

    @Inject
    public BroadcastStartViewModel2(
            SnsAppSpecifics appSpecifics,
            ApplicationContextHolder cameraHelper,
            SnsNetworks networkChecker,
            ConnectionAlertNagPreference lastStreamTime,
            ConfigRepository configRepository,
            SnsProfileRepository snsProfileRepository,
            SearchRepository searchRepository,
            MetadataRepository metadataRepo,
            SnsClock clock ) {

        super(configRepository, snsProfileRepository, metadataRepo, clock);
        this.appSpecifics = appSpecifics;
        this.cameraHelper = cameraHelper;
        this.networkChecker = networkChecker;
        this.configRepository = configRepository;
        this.searchRepository = searchRepository;
        this.lastStreamTime = lastStreamTime;
        // A config error becomes a single false instead of reaching BroadcastStartConsumer as an
        // error. Mapping runs on the io scheduler, the consumer is called on the Android main
        // thread, and the subscription is handed to addDisposable.
        addDisposable(configRepository.getLiveConfig()
                .map(new FeedFunctions(5))
                .onErrorReturnItem(false)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BroadcastStartConsumer(this, 1)));
    }


    /**
     * The first failing check wins: permission, camera, metered network, photo, roadblock, then
     * start. Example: with the stored time at noon yesterday and the clock at 11:00 today, only 23
     * hours have passed, so the metered check is skipped even on a metered link and the photo
     * check runs next.
     */
    public final void startBroadcastIfAllowed() {
        if (!appSpecifics.canStartBroadcast()) {
            // No event fires on this path, so the screen gets no signal when broadcasting is not
            // allowed.
            appSpecifics.isDebugging();
        } else if (!CameraApi21Impl.hasCamera(cameraHelper.appContext)) {
            cameraMissingEvent.setValue(null);
        } else if (lastStreamTime.get() + DateUtils.DAY_IN_MILLIS <= System.currentTimeMillis()
                && networkChecker.isConnectedToMeteredNetwork()) {
            // warn about a metered connection at most once a day
            meteredNetworkEvent.setValue(null);
        } else if (getShouldRequirePhotoToStream()) {
            photoRequiredEvent.setValue(null);
        } else if (getRoadblockRequired()) {
            roadblockEvent.setValue(null);
        } else {
            startBroadcastEvent.setValue(null);
        }
    }
}
