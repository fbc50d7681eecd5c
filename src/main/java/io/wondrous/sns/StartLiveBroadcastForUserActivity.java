/*
 * A short-lived routing screen that decides where a live-video link lands. onCreate takes its
 * dependencies from the DI component and reads the user id, broadcast id and source from the
 * intent. onResume then routes in this order: a user id starts a lookup of that user's active
 * broadcast, else a broadcast id opens that broadcast, else the trending live feed tab opens. A
 * failed or empty lookup falls back to the broadcast id and then to the feed. Opening a broadcast
 * builds the viewer intent, copies this intent's extras onto it and launches it after 500 ms with
 * no transition.
 */
package io.wondrous.sns;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.broadcast.LiveBroadcastIntentBuilder;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast;
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.di.SnsAppModule;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.fragment.SnsActivity;
import io.wondrous.sns.tracking.BroadcastViewSourceTrackingKt;
import dagger.internal.Preconditions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import sns.core.R;

public class StartLiveBroadcastForUserActivity extends SnsActivity {

    /**
     * These keys are written by updateIntent and read back in onCreate.
     */
    private static final String INTENT_EXTRA_PARSE_BROADCAST_ID = "parse_broadcast_id";
    private static final String INTENT_EXTRA_PARSE_USER_ID = "parse_user_id";
    private static final String INTENT_EXTRA_SOURCE = "source";

    @Inject
    SnsAppSpecifics mAppSpecifics;

    @Inject
    VideoRepository mVideoRepository;

    private final String mTag = StartLiveBroadcastForUserActivity.class.getName();
    /**
     * Used only to post the delayed launch. It is set in onCreate, so startLiveVideoActivity
     * depends on onCreate having run.
     */
    private View mView;

    @Nullable
    private String mParseBroadcastId;
    @Nullable
    private String mParseUserId;
    @Nullable
    private String mSource;

    /**
     * Creates a blank Intent and lets updateIntent set the class and extras. Null ids are stored
     * as null extras and read back as null.
     */
    public static Intent createIntent(@NonNull Context context, @Nullable String parseBroadcastId,
        @Nullable String parseUserId, @Nullable String source) {

        Intent intent = new Intent();
        updateIntent(context, intent, parseBroadcastId, parseUserId, source);
        return intent;
    }

    /**
     * Runs on the main thread with either a list or an error. Only the first broadcast's object id
     * is used.
     */
    private void onBroadcastResult(List<SnsVideo> broadcasts, Throwable error) {

        // Lookup failed or no broadcasts found. Bail to the fallback.
        if (error != null || broadcasts == null || broadcasts.isEmpty()) {
            startLiveVideoActivityWithFallback();
        }
        else {
            startLiveVideoActivity(broadcasts.get(0).getObjectId());
        }
    }

    private void launchLiveVideo(Intent liveIntent) {
        startActivity(liveIntent);

        // Hide the activity transition to make
        // it look like we didn't have an activity
        overridePendingTransition(0,0);
        // finish runs right after startActivity, so this screen does not stay in the back stack.
        finish();
    }

    private void startLiveFeedActivity() {

        mAppSpecifics.isDebugging();

        // Every route ends in finish, directly here or after the delayed launch.
        mAppSpecifics.navigateToLiveTab(this, LiveFeedTab.TRENDING);
        finish();
    }

    private void startLiveVideoActivity(@NonNull String broadcastId) {

        mAppSpecifics.isDebugging();

        // The view event pairs the broadcast id with a detailed source built from mSource. It goes
        // on the intent under broadcast_view_event_info.
        SnsEventLiveViewBroadcast viewEvent = new SnsEventLiveViewBroadcast(
            new SnsEventLiveViewBroadcastBody.BroadcastInfo(broadcastId),
            BroadcastViewSourceTrackingKt.createBroadcastDetailedSourceInfo(mSource));

        LiveBroadcastIntentBuilder intentBuilder = new LiveBroadcastIntentBuilder(this, mAppSpecifics);
        intentBuilder.setBroadcastId(broadcastId);
        intentBuilder.setSource(mSource);
        intentBuilder.intent.putExtra("broadcast_view_event_info", viewEvent);
        Intent liveIntent = intentBuilder.build();

        // Forward along our extras. These could include stuff
        // from wherever this intent was generated (e.g. notifications).
        Intent sourceIntent = getIntent();
        if (sourceIntent != null) {
            // putExtras copies all of this activity's extras, including parse_user_id,
            // parse_broadcast_id and source. Keys with the same name that the builder already set
            // are overwritten.
            liveIntent.putExtras(sourceIntent);
        }
        liveIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // A short delay to transition from the
        // splash to the next activity
        mView.postDelayed(() -> launchLiveVideo(liveIntent), 500);
    }

    private void startLiveVideoActivityWithFallback() {

        // Try to go straight to the broadcast if
        // we were given an id
        if (mParseBroadcastId != null) {
            mAppSpecifics.isDebugging();
            // For example, with user id u and broadcast id b, onResume looks up u. If that lookup
            // errors or returns an empty list, b is opened here.
            startLiveVideoActivity(mParseBroadcastId);
        }
        else {
            // Otherwise, take the user to the live feed.
            startLiveFeedActivity();
        }
    }

    private void startLiveVideoActivityForBroadcaster(@NonNull String broadcasterId) {
        // addDisposable registers the subscription with the activity. The lookup runs on io, and
        // the result and error arrive together on the main thread.
        addDisposable(mVideoRepository
            .getActiveBroadcastByUser(broadcasterId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((broadcasts, throwable) -> onBroadcastResult(broadcasts, throwable)));
    }

    public static void updateIntent(Context context, Intent intent, @Nullable String parseBroadcastId,
        @Nullable String parseUserId, @Nullable String source) {

        intent.setClass(context, StartLiveBroadcastForUserActivity.class)
            .putExtra(INTENT_EXTRA_PARSE_USER_ID, parseUserId)
            .putExtra(INTENT_EXTRA_PARSE_BROADCAST_ID, parseBroadcastId)
            .putExtra(INTENT_EXTRA_SOURCE, source);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dependencies come straight from the DI component, not from injection. A null app
        // specifics or repository throws from checkNotNull.
        SnsDiComponent diComponentLive = (SnsDiComponent) SnsLiveLookup.getSnsLive(this);

        SnsAppSpecifics sns = ((SnsAppModule) diComponentLive.appModule).appSpecifics;
        Preconditions.checkNotNull(sns);
        mAppSpecifics = sns;

        VideoRepository vs = diComponentLive.dataComponent.video();
        Preconditions.checkNotNull(vs);
        mVideoRepository = vs;

        Intent intent = getIntent();
        mParseBroadcastId = intent.getStringExtra(INTENT_EXTRA_PARSE_BROADCAST_ID);
        mParseUserId = intent.getStringExtra(INTENT_EXTRA_PARSE_USER_ID);
        mSource = intent.getStringExtra(INTENT_EXTRA_SOURCE);

        setContentView(R.layout.sns_activity_start_live_broadcast_for_user);
        mView = findViewById(R.id.broadcastContainer);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The user id wins over the broadcast id. Routing runs in onResume, not onCreate, so each
        // resume starts it again.
        if (mParseUserId != null) {
            startLiveVideoActivityForBroadcaster(mParseUserId);
        }
        else if (mParseBroadcastId != null) {
            startLiveVideoActivity(mParseBroadcastId);
        }
        else {
            startLiveFeedActivity();
        }
    }
}
