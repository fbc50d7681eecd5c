/*
 * Receives broadcast notification intents and ends the matching session for some message types.
 * onReceive fills the repository, app specifics and schedulers from the DI component found through
 * SnsLiveLookup and reads whether this device is broadcasting, then hands off to the base
 * receiver. onReceivedMessage uses all of these fields, so they must be set before it runs.
 */
package io.wondrous.sns;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meetme.broadcast.BroadcastNotificationReceiver;
import com.meetme.util.android.ToastUtils;

import com.obbevio.util.StringUtils;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.RxObservers;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.di.SnsAppModule;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.di.SnsLiveLookup;
import dagger.internal.Preconditions;

import javax.inject.Inject;

/**
 * A {@link BroadcastNotificationReceiver} implementation that
 * supplies the appropriate live broadcast message handling.
 */
public class LiveNotificationReceiver extends BroadcastNotificationReceiver {

    private static final String TAG = "LiveReceiver";

    @Inject VideoRepository mVideoRepository;
    @Inject SnsAppSpecifics mAppSpecifics;
    @Inject
    RxSchedulers mRxTransformer;

    /**
     * Set again for each intent from the IS_BROADCASTING extra, and false when the extra is
     * absent. It picks endBroadcast or endViewingBroadcast.
     */
    private boolean isBroadcaster = false;

    @Override
    public void onReceive(Context context, Intent intent) {

        // The fields are filled by hand here instead of through injection. A null repository or
        // app specifics throws from Preconditions.checkNotNull before super.onReceive runs.
        SnsDiComponent diComponentLive = (SnsDiComponent) SnsLiveLookup.getSnsLive(context);

        VideoRepository videoRepository = diComponentLive.dataComponent.video();
        Preconditions.checkNotNull(videoRepository);
        mVideoRepository = videoRepository;

        SnsAppSpecifics sns = ((SnsAppModule) diComponentLive.appModule).appSpecifics;
        Preconditions.checkNotNull(sns);
        mAppSpecifics = sns;

        // Unchecked cast of the provider result. This value is not null-checked, unlike the two
        // above.
        mRxTransformer = (RxSchedulers) diComponentLive.rxSchedulersProvider.get();

        isBroadcaster = intent.getBooleanExtra("com.meetme.broadcast.BroadcastVideoReceiver.IS_BROADCASTING", false);

        super.onReceive(context, intent);
    }

    @Override
    public void onReceivedMessage(@NonNull Context context, int messageType, @Nullable String channelName) {

        mAppSpecifics.isDebugging();

        // Without a channel name there is no session to end. When debugging is on, a toast and a
        // log entry report the message type and the name.
        if (StringUtils.isEmpty(channelName)) {
            if (mAppSpecifics.isDebugging()) {
                String message = "Unable to handle message " + messageType + ". ChannelName = " + channelName;
                ToastUtils.showText(context, message);
                Log.e(TAG, message);
            }
            return;
        }

        // Only message types 1 and 3 end the session. A broadcaster ends its own broadcast, and a
        // viewer leaves it. The call is subscribed with RxObservers.stub().
        if (messageType == 1 || messageType == 3) {
            (isBroadcaster
                ? mVideoRepository.endBroadcast(channelName)
                : mVideoRepository.endViewingBroadcast(channelName))
                .ignoreElement()
                .compose(mRxTransformer.applySchedulers())
                .subscribe(RxObservers.stub());
        }
    }
}
