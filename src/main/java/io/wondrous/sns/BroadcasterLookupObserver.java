/*
 * Handles one lookup of a broadcaster's broadcasts for BroadcastViewerFragment. On error it logs
 * when debugging is on, shows a generic try-again toast and reports the broadcast unavailable. On
 * success the first broadcast is recorded as loaded. If that broadcast is active, it is appended
 * to the fragment's loadedBroadcasts and the fragment is notified; otherwise the broadcast is
 * reported unavailable. An empty list instead starts a mini profile fetch for the broadcaster,
 * whose result goes to DispatchingCallback with id 1.
 */
package io.wondrous.sns;

import android.util.Log;

import com.meetme.util.android.ToastUtils;
import com.obbevio.data.DispatchingCallback;

import io.wondrous.sns.data.model.SnsVideo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import sns.common.ui.R;
import io.reactivex.schedulers.Schedulers;

/**
 * Handles the result of the active-broadcast lookup for one broadcaster of BroadcastViewerFragment.
 */
public final class BroadcasterLookupObserver extends io.reactivex.observers.DisposableSingleObserver {
    public final BroadcastViewerFragment activity;
    public final String broadcasterId;

    public BroadcasterLookupObserver(BroadcastViewerFragment liveBroadcastActivity, String broadcasterId) {
        this.activity = liveBroadcastActivity;
        this.broadcasterId = broadcasterId;
    }

    @Override
    public final void onError(Throwable error) {
        BroadcastViewerFragment liveBroadcastActivity = this.activity;
        if (liveBroadcastActivity.mAppSpecifics.isDebugging()) {
            Log.e("LiveBroadcastActivity", "Unable to find broadcast for broadcaster " + this.broadcasterId, error);
        }
        ToastUtils.showResource(R.string.sns_errors_generic_default_try_again, liveBroadcastActivity.getViewContext());
        liveBroadcastActivity.onBroadcastUnavailable();
    }

    @Override
    public final void onSuccess(Object obj) {
        // Unchecked cast: the Single is expected to emit a List of SnsVideo. Only element 0 is
        // used, even when more are returned.
        List<SnsVideo> list = (List) obj;
        if (!list.isEmpty()) {
            BroadcastViewerFragment liveBroadcastActivity = this.activity;
            SnsVideo broadcast = list.get(0);
            // The load event is recorded before the isActive check, so inactive broadcasts are
            // tracked too.
            liveBroadcastActivity.mRuntimeBroadcastEventManager.addBroadcastLoaded(broadcast, liveBroadcastActivity.mBroadcastViewModel.getBroadcastSource());
            if (broadcast.isActive()) {
                // loadedBroadcasts is created lazily, with capacity 1, on the first active result.
                // Later results append to the same list.
                if (liveBroadcastActivity.loadedBroadcasts == null) {
                    liveBroadcastActivity.loadedBroadcasts = new ArrayList<>(1);
                }
                liveBroadcastActivity.loadedBroadcasts.add(broadcast);
                liveBroadcastActivity.onBroadcastsLoaded();
                return;
            }
            liveBroadcastActivity.onBroadcastUnavailable();
            return;
        }
        BroadcastViewerFragment liveBroadcastActivity = this.activity;
        if (liveBroadcastActivity.mAppSpecifics.isDebugging()) {
            Log.e("LiveBroadcastActivity", "Unable to find any broadcasts for broadcaster " + this.broadcasterId);
        }
        // Runs on the io scheduler and delivers on the main thread. The disposable is added to the
        // fragment's subscriptions so the fragment holds it.
        io.reactivex.disposables.Disposable subscription = liveBroadcastActivity.mBroadcastViewModel.getMiniProfile(this.broadcasterId, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchingCallback(this, 1));
        liveBroadcastActivity.subscriptions.add(subscription);
    }
}
