package com.obbevio.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meetme.util.android.DialogDismissListener;
import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.ads.pool.AdCollection;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;

import io.wondrous.sns.BroadcastCallbackProvider;
import io.wondrous.sns.LiveBroadcastActivityHelper;
import io.wondrous.sns.LiveBroadcastView;

/**
 * The live broadcast screen of the logged-in user, for watching and for streaming. The live
 * library's helper builds and runs the screen; this activity hands it the lifecycle.
 */
public class SnsBroadcastActivity extends TaggedAuthActivity implements BroadcastCallbackProvider, DialogDismissListener {

    public SnsEconomyManagerTagged mEconomyManager;

    public AdjustLogger mAdjustLogger;

    public AdCollection mMrecAdsCollection;

    public AdCollection mBannerAdsCollection;

    private final LiveBroadcastActivityHelper mHelper = new LiveBroadcastActivityHelper();

    public SnsBroadcastActivity() {
        super("SnsBroadcastActivity");
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SnsBroadcastActivity.class);
    }

    /**
     * Going live (the drawer's live stream item, the go-live banner, publishing a stream): the
     * helper runs the screen in the broadcaster's role; without the extra and without a broadcast
     * to watch it shows an error and closes.
     */
    public static void start(Activity activity) {
        activity.startActivity(createIntent(activity).putExtra("is_broadcaster", true));
    }

    /** The broadcast's pages and dialogs call back into the helper that runs the screen. */
    @Override
    public LiveBroadcastView getBroadcastCallback() {
        return mHelper;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection happens only for a logged-in user, and it runs before super.onCreate.
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
        mHelper.onCreate(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mHelper.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        mHelper.onActivityStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mHelper.onResumed();
        // The screen's action menu: its close and report items, from the helper's options menus.
        mHelper.rebuildOptionsMenu();
    }

    @Override
    public void onStop() {
        mHelper.onActivityStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mHelper.tearDown();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mHelper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * The answers of the helper's dialogs shown without a target fragment (the battle challenges
     * sheet, the skip dialog, ...) reach the helper as results under their request codes.
     */
    @Override
    public void onDialogFragmentDismissed(int requestCode, int resultCode, @Nullable Intent data) {
        mHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mHelper.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void onBackPressed() {
        if (!mHelper.handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
