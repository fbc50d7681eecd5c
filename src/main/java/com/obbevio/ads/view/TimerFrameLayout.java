/*
 * Cycles ads on a countdown for as long as this view is attached and shown. refreshAd takes the
 * next AdData from refreshParams, tells the listener to refresh, then calls startRefreshTimer with
 * that ad's duration. When the timer finishes it calls refreshAd again, which keeps the cycle
 * going. Attaching the view or making it visible resumes from timeRemaining, or refreshes at once
 * if less than a second is left. Detaching or hiding cancels the timer but keeps timeRemaining.
 * refreshParams must be set before the first refresh.
 */
package com.obbevio.ads.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.mobileads.TmgMopubView;
import com.obbevio.ads.AdBanner;
import com.obbevio.ads.config.banner.AdRefreshParams;

import java.util.concurrent.TimeUnit;

/**
 * A custom FrameLayout which runs a timer for refreshing an ad while it is shown
 * and stops the timer when it is hidden or detached.
 */
@SuppressLint("ViewConstructor")
public class TimerFrameLayout extends FrameLayout {
    /**
     * The running countdown, or null when none is pending; the attach and visibility handlers read
     * null as "resume needed".
     */
    public CountDownTimer refreshTimer;
    public AdRefreshParams refreshParams;
    /**
     * Milliseconds left on the last countdown, written by each onTick; cancelling the timer leaves
     * it in place so a later resume continues from it.
     */
    public long timeRemaining = 0L;
    public final Listener listener;
    /**
     * When set, isAmazonAdLoaded picks which duration applies, and a TmgMopubView view is given
     * the refresh deadline.
     */
    @Nullable public AdBanner adBanner = null;

    public TimerFrameLayout(@NonNull Context context, AdRefreshParams refreshParams, Listener listener) {
        super(context);
        this.listener = listener;
        setRefreshData(refreshParams);
    }



    public final void refreshAd() {
        // Each call advances refreshParams; the listener is notified before the next countdown
        // starts, with isNative passed as the preroll flag.
        AdRefreshParams.AdData ad = refreshParams.next();
        listener.onTimeToRefresh(this, ad.isNative);
        // Durations are in seconds and negatives clamp to zero: 30 gives 30000 ms, while -5 gives
        // 0, so the timer finishes at once and triggers another refresh.
        long refreshMillis = adBanner != null && adBanner.isAmazonAdLoaded() ?
                TimeUnit.SECONDS.toMillis(Math.max(0L, ad.amazonDuration)):
                TimeUnit.SECONDS.toMillis(Math.max(0L, ad.duration));
        startRefreshTimer(refreshMillis);
    }

    public final void startRefreshTimer(long duration) {
        if (adBanner != null && adBanner.getView() instanceof TmgMopubView){
            TmgMopubView tme = (TmgMopubView)adBanner.getView();
            // The deadline is absolute on the uptime clock: uptime 50000 plus a duration of 30000
            // gives 80000.
            tme.setTimeToRefresh((SystemClock.uptimeMillis() + duration));
        }
        // A one-second tick interval means timeRemaining can lag the true remaining time by up to
        // about a second.
        refreshTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeRemaining = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // The field is cleared before refreshAd so that it ends up holding only the timer
                // that refreshAd starts.
                if (refreshTimer != null) {
                    refreshTimer.cancel();
                    refreshTimer = null;
                }
                refreshAd();
                // This runs after refreshAd has already started the next timer, so it zeroes the
                // value that the new timer's ticks will then overwrite.
                timeRemaining = 0L;
            }
        };
        refreshTimer.start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A non-null timer means a countdown is already running; a second timer would make two
        // refreshAd calls per cycle.
        if (refreshTimer == null) {
            // refresh right away if we have no time remaining, otherwise start timer with the time we have remaining
            if (timeRemaining < 1000L) {
                // With 800 ms left, for example, the ad refreshes now rather than after a
                // sub-second timer.
                refreshAd();
            }
            else {
                startRefreshTimer(timeRemaining);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the timer is dropped; timeRemaining survives so that reattaching resumes the
        // countdown.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Crawl up the view hierarchy to see if we're actually 'visible'.
        View currentView = this;
        // Walks up while each ancestor is VISIBLE, stopping at the first hidden one or at a parent
        // that isn't a View; in the second case isShown stays true.
        boolean isShown = currentView.getVisibility() == View.VISIBLE;
        while (isShown) {
            ViewParent parent = currentView.getParent();
            if (parent instanceof View) {
                currentView = (View) currentView.getParent();
                if (currentView.getVisibility() != View.VISIBLE) {
                    isShown = false;
                }
            }
            else {
                break;
            }
        }
        // The same resume rule as in onAttachedToWindow.
        if (isShown) {
            if (refreshTimer == null) {
                // refresh right away if we have no time remaining, otherwise start timer with the time we have remaining
                if (timeRemaining < 1000L) {
                    refreshAd();
                }
                else {
                    startRefreshTimer(timeRemaining);
                }
            }
        }
        else {
            // Hidden: cancel the countdown but keep timeRemaining for when the view is shown
            // again.
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
            }
        }
    }

    /**
     * Takes effect at the next refreshAd; a countdown already running keeps its duration.
     */
    public void setRefreshData(AdRefreshParams refreshParams) {
        this.refreshParams = refreshParams;
    }


    public void setAdAvailable(boolean adAvailable) {
    }


    /**
     * Called on each refresh with this view and whether the next ad is native.
     */
    public interface Listener {
        void onTimeToRefresh(ViewGroup refreshView, boolean isPrerollBanner);
    }
    
}
