package com.obbevio.ads.pool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obbevio.ads.AdBanner;
import com.obbevio.ads.BannerStateSortComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * Banner list that, between start and stop broadcasts, destroys one banner per run with growing
 * delays. Example: delays of 5, 10 and 15 minutes put the runs at 5, 15 and 30 minutes after
 * start.
 */
public class AdCollection extends ArrayList<AdBanner> {

    // this is time afterwards the first batch of trimming happens
    public static final long TRIM_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(5);

    // intents that trigger the trimming task to start and stop
    public static final Intent trimIntent = new Intent("ACTION_TRIM_BANNERS");
    public static final Intent stopTrimIntent = new Intent("ACTION_STOP_TRIM_BANNERS");

    // schedules the trimming task
    public Handler handler = new Handler();

    // delay before the next trimming run
    public long trimDelay = TRIM_DELAY_MILLIS;

    /**
     * Destroys the last banner after ordering the banners and, while banners remain, reschedules
     * itself with a delay that grows by TRIM_DELAY_MILLIS on every run.
     */
    public final Runnable trimTask = new Runnable() {
        @Override
        public void run() {

            // order the banners by their state
            Collections.sort(AdCollection.this, BannerStateSortComparator.STATE_ORDER);

            // The comparator decides which banner sorts last and is destroyed. Rescheduling clears
            // every pending message on this handler, not only trimTask.
            if (!isEmpty()) {
                // destroy the last banner
                AdBanner banner = remove(size() - 1);
                banner.destroy();
            }

            // if we have anything left in the list then schedule the next run
            if (!isEmpty()) {

                // grow the delay by the base delay
                AdCollection.this.trimDelay += TRIM_DELAY_MILLIS;

                // remove any pending trimming run
                AdCollection.this.handler.removeCallbacksAndMessages(null);

                // and then post another trimming run with the grown delay
                AdCollection.this.handler.postDelayed(AdCollection.this.trimTask, AdCollection.this.trimDelay);
            }
        }
    };

    /**
     * The handler field binds to the Looper of the thread that constructs this collection, so
     * trimming runs on that thread.
     */
    public AdCollection(Context context) {

        // register the broadcast receiver to call the start and stop actions for trimming operation
        IntentFilter filter = new IntentFilter();
        filter.addAction(trimIntent.getAction());
        filter.addAction(stopTrimIntent.getAction());

        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                // start the trimming
                if (trimIntent.getAction().equals(action)) {
                    // make sure there always is only one scheduled run
                    AdCollection.this.handler.removeCallbacksAndMessages(null);
                    // A restart keeps the grown trimDelay; only a stop resets it to five minutes.
                    AdCollection.this.handler.postDelayed(AdCollection.this.trimTask, AdCollection.this.trimDelay);
                }

                // stop the trimming
                else if (stopTrimIntent.getAction().equals(action)) {

                    // remove the scheduled task
                    AdCollection.this.handler.removeCallbacksAndMessages(null);

                    // reset the delay for the next start
                    AdCollection.this.trimDelay = TRIM_DELAY_MILLIS;
                }
            }
        }, filter);
    }

    /**
     * Both broadcasts reach every AdCollection registered in this app, not just one collection.
     */
    public static void stopTrimming(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(stopTrimIntent);
    }

    public static void startTrimming(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(trimIntent);
    }
}
