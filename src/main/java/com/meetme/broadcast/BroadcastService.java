/*
 * Android Service that owns a VideoStreamer for bound clients and can hold the stream in the
 * foreground while the app is in the background. onCreate must run first: it builds the
 * StreamingViewModel, adds an EngineEventListener to the shared ListenerSet, and starts or stops
 * the service as the view model's active flag changes. Each bind or rebind reads an app ID and
 * region bits from the intent and creates the streamer, or recreates it when the app ID changes,
 * then registers a MessageReceiver once. onStreamEnteredBackground and onStreamEnteredForeground
 * toggle audio or remote video and foreground state as a pair, and onDestroy releases the engine,
 * receivers and subscriptions.
 */
package com.meetme.broadcast;

import android.Manifest;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.wondrous.sns.broadcast.event.StreamingEvent;
import io.wondrous.sns.broadcast.VideoEvents;
import com.meetme.broadcast.service.LegacyStreamBackgroundManager;
import com.meetme.broadcast.service.StreamBackgroundManager;
import io.wondrous.sns.broadcast.StreamingViewModel;
import com.meetme.broadcast.util.Region;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc2.internal.RtcEngineImpl;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import j$.util.Objects;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Service that holds the broadcast engine while clients are bound to it and
 * can move into the foreground while the stream runs in the background.
 */
public class BroadcastService extends Service {

    /**
     * Resource id used both for the foreground notification and as the return value of
     * onStreamEnteredBackground.
     */
    public static final int NOTIF_ID = R.id.broadcast_service_foreground_notification_id;

    private static final String KEY_AGORA_APP_ID = "agoraAppId";
    public static final String KEY_AGORA_REGION_BITS = "agoraRegions";

    private static final String TAG = BroadcastService.class.getSimpleName();

    public static final String APP_ID_LIVE = "YOUR_AGORA_LIVE_APP_ID";
    public static final String APP_ID_1_TO_1_VIDEO_CHAT = "YOUR_AGORA_VIDEO_CHAT_APP_ID";
    /**
     * The same action registers MessageReceiver and is set by createMessageIntent, so intents
     * built there reach this service's receiver.
     */
    private static final String ACTION_SERVICE_BROADCAST = "com.meetme.broadcast.BroadcastService.ACTION_BROADCAST_INTERACTION";
    private final IBinder mBinder = new ServiceBinder(this);
    /**
     * Assigned in initStreamingObjects on bind or rebind and replaced when a different app ID is
     * requested; it is null before the first bind.
     */
    private VideoStreamer mStreamer;

    /**
     * Set only on the mock engine path and unregistered in onDestroy.
     */
    private BroadcastReceiver mMockReceiver;
    private boolean mIsDestroyed = false;
    /**
     * Goes up on each bind and rebind and down on each unbind.
     */
    private int mBoundCount = 0;
    private StreamingViewModel mViewModel;
    private final io.reactivex.disposables.CompositeDisposable mDisposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Passed to the streamer as its engine event handler; addListener and removeListener change
     * its handlers collection, and onDestroy clears it.
     */
    private final ListenerSet mListeners = new ListenerSet();
    /**
     * Created and registered once, then kept across rebinds until onDestroy.
     */
    private MessageReceiver mReceiver;

    @NonNull
    public static Intent createIntent(@NonNull Context context, @NonNull String appId, @NonNull Region... regions) {
        // Regions travel as one int from Region.toBits and are decoded by Region.valuesOf in
        // getAgoraRegions.
        return createIntent(context)
                .putExtra(KEY_AGORA_APP_ID, appId)
                .putExtra(KEY_AGORA_REGION_BITS, Region.toBits(regions));
    }

    @NonNull
    public static Intent createIntent(@NonNull Context context, @NonNull String appId) {
        // Uses the GLOBAL region when none is given.
        return createIntent(context, appId, Region.GLOBAL);
    }

    /**
     * Without an app ID extra, the service falls back to {@link #APP_ID_LIVE}.
     */
    @NonNull
    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, BroadcastService.class);
    }

    /**
     * MessageReceiver reads this extra with a default of -1, and its values 1 and 3 make the
     * service stop.
     */
    public static Intent createMessageIntent(int message) {
        return new Intent(ACTION_SERVICE_BROADCAST).putExtra("com.meetme.broadcast.BroadcastVideoReceiver.MESSAGE", message);
    }

    @NonNull
    public VideoStreamer getStreamer() {
        // Valid only after a bind has run initStreamingObjects.
        return mStreamer;
    }

    @NonNull
    private VideoStreamer createStreamer(Context context, IRtcEngineEventHandler handler,
                                           @NonNull String agoraAppId, @Nullable Region... regions) {
        // The mock path needs both debug flags; it loads the native libs, wraps the handler,
        // ignores the regions and registers a local receiver for mock commands.
        if (DebugUtils.mockEngineEnabled && DebugUtils.mockReceiverEnabled) {
            RtcEngineImpl.initializeNativeLibs();
            VideoStreamer streamer = new VideoStreamer(this,
                    new EventHandlerAdapter(handler), agoraAppId);

            // Register a local receiver for mock engine commands
            IntentFilter filter = new IntentFilter("com.meetme.intent.action.MOCK");
            mMockReceiver = new MockEngine.Receiver(handler);
            LocalBroadcastManager.getInstance(context)
                    .registerReceiver(mMockReceiver, filter);
            return streamer;
        } else {
            // The normal path passes the requested regions to the engine.
            return new VideoStreamer(context, handler, agoraAppId, regions);
        }
    }

    /**
     * Events generated inside the service for consumers outside of it.
     *
     * @return the view model's event {@link Flowable}.
     */
    public Flowable<StreamingEvent> getEventsStream() {
        // mViewModel is created in onCreate, so this works once the service exists.
        return mViewModel.getEvents();
    }

    public void addListener(@NonNull IRtcEngineEventHandler listener) {
        mListeners.handlers.add(listener);
    }

    public void removeListener(@NonNull IRtcEngineEventHandler listener) {
        mListeners.handlers.remove(listener);
    }

    @RestrictTo({ RestrictTo.Scope.TESTS, RestrictTo.Scope.LIBRARY_GROUP })
    public ListenerSet getListeners() {
        return mListeners;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind runs the init path, so the first client creates the engine.
        mBoundCount++;
        intent.toUri(0);
        initStreamingObjects(getAgoraAppId(intent), getAgoraRegions(intent));
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true makes Android call onRebind instead of onBind when clients bind again.
        mBoundCount--;
        intent.toUri(0);
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        // Runs the same init path as onBind, so a rebind with another app ID swaps engines.
        mBoundCount++;
        intent.toUri(0);
        initStreamingObjects(getAgoraAppId(intent), getAgoraRegions(intent));
        super.onRebind(intent);
    }

    private String getAgoraAppId(Intent intent) {
        final String agoraAppId = intent.getStringExtra(KEY_AGORA_APP_ID);
        return agoraAppId == null ? APP_ID_LIVE : agoraAppId;
    }

    private Region[] getAgoraRegions(Intent intent) {
        // A missing extra gives 0 bits.
        return Region.valuesOf(intent.getIntExtra(KEY_AGORA_REGION_BITS, 0));
    }

    /**
     * Reuses the current streamer when the app ID matches. For example, a bind with APP_ID_LIVE
     * followed by a rebind with APP_ID_1_TO_1_VIDEO_CHAT releases the first engine and creates a
     * second one.
     */
    private void initStreamingObjects(@NonNull String appId, Region... regions) {
        if (mStreamer != null) {
            if (!mStreamer.appId.equals(appId)) {
                // The requested app ID differs from the current engine's, so drop the engine
                mStreamer.release(true);
                mStreamer = null;
            }
        }

        if (mStreamer == null) {
            Objects.toString(Arrays.asList(regions));
            mStreamer = createStreamer(getApplicationContext(), mListeners, appId, regions);
            // When the engine fails to start, the view model receives initError and the service
            // stops; the early return skips receiver registration.
            if (!mStreamer.isEngineReady()) {
                mViewModel.onEngineError(mStreamer.initError);
                stopSelf();
                return;
            }
        }

        if (mReceiver == null) {
            mReceiver = new MessageReceiver();

            // From API 33 the overload with RECEIVER_NOT_EXPORTED is used, so broadcasts from
            // other apps are not delivered to the receiver.
            if (Build.VERSION.SDK_INT <= 32) {
                registerReceiver(mReceiver, new IntentFilter(ACTION_SERVICE_BROADCAST));
            } else {
                registerReceiver(mReceiver, new IntentFilter(ACTION_SERVICE_BROADCAST), RECEIVER_NOT_EXPORTED);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // VideoEvents is added to mDisposables below, so onDestroy disposes it.
        VideoEvents events = new VideoEvents(this, DebugUtils.loggingEnabled);
        mViewModel = new StreamingViewModel(this, events, DebugUtils.loggingEnabled);

        // Added before any streamer exists, so the first engine already reports to this listener.
        mListeners.handlers.add(new EngineEventListener(this));

        // For example, true starts the service at once. False only stops it if no true arrives
        // within two seconds, and startOrStopService runs on the main thread.
        mDisposables.addAll(
                events,
                mViewModel.getLocalUserId().subscribe(),
                mViewModel.isActive()
                        // Pass "active" at once; delay "inactive" by two seconds.
                        .debounce(active -> active ? Observable.empty() : Observable.timer(2L, TimeUnit.SECONDS))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::startOrStopService));
    }

    /**
     * Stops the service from being in the foreground.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A plain start removes any foreground notification; START_STICKY asks the system to
        // restart the service if it is killed.
        stopForeground(true);
        return START_STICKY;
    }

    /**
     * Use {@link #onStreamEnteredBackground} and {@link #onStreamEnteredForeground} instead.
     */
    @Deprecated
    public int onAppVisibilityChange(boolean visible, @Nullable Notification notification) {
        // Debug builds fail fast to force callers onto the new methods.
        if (DebugUtils.loggingEnabled) {
            throw new IllegalStateException("Switch to onStreamEntered*()");
        }

        // visible == true takes the background path, which needs a notification; false takes the
        // foreground path and returns -1.
        if (visible && notification == null) {
            throw new IllegalArgumentException("Foreground notification required for backgrounding app");
        }

        final LegacyStreamBackgroundManager backgroundManager = new LegacyStreamBackgroundManager(notification);
        if (visible) {
            return onStreamEnteredBackground(backgroundManager);
        }
        onStreamEnteredForeground(backgroundManager);
        return -1;
    }

    /**
     * While streaming, only audio is disabled; otherwise all remote video is muted and
     * remoteVideoMuted records that. It returns NOTIF_ID even when foreground start is skipped.
     */
    public int onStreamEnteredBackground(@NonNull StreamBackgroundManager manager) {
        final VideoStreamer streamer = getStreamer();
        final RtcEngine agoraEngine = streamer.engine;
        if (agoraEngine != null) {
            if (streamer.isStreaming()) {
                streamer.engine.disableAudio(); // the local mute state stays as it was
            } else {
                streamer.remoteVideoMuted = true;
                streamer.engine.muteAllRemoteVideoStreams(true);
            }
        }

        // The data-sync foreground type is used from API 30; below that the type is 0.
        int fgSvcType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            ? ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            : 0;
        // On API 34 and above the service only goes to the foreground when
        // FOREGROUND_SERVICE_DATA_SYNC is granted; otherwise it skips startForeground but still
        // notifies the manager.
        boolean fgsEnabled = Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                || androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.FOREGROUND_SERVICE_DATA_SYNC) == PackageManager.PERMISSION_GRANTED;

        if (fgsEnabled) {
            Notification notification = manager.createForegroundNotification(getApplicationContext());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(NOTIF_ID, notification, fgSvcType);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(NOTIF_ID, notification, fgSvcType);
            } else {
                startForeground(NOTIF_ID, notification);
            }
        }

        // The manager's hook runs after foreground state is set.
        manager.onEnteredBackground(getStreamer());
        return NOTIF_ID;
    }

    /**
     * Reverses onStreamEnteredBackground by resuming audio or unmuting remote video, calls the
     * manager's foreground hook, and then disposes the manager.
     */
    public void onStreamEnteredForeground(@NonNull StreamBackgroundManager manager) {
        stopForeground(true);
        final VideoStreamer streamer = getStreamer();
        final RtcEngine agoraEngine = streamer.engine;
        if (agoraEngine != null) {
            if (streamer.isStreaming()) {
                streamer.resumeAudio();
            } else {
                streamer.remoteVideoMuted = false;
                streamer.engine.muteAllRemoteVideoStreams(false);
            }
        }

        manager.onEnteredForeground(getStreamer());
        manager.dispose();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Only when a streamer exists: sends message 1 with the current channel name and stops the
        // service, which matches what MessageReceiver does for message 1.
        if (mStreamer != null) {
            Intent intent = BroadcastNotificationReceiver
                    .createMessageIntent(1)
                    .putExtra("com.meetme.broadcast.BroadcastVideoReceiver.CHANNEL_NAME", mStreamer.channelName);
            sendBroadcast(intent);
            stopForeground(true);
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The mock receiver is unregistered only while the mock-receiver flag is set.
        if (DebugUtils.mockReceiverEnabled) {
            if (mMockReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(mMockReceiver);
                mMockReceiver = null;
            }
        }

        stopForeground(true);
        // isDestroyed reports this flag to holders of the binder.
        mIsDestroyed = true;
        if (mStreamer != null) {
            // Releases the engine and drops every listener, including EngineEventListener.
            mStreamer.release(true);
            mListeners.handlers.clear();
        }
        mViewModel.clear();
        if (mReceiver != null) {
            // Unregistering fails when the receiver is not registered; that exception is ignored
            // so the rest of the teardown still runs.
            try {
                unregisterReceiver(mReceiver);
            } catch (Exception ignored) {

            }
        }
        // Disposing last ends the debounce subscription, so startOrStopService cannot run after
        // teardown.
        mDisposables.dispose();
    }

    public boolean isDestroyed() {
        return mIsDestroyed;
    }

    public StreamingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Starting the service sends onStartCommand, which removes foreground state and makes the
     * service sticky; false stops the service.
     */
    private void startOrStopService(Boolean hasObservers) {
        if (hasObservers) {
            startService(createIntent(this));
        } else {
            stopSelf();
        }
    }

    /**
     * Ignores other actions and all messages while no streamer exists.
     */
    public final class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_SERVICE_BROADCAST.equals(intent.getAction())) {
                final int message = intent.getIntExtra("com.meetme.broadcast.BroadcastVideoReceiver.MESSAGE", -1);
                if (mStreamer != null) {
                    // Forward the message to the video receiver inside this app
                    intent.setAction("com.meetme.broadcast.BroadcastVideoReceiver.ACTION_BROADCAST_INTERACTION");
                    intent.putExtra("com.meetme.broadcast.BroadcastVideoReceiver.CHANNEL_NAME", mStreamer.channelName);
                    intent.setPackage(context.getPackageName());
                    sendBroadcast(intent);
                    // Messages 1 and 3 also stop the service
                    if (message == 3 || message == 1) {
                        stopForeground(true);
                        stopSelf();
                    }
                }
            }
        }
    }
}
