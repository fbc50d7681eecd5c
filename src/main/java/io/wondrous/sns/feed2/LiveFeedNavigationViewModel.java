/*
 * Decides whether the user may start a broadcast and reports each outcome to the UI as a one-shot
 * LiveData event. The constructor subscribes twice to the live config to cache the cooldown-check
 * and photo-message flags, using false on error. fetchBroadcastPermissions loads the user's
 * permissions on an IO thread and hands them on the main thread to onBroadcastPermissionsLoaded,
 * which compares the allowed-stream time with the injected clock. That method reads the cached
 * cooldown flag, so permissions that arrive before the config see false. checkBroadcastEligibility
 * gates on camera permission and a daily non-Wi-Fi warning, and onConnectionAlertResult re-runs it
 * after the user accepts that warning.
 */
package io.wondrous.sns.feed2;

import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiManager;

import androidx.lifecycle.MutableLiveData;

import com.meetme.broadcast.BroadcastUtils;
import com.meetme.util.android.Networks;
import com.meetme.util.time.SnsClock;
import com.obbevio.sns.SnsAppSpecificsTagged;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.RxViewModel;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SettingsRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.model.SnsAnnouncementItem;
import io.wondrous.sns.data.model.SnsBroadcastPermissions;
import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.util.SingleEventLiveData;
import io.wondrous.sns.util.SnsCameras;
import io.wondrous.sns.util.SnsNetworks;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LiveFeedNavigationViewModel extends RxViewModel {

    /**
     * Written on the main thread by the first constructor subscription; false until the live
     * config emits, and set to false if that stream errors.
     */
    public boolean streamingCooldownCheckEnabled;
    /**
     * Cached the same way by the second config subscription: false until the config emits, or
     * after an error.
     */
    public boolean streamerCanSendPhotoMessages;
    /**
     * Copied from the last loaded permissions whichever branch onBroadcastPermissionsLoaded takes;
     * null before any load.
     */
    public String guidelinesUrl;

    /**
     * Consumed by the UI as one-shot events; broadcastAllowed, cameraPermissionRequired,
     * connectionAlert and broadcastDenied carry null and act purely as signals.
     */
    public SingleEventLiveData broadcastAllowed = new SingleEventLiveData();
    public SingleEventLiveData cameraPermissionRequired = new SingleEventLiveData();
    public SingleEventLiveData connectionAlert = new SingleEventLiveData();
    public SingleEventLiveData refreshRequested = new SingleEventLiveData();
    public SingleEventLiveData shareRequested = new SingleEventLiveData();
    public SingleEventLiveData announcement = new SingleEventLiveData();
    public SingleEventLiveData feedTab = new SingleEventLiveData();
    public SingleEventLiveData searchFilters = new SingleEventLiveData();
    public SingleEventLiveData scrollToTop = new SingleEventLiveData();

    /**
     * Outcomes of onBroadcastPermissionsLoaded: exactly one of these three fires for each loaded
     * permissions object.
     */
    public SingleEventLiveData broadcastPermissions = new SingleEventLiveData();
    public SingleEventLiveData cooldownRemaining = new SingleEventLiveData();
    public SingleEventLiveData broadcastDenied = new SingleEventLiveData();

    public MutableLiveData<String> toastMessage = new MutableLiveData<>();

    public final VideoRepository videoRepository;
    public final ConfigRepository configRepository;
    public final SnsAppSpecifics appSpecifics;
    public final ConnectionAlertNagPreference connectionAlertNagPreference;
    public final SnsCameras cameras;
    public final SnsNetworks networks;
    public final SettingsRepository settingsRepository;
    public final RxTransformer rxTransformer;
    public final SnsClock clock;

    @Inject
    public LiveFeedNavigationViewModel(
            SnsAppSpecifics appSpecifics,
            SnsCameras cameras,
            SnsNetworks networks,
            SettingsRepository settingsRepository,
            RxTransformer rxTransformer,
            ConnectionAlertNagPreference connectionAlertNagPreference,
            VideoRepository videoRepository,
            ConfigRepository configRepository,
            SnsClock clock) {
        this.appSpecifics = appSpecifics;
        this.cameras = cameras;
        this.networks = networks;
        this.settingsRepository = settingsRepository;
        this.rxTransformer = rxTransformer;
        this.clock = clock;
        this.videoRepository = videoRepository;
        this.configRepository = configRepository;
        this.connectionAlertNagPreference = connectionAlertNagPreference;

        // Delivering on the main thread keeps this flag write on the same thread that reads it in
        // onBroadcastPermissionsLoaded.
        addDisposable(configRepository.getLiveConfig()
            .map(LiveConfig::getStreamingCooldownCheckEnabled)
            .onErrorReturnItem(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(streamingCooldownCheckEnabled -> this.streamingCooldownCheckEnabled = streamingCooldownCheckEnabled)
        );

        addDisposable(configRepository.getLiveConfig()
                .map(LiveConfig::getStreamerCanSendPhotoMessages)
                .onErrorReturnItem(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(streamerCanSendPhotoMessages -> this.streamerCanSendPhotoMessages = streamerCanSendPhotoMessages)
        );
    }

    public void fetchBroadcastPermissions() {
        // The cast requires appSpecifics to be an SnsAppSpecificsTagged, or a ClassCastException
        // is thrown here. Load errors are swallowed, so on failure no event fires and
        // guidelinesUrl keeps its previous value.
        addDisposable(videoRepository.getUserBroadcastPermissions(((SnsAppSpecificsTagged)appSpecifics).appDefinition.getAppName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onBroadcastPermissionsLoaded, throwable -> { }));
    }

    public void onBroadcastPermissionsLoaded(SnsBroadcastPermissions permissions) throws Exception {
        // Seconds left before streaming is allowed; the clock's milliseconds are truncated to
        // whole seconds. Example: a can-stream time of 1,000,100 s and a clock of 1,000,000,500 ms
        // give 1,000,100 − 1,000,000 = 100, so with the check on, cooldownRemaining gets 100. A
        // can-stream time at or before now gives zero or less, and the permissions are published
        // instead.
        long ts = permissions.getCanStreamTimestampInSeconds() - TimeUnit.MILLISECONDS.toSeconds(clock.currentTime());

        // Stored before branching so the URL is updated whichever outcome follows.
        this.guidelinesUrl = permissions.getGuidelinesUrl();

        // With the cooldown check enabled, a positive remainder wins: the cooldown is reported and
        // the permissions are not. With the check disabled, broadcastDenied fires.
        if (streamingCooldownCheckEnabled && ts > 0) {
            // The long remainder is boxed to a Long as the event value.
            cooldownRemaining.setValue(ts);
        } else if (streamingCooldownCheckEnabled) {
            broadcastPermissions.setValue(permissions);
        } else {
            broadcastDenied.setValue(null);
        }
    }

    /**
     * Only the positive button counts; any other result leaves the stored time unchanged and fires
     * nothing.
     */
    public void onConnectionAlertResult(int result) {
        if (result == DialogInterface.BUTTON_POSITIVE) {
            // Stamping the current system time restarts the one-day window. The re-check below
            // compares against the same system clock, so it skips the connection alert and reaches
            // broadcastAllowed if camera permission still holds.
            connectionAlertNagPreference.set(System.currentTimeMillis());
            checkBroadcastEligibility();
        }
    }

    /**
     * Fires exactly one of cameraPermissionRequired, connectionAlert or broadcastAllowed. Camera
     * permission is checked first, so a missing permission hides the connection alert.
     */
    public void checkBroadcastEligibility() {
        if (!BroadcastUtils.hasCameraPermission(cameras.appContext)) {
            cameraPermissionRequired.setValue(null);
            return;
        }
        // Warn about a non-Wi-Fi connection at most once a day
        boolean shouldNagUser = (connectionAlertNagPreference.get() + TimeUnit.DAYS.toMillis(1)) <= System
                .currentTimeMillis();
        // The Wi-Fi state is only queried when a nag is due. Example: a stored time of 1,000 ms
        // means nagging resumes once the system clock reaches 86,401,000 ms; before that, or while
        // on Wi-Fi, the alert is skipped.
        boolean showAlert = shouldNagUser && !Networks.isWifiConnected((WifiManager) networks.appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        if (showAlert) {
            connectionAlert.setValue(null);
            return;
        }
        // Reached only with camera permission granted and either no nag due or Wi-Fi connected.
        broadcastAllowed.setValue(null);
    }
}
