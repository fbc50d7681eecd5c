/*
 * Extends the MoPub banner view with its own ad state machine, whose states are UNINITIALIZED,
 * LOADING, AVAILABLE, DISPLAYED and ERROR. Load requests, SDK callbacks and destroy move the view
 * between these states through transitionState, which notifies an optional listener and refreshes
 * an optional debug overlay. Loads are forced onto the main thread. A single refreshRunnable is
 * posted on the main looper once a loaded ad is on screen, and resumeAds can shorten the next
 * refresh by the time since the last load. Attach and detach pause and resume nested WebViews and
 * switch the base view's screen state receiver through reflection. Each new content view can also
 * set a per-ad refresh override from ad extras or keyword matching.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meetme.util.android.Views;
import com.meetme.util.android.WebViews;
import com.lantabex.ads.AdType;
import com.lantabex.ads.AdsLogging;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.JvmDefault;

/**
 * The state field is separate from the base view's own lifecycle. It is changed only through
 * transitionState, so every change reaches adStateListener and the debug text. Counters, overlays
 * and refresh scheduling all hang off the callbacks overridden below.
 */
public class TmgMopubView extends MoPubView {
    /**
     * Shared by every instance. setDebugging reads it only when building overlays, and
     * setTimeToRefresh reads it on each call, so changing it does not remove overlays that already
     * exist.
     */
    public static boolean showDebugOverlay = true;
    /**
     * Set once by the static initializer and null when that lookup threw; each invoke site checks
     * for null and only logs in that case.
     */
    public static final Method registerReceiverMethod;
    public static final Method unregisterReceiverMethod;
    /**
     * Adapter behind the content currently shown. setAdContentView invalidates the previous one
     * before storing the new one, and destroy drops the reference.
     */
    public InlineAdAdapter inlineAdapter;
    /**
     * When true, window visibility changes never reach the base view, requestAd reloads through
     * the controller directly, and resumeAds schedules from lastLoadTimeMillis instead of
     * re-enabling auto refresh.
     */
    public boolean useSingleTonAdView;
    public AdType adType;
    public MoPubAdFixListener adFixListener;
    /**
     * Filled from the controller's base ad class name in setAdContentView; it stays null until the
     * first content arrives and becomes null again in destroy.
     */
    public String bannerAdapterClassName;
    /**
     * Set only by the serial-taking constructors; read only by debug text and toString.
     */
    public int serialNumber = 0;
    public boolean debugging = false;
    /**
     * Recomputed on every setAdContentView that has an adapter; true only on the
     * keyword-and-payload branch there.
     */
    public boolean amazonAd = false;
    /**
     * successCount, loadCount and failCount only ever grow. adapterCount is reset by loadAdNow and
     * after each setAdContentView log, so the log normally reports 1.
     */
    public int successCount = 0;
    public int loadCount = 0;
    public int failCount = 0;
    public int adapterCount = 0;
    public TextView debugCenterView;
    public TextView debugStatsView;
    public TextView debugExtraInfoView;
    /**
     * Zero or negative disables the cap in onMeasure.
     */
    public int maxWidth = 0;
    public int contentCount = 0;
    /**
     * Wall-clock time of the last onAdLoaded. The initial -1 falls under the non-positive check in
     * resumeAds, which treats it as no finished load.
     */
    public long lastLoadTimeMillis = -1L;
    public long secondsLeftToRefresh = 0;
    /**
     * Scratch rectangle reused by every getGlobalVisibleRect check; its contents are meaningful
     * only right after such a call.
     */
    public final Rect visibleRect = new Rect();
    /**
     * Main-looper handler that carries loadAdNow posts from other threads and the delayed
     * refreshRunnable.
     */
    public final Handler mainHandler;
    /**
     * Created lazily by setTimeToRefresh for the debug countdown. onDetachedFromWindow clears all
     * of its messages.
     */
    public Handler refreshHandler = null;
    public String logTag;
    public MoPubAdState state = MoPubAdState.UNINITIALIZED;
    /**
     * shouldLoadNewAd returns false while this is true; no method in this class sets it.
     */
    public boolean waitingForBids = false;
    /**
     * Fallback for getWaterfallRequestId when the controller is not a PrecacheController or
     * reports a negative id.
     */
    public int waterfallRequestId;
    public MoPubAdStateListener adStateListener;
    /**
     * A single instance, so removeCallbacks can cancel a pending post before it is posted again,
     * leaving at most one queued refresh.
     */
    public final RefreshRunnable refreshRunnable;
    /**
     * Null means no override. setAdContentView rewrites it for every content that has an adapter.
     */
    public Long refreshOverrideMillis;

    static {
        // MoPubView's screen state receiver (un)registration methods are private; look them up reflectively
        Method registerMethod = null;
        try {
            // Looks up methods named exactly b and c with no parameters. setAccessible lets invoke
            // reach them even though they are private.
            registerMethod = MoPubView.class.getDeclaredMethod("b",
                    new Class[0]);
            registerMethod.setAccessible(true);
        } catch (Exception e) {
        }
        // Any exception during lookup or setAccessible leaves the handle null here instead of
        // failing class initialisation.
        registerReceiverMethod = registerMethod;

        Method unregisterMethod = null;
        try {
            unregisterMethod = MoPubView.class.getDeclaredMethod("c",
                    new Class[0]);
            unregisterMethod.setAccessible(true);
        } catch (Exception e) {
        }
        // Same fallback as the register handle: a null value makes unregisterScreenStateReceiver
        // log and return.
        unregisterReceiverMethod = unregisterMethod;

    }

    /**
     * Counts a null view, a null controller, or a destroyed controller (mIsDestroyed) as destroyed.
     */
    public static boolean isDestroyed(MoPubView adView) {
        // The short-circuit order keeps each null check ahead of the dereference that follows it.
        return adView == null || adView.mAdViewController == null || adView.mAdViewController.mIsDestroyed;
    }

    /**
     * Passes null attributes and ends in the serial-setting constructor below.
     */
    public TmgMopubView(Context context, int serialNumber) {
        this(context, null, serialNumber);
    }

    /**
     * serialNumber stays at its default of 0 on this path.
     */
    public TmgMopubView(Context context) {
        this(context, null);
    }

    /**
     * The receiver is unregistered right after super, so it stays off until onAttachedToWindow
     * registers it again. setDebugging(false) leaves all overlay fields null.
     */
    public TmgMopubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        logTag = "com.lantabex.ads.mopub.tmgMopubView";
        mainHandler = new Handler(Looper.getMainLooper());
        refreshRunnable = new RefreshRunnable(this);
        refreshOverrideMillis = null;
        unregisterScreenStateReceiver();
        this.setDebugging(false);
    }

    /**
     * Repeats the initialisation of the two-argument constructor and adds the serial, so a change
     * to either body must be mirrored in the other.
     */
    public TmgMopubView(Context context, AttributeSet attrs, int serialNumber) {
        super(context, attrs);
        this.logTag = "com.lantabex.ads.mopub.tmgMopubView";
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.refreshRunnable = new RefreshRunnable(this);
        this.refreshOverrideMillis = null;
        this.serialNumber = serialNumber;
        this.unregisterScreenStateReceiver();
        this.setDebugging(false);
    }

    /**
     * Uses the application context for all three views. It only creates and styles them; in this
     * class they become children only when removeAllViews re-adds them.
     */
    private void setupDebugViews(Context context) {
        this.debugStatsView = new TextView(context.getApplicationContext());
        this.debugCenterView = new TextView(context.getApplicationContext());
        this.debugExtraInfoView = new TextView(context.getApplicationContext());
        this.debugStatsView.setGravity(5);
        this.debugStatsView.setPadding(5, 5, 5, 5);
        this.debugStatsView.setShadowLayer(15.0F, 0.0F, 0.0F, -16777216);
        this.debugStatsView.setTextColor(-1);
        this.debugStatsView.setBackgroundColor(Color.argb(127, 0, 0, 0));
        this.debugStatsView.setTextSize(2, 10.0F);
        this.debugCenterView.setGravity(1);
        this.debugCenterView.setPadding(5, 5, 5, 5);
        this.debugCenterView.setShadowLayer(15.0F, 0.0F, 0.0F, -1);
        this.debugCenterView.setTextColor(-1);
        this.debugCenterView.setBackgroundColor(Color.argb(127, 0, 0, 0));
        this.debugCenterView.setTextSize(2, 13.0F);
        this.debugExtraInfoView.setGravity(3);
        this.debugExtraInfoView.setText("extra info");
        this.debugExtraInfoView.setPadding(5, 5, 5, 5);
        this.debugExtraInfoView.setBackgroundColor(Color.argb(255, 255, 255, 255));
        this.debugExtraInfoView.setTextSize(2, 13.0F);
        this.debugExtraInfoView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        this.debugExtraInfoView.setClickable(true);
        this.debugExtraInfoView.setFocusable(true);
        // The listener receives this view, so taps on the extra info panel are handled with access
        // to its state.
        this.debugExtraInfoView.setOnClickListener(new DebugExtraInfoClickListener(this));
    }

    /**
     * Does nothing when the context is unchanged. It first detaches the view from its parent and
     * only logs failures there, then writes View.mContext reflectively and dispatches the new
     * configuration. If either caught reflection exception is thrown, the view keeps its old
     * context and no configuration change is sent.
     */
    public void replaceContext(@NonNull Context newContext) {
        if(newContext != this.getContext()) {
            try {
                Views.removeFromParent(this);
            } catch (Exception e) {
                AdsLogging.logd(this.logTag, "replaceContext: ", e);
            }

            try {
                Field field = View.class.getDeclaredField("mContext");
                field.set(this, newContext);
                this.dispatchConfigurationChanged(newContext.getResources().getConfiguration());
            } catch (NoSuchFieldException e) {
            } catch (IllegalAccessException e) {
            }

        }
    }

    public void setBlackBarFixEnabled(boolean enabled) {
    }

    @Override
    public void addView(@NonNull View child, ViewGroup.LayoutParams params) {
        try {
            Views.removeFromParent(child);
            super.addView(child, params);
        } catch (Exception e) {
            AdsLogging.logd(this.logTag, "addView:", e);
        }

        if(this.debugStatsView != null) {
            this.bringChildToFront(this.debugStatsView);
        }

        if(this.debugCenterView != null) {
            this.bringChildToFront(this.debugCenterView);
        }

        if(this.debugExtraInfoView != null) {
            this.bringChildToFront(this.debugExtraInfoView);
        }

    }

    /**
     * Expects the main thread, which loadAd guarantees. The state becomes LOADING before
     * super.loadAd, so the listener sees LOADING before any callback the base class fires. An
     * AVAILABLE state is only logged, and the load still proceeds.
     */
    public final void loadAdNow() {
        ++this.loadCount;
        this.adapterCount = 0;
        if(this.state == TmgMopubView.MoPubAdState.AVAILABLE) {
            AdsLogging.logd(this + " loadAd(): ad was already available; this should have been reused!", this.logTag, null);
        }

        this.transitionState(TmgMopubView.MoPubAdState.LOADING);
        AdsLogging.logd(this + " loading ad, waterfallId: " + this.getWaterfallRequestId(), this.logTag, null);
        super.loadAd();
    }

    @Override
    public void destroy() {
        // Listeners are cleared before the UNINITIALIZED transition, so adStateListener is not
        // told about this last change. removeAllViews re-adds any overlays, and the pending
        // refresh is cancelled before the controller is cleaned up and released.
        this.unregisterScreenStateReceiver();
        this.removeAllViews();
        this.inlineAdapter = null;
        this.bannerAdapterClassName = null;
        this.adFixListener = null;
        this.adStateListener = null;
        this.transitionState(TmgMopubView.MoPubAdState.UNINITIALIZED);
        this.mainHandler.removeCallbacks(this.refreshRunnable);
        if(this.mAdViewController != null) {
            this.mAdViewController.cleanup();
            this.mAdViewController = null;
        }

        if(this.getAdViewController() != null && this.getAdViewController().getAdAdapter() != null) {
            this.getAdViewController().getAdAdapter().invalidate();
        }

        super.destroy();
        AdsLogging.logd(this + " destroy()", this.logTag, null);
    }

    /**
     * Called from both constructors, destroy, onDetachedFromWindow and setUseSingleTonAdView.
     * Failures are logged only, so callers continue either way.
     */
    public final void unregisterScreenStateReceiver() {
        if(unregisterReceiverMethod != null) {
            try {
                unregisterReceiverMethod.invoke(this);
            } catch (Exception e) {
                AdsLogging.logd("Unable to execute the UnregisterScreenStateBroadcastReceiver Method: " + e, this.logTag, null);
            }
        } else {
            AdsLogging.logd("Unable to find the UnregisterScreenStateBroadcastReceiver Method", this.logTag, null);
        }

    }

    /**
     * Does nothing unless debugging is on and the stats overlay exists. The last event line
     * prefers bannerAdapterClassName, then the controller's base ad class name, then an empty
     * string.
     */
    public final void updateDebugText() {
        if(this.debugging && this.debugStatsView != null) {
            this.debugStatsView.setText(TextUtils.join("\n", Arrays.asList(new String[]{"waterfallId: " + this.getWaterfallRequestId() + ", serial #: " + this.serialNumber, "id: " + Integer.toHexString(System.identityHashCode(this)), "last event: " + (this.bannerAdapterClassName == null?(this.mAdViewController != null?this.mAdViewController.getBaseAdClassName():""):this.bannerAdapterClassName), "state: " + this.getState(), "load # " + this.loadCount, "success # " + this.successCount, "fail # " + this.failCount, "content # " + this.contentCount})));
        }

    }

    @Override
    public void forceRefresh() {
        this.transitionState(TmgMopubView.MoPubAdState.LOADING);
        super.forceRefresh();
    }

    public ViewGroup.LayoutParams generateLayoutParams(AdType adType) {
        // Both sizes are converted to pixels using the view's current context.
        return new ViewGroup.LayoutParams(adType.widthPx(this.getContext()), adType.heightPx(this.getContext()));
    }

    public AdType getAdType() {
        return this.adType;
    }

    @Override
    public AdViewController getAdViewController() {
        return this.mAdViewController;
    }

    @Nullable
    public String getBannerAdapterClassName() {
        return this.bannerAdapterClassName;
    }

    @Nullable
    public Long getRefreshOverrideMillis() {
        return this.refreshOverrideMillis;
    }

    public long getSecondsLeftToRefresh() {
        return this.secondsLeftToRefresh;
    }

    public TmgMopubView.MoPubAdState getState() {
        return this.state;
    }

    public int getWaterfallRequestId() {
        // Prefers the PrecacheController's current id when it is zero or more. For example, a
        // reported -1 falls back to the waterfallRequestId field.
        return this.getAdViewController() instanceof PrecacheController && ((PrecacheController)this.getAdViewController()).getCurrentWaterfallRequestId() >= 0?((PrecacheController)this.getAdViewController()).getCurrentWaterfallRequestId():this.waterfallRequestId;
    }

    public void invalidateResponseCache() {
        // Does nothing for any other controller type; setMaxAdResponseCacheCount uses the same
        // rule.
        if(this.mAdViewController instanceof PrecacheController) {
            ((PrecacheController)this.mAdViewController).invalidateCache();
        }

    }

    public boolean isAdAvailable() {
        return this.state == TmgMopubView.MoPubAdState.AVAILABLE;
    }

    public boolean isAmazonAd() {
        return this.amazonAd;
    }

    public boolean isLoading() {
        return this.state == TmgMopubView.MoPubAdState.LOADING;
    }

    @Override
    public void loadAd() {
        // On another thread, loadAdNow is posted and runs later, so the caller returns before the
        // state becomes LOADING.
        if(Looper.getMainLooper() == Looper.myLooper()) {
            this.loadAdNow();
        } else {
            Runnable loadAdRunnable = this::loadAdNow;
            this.mainHandler.post(loadAdRunnable);
        }

    }

    @Override
    public boolean loadFailUrl(MoPubErrorCode errorCode) {
        // The state change and the fix listener both happen before the base class handles the
        // failed URL.
        this.transitionState(TmgMopubView.MoPubAdState.LOADING);
        if(this.adFixListener != null) {
            this.adFixListener.onLoadFailUrl(this, errorCode);
        }

        return super.loadFailUrl(errorCode);
    }

    @Override
    public void onAdFailed(@NonNull MoPubErrorCode errorCode) {
        // The counter rises before the base handling. A failure while the view is visibly on
        // screen leaves it DISPLAYED, and one off screen resets it to UNINITIALIZED;
        // shouldLoadNewAd accepts both states.
        ++this.failCount;
        super.onAdFailed(errorCode);
        if(this.isShown() && this.getGlobalVisibleRect(this.visibleRect)) {
            this.transitionState(TmgMopubView.MoPubAdState.DISPLAYED);
        } else {
            this.transitionState(TmgMopubView.MoPubAdState.UNINITIALIZED);
        }

        AdsLogging.logd(this + " ad failed to load, waterfallId: " + this.getWaterfallRequestId(), this.logTag, null);
    }

    @Override
    public void onAdImpression() {
        // The state moves to DISPLAYED only while the view is shown; otherwise it stays where it
        // was, for example AVAILABLE.
        super.onAdImpression();
        if(this.isShown()) {
            AdsLogging.logd("Successfully hit tracking endpoint with waterfall id: " + this.getWaterfallRequestId(), this.logTag, null);
            this.transitionState(TmgMopubView.MoPubAdState.DISPLAYED);
        }

    }

    @Override
    public void onAdLoadFailed(@NonNull MoPubErrorCode errorCode) {
        ++this.failCount;
        super.onAdLoadFailed(errorCode);
        if(this.isShown() && this.getGlobalVisibleRect(this.visibleRect)) {
            this.transitionState(TmgMopubView.MoPubAdState.DISPLAYED);
        } else {
            this.transitionState(TmgMopubView.MoPubAdState.UNINITIALIZED);
        }

        AdsLogging.logd(this + " ad failed to load, waterfallId: " + this.getWaterfallRequestId(), this.logTag, null);
    }

    @Override
    public void onAdLoaded() {
        // If the view is visible on screen, the refresh is rescheduled 1000 ms later, and removing
        // the pending copy first keeps only one queued. Off screen, onAttachedToWindow does the
        // same if the state is still AVAILABLE. The timestamp recorded here drives the
        // remaining-time calculation in resumeAds.
        super.onAdLoaded();
        ++this.successCount;
        this.transitionState(TmgMopubView.MoPubAdState.AVAILABLE);
        if(this.isShown() && this.getGlobalVisibleRect(this.visibleRect)) {
            this.mainHandler.removeCallbacks(this.refreshRunnable);
            this.mainHandler.postDelayed(this.refreshRunnable, 1000L);
        }

        this.lastLoadTimeMillis = System.currentTimeMillis();
        AdsLogging.logd(this + " ad loaded, waterfallId: " + this.getWaterfallRequestId(), this.logTag, null);
    }

    @Override
    public final void onAttachedToWindow() {
        // The receiver is registered and WebViews are resumed after super, so isAttachedToWindow
        // already holds inside resumeWebViews. An ad still AVAILABLE gets its refresh scheduled
        // 1000 ms out.
        super.onAttachedToWindow();
        if(registerReceiverMethod != null) {
            try {
                registerReceiverMethod.invoke(this);
            } catch (Exception e) {
                AdsLogging.logd("Unable to execute the RegisterScreenStateBroadcastReceiver Method: " + e, this.logTag, null);
            }
        } else {
            AdsLogging.logd("Unable to find the RegisterScreenStateBroadcastReceiver Method", this.logTag, null);
        }

        this.resumeWebViews();
        if(this.state == TmgMopubView.MoPubAdState.AVAILABLE) {
            AdsLogging.logd(this + " onAttachedToWindow: first impression!", this.logTag, null);
            this.mainHandler.removeCallbacks(this.refreshRunnable);
            this.mainHandler.postDelayed(this.refreshRunnable, 1000L);
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        AdsLogging.logd(this + " onDetachedFromWindow", this.logTag, null);

        // WebViews are paused before the base detach. An exception from either step is logged so
        // the cleanup below still runs: the receiver is unregistered, countdown messages are
        // cleared and the pending refresh is cancelled.
        try {
            this.pauseWebViews();
            super.onDetachedFromWindow();
        } catch (Exception e) {
            AdsLogging.logd(this.logTag, "onSizeChanged", e);
        }

        this.unregisterScreenStateReceiver();
        if(this.refreshHandler != null) {
            this.refreshHandler.removeCallbacksAndMessages(null);
        }

        this.mainHandler.removeCallbacks(this.refreshRunnable);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        try {
            // Only a NullPointerException from the base layout is swallowed; other exceptions
            // propagate.
            super.onLayout(changed, left, top, right, bottom);
        } catch (NullPointerException e) {
            AdsLogging.logd(this.logTag, "onLayout", e);
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: maxWidth 320 with a spec size of 400 becomes a 320 spec in the same mode. With
        // maxWidth 0, or a spec size of 300, the spec is unchanged. Height is never altered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if(this.maxWidth > 0 && this.maxWidth < width) {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(this.maxWidth, mode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        try {
            // As in onLayout, only a NullPointerException is caught.
            super.onSizeChanged(w, h, oldw, oldh);
        } catch (NullPointerException e) {
            AdsLogging.logd(this.logTag, "onSizeChanged", e);
        }

    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Applies only to direct WebView children. A WebView nested inside an added container is
        // not reached by this hook.
        if(child instanceof WebView) {
            WebView webView = (WebView)child;
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
        }

    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // In singleton mode, visibility changes never reach the base view.
        if(!this.useSingleTonAdView) {
            super.onWindowVisibilityChanged(visibility);
        }

    }

    public void pauseAds() {
        if(this.mAdViewController != null) {
            // Turns off only auto refresh; the non-singleton path of resumeAds turns it back on.
            this.mAdViewController.setAutoRefreshStatus(false);
        }

    }

    /**
     * Pauses every WebView that WebViews finds under this view, at any depth.
     */
    public void pauseWebViews() {
        Set webViews = WebViews.findWebViews(this);
        Iterator iterator = webViews.iterator();

        while(iterator.hasNext()) {
            WebView webView = (WebView)iterator.next();
            // onPause is called on each WebView in the set.
            webView.onPause();
        }

    }

    @Override
    public void removeAllViews() {
        // Overlays survive the clear, including the clear done by destroy. Because children added
        // later draw above earlier ones, the center view ends above the extra info view, which
        // sits above the stats view.
        super.removeAllViews();
        if(this.debugStatsView != null) {
            this.addView(this.debugStatsView);
        }

        if(this.debugExtraInfoView != null) {
            this.addView(this.debugExtraInfoView);
        }

        if(this.debugCenterView != null) {
            this.addView(this.debugCenterView);
        }

    }

    public void requestAd() {
        // Bypasses loadAdNow, so loadCount, adapterCount and state are untouched. The controller's
        // loading flag and pending refresh timer are cleared before it is asked to load.
        if(this.useSingleTonAdView && this.getAdViewController() != null) {
            AdViewController adViewController = this.getAdViewController();
            adViewController.setNotLoading();
            adViewController.cancelRefreshTimer();
            adViewController.loadAd();
        }

    }

    public void resumeAds() {
        if(this.mAdViewController != null) {
            int remainingMilliseconds;
            // The singleton path never changes the controller's auto refresh flags; only the else
            // branch sets them.
            if(this.useSingleTonAdView) {
                // A lastLoadTimeMillis of 0 or less means no load has finished yet, so the refresh
                // timer is scheduled without adjustment.
                if(this.lastLoadTimeMillis <= 0L) {
                    this.mAdViewController.scheduleRefreshTimerIfEnabled();
                } else {
                    // temporarily shorten the refresh interval by the time already elapsed since the last load
                    Integer adRefreshMillis = this.mAdViewController.mRefreshTimeMillis;
                    // A null or non-positive mRefreshTimeMillis counts as 60000 ms. Example: 60000
                    // and 15000 ms since the last load schedule the timer in 45000; 70000 ms elapsed
                    // gives 0. mRefreshTimeMillis is then restored to its original value, incl. null.
                    Long adRefreshMillisLong = Long.valueOf(adRefreshMillis == null?60000L:(adRefreshMillis.intValue() > 0?(long)adRefreshMillis.intValue():60000L));
                    Long elapsedTimeMillis = Long.valueOf(System.currentTimeMillis() - this.lastLoadTimeMillis);
                    // The cast to int loses nothing, because the result lies between 0 and a value
                    // taken from an int or 60000. A wall clock that moved backwards makes the
                    // elapsed time negative, so for example -5000 gives 65000.
                    remainingMilliseconds = (int)Math.max(0L, adRefreshMillisLong.longValue() - elapsedTimeMillis.longValue());
                    AdsLogging.logd("will call loadAd() in " + remainingMilliseconds + " milliseconds", this.logTag, null);
                    this.mAdViewController.mRefreshTimeMillis = Integer.valueOf(remainingMilliseconds);
                    this.mAdViewController.scheduleRefreshTimerIfEnabled();
                    this.mAdViewController.mRefreshTimeMillis = adRefreshMillis;
                }
            } else {
                // Auto refresh is allowed and enabled before scheduling, which lets a view paused
                // by pauseAds start refreshing again.
                this.mAdViewController.mShouldAllowAutoRefresh = true;
                this.mAdViewController.setAutoRefreshStatus(true);
                this.mAdViewController.scheduleRefreshTimerIfEnabled();
            }
        }

    }

    public void resumeWebViews() {
        // Off window, only a log line is written and the WebViews stay paused.
        if(this.isAttachedToWindow()) {
            Set webViews = WebViews.findWebViews(this);
            Iterator iterator = webViews.iterator();

            while(iterator.hasNext()) {
                WebView webView = (WebView)iterator.next();
                webView.onResume();
            }
        } else {
            AdsLogging.logd("resumeWebViews() while not currently attached: " + this, this.logTag, null);
        }

    }

    @Override
    public void setAdContentView(@NonNull View view) {
        // Counts the content and logs how many WebViews it contains before any controller
        // handling.
        ++this.contentCount;
        AdsLogging.logd(this + " ad shown on screen, waterfallId: " + this.getWaterfallRequestId(), this.logTag, null);
        Set adapter = WebViews.findWebViews(view);
        AdsLogging.logd(" found " + adapter.size() + " WebViews: " + adapter, this.logTag, null);
        Long adRefreshMillis;
        if(this.mAdViewController != null) {
            this.bannerAdapterClassName = this.mAdViewController.getBaseAdClassName();
            ++this.adapterCount;
            if(this.mAdViewController.getAdAdapter() != null) {
                AdData adData = this.mAdViewController.getAdAdapter().mAdData;
                String keywords = this.mAdViewController.getKeywords();
                String amazonRefreshMillis = null;
                // An override in the extras takes precedence and clears amazonAd even when the
                // keyword match would hold. The keyword branch requires the marker in both the
                // keywords and the payload, and then fixes the value at 20000.
                if(adData.getExtras().get("refreshOverrideMillis") != null) {
                    amazonRefreshMillis = (String)adData.getExtras().get("refreshOverrideMillis");
                    this.amazonAd = false;
                } else if(!TextUtils.isEmpty(keywords) && keywords.contains("amznp:1gc074") && adData.getAdPayload().contains("amzn.dtb.loadAd")) {
                    this.amazonAd = true;
                    amazonRefreshMillis = "20000";
                } else {
                    this.amazonAd = false;
                }

                try {
                    // Example: the string 15000 becomes an override of 15000 ms, while 15s throws
                    // NumberFormatException and leaves no override. With no candidate string the
                    // override is cleared.
                    if(amazonRefreshMillis != null) {
                        adRefreshMillis = Long.valueOf(amazonRefreshMillis);
                        this.refreshOverrideMillis = adRefreshMillis;
                    } else {
                        this.refreshOverrideMillis = null;
                    }
                } catch (NumberFormatException e) {
                    this.refreshOverrideMillis = null;
                    AdsLogging.logd("refreshOverrideMillis parameter is configured for " + this.bannerAdapterClassName + " but is formatted incorrectly: " + amazonRefreshMillis, this.logTag, null);
                }
            }
        }

        // Runs before the field is reassigned, so invalidate() reaches the adapter of the previous
        // content, unless it is already invalidated.
        if(this.inlineAdapter != null && !this.inlineAdapter.mIsInvalidated) {
            this.inlineAdapter.invalidate();
        }

        // The stored adapter is replaced only when the new one is an InlineAdAdapter; otherwise
        // the old, now invalidated, reference stays.
        if(this.mAdViewController != null && this.mAdViewController.getAdAdapter() != null && this.mAdViewController.getAdAdapter() instanceof InlineAdAdapter) {
            this.inlineAdapter = (InlineAdAdapter)this.mAdViewController.getAdAdapter();
        }

        // The listener fires only after a class name is known, and always before the base class
        // installs the view.
        if(this.adFixListener != null && this.bannerAdapterClassName != null) {
            this.adFixListener.onCustomEventLoaded(this, this.bannerAdapterClassName, view);
        }

        AdsLogging.logd("MoPubView setAdContentView; class=" + this.bannerAdapterClassName + ", view=" + view + ", adapters=" + this.adapterCount, this.logTag, null);
        this.adapterCount = 0;
        // Detaches the view from any previous parent so that the base class can add it.
        Views.removeFromParent(view);
        if(this.debugging) {
            this.updateDebugText();
        }

        super.setAdContentView(view);
    }

    public void setAdFixListener(@Nullable MoPubAdFixListener adFixListener) {
        this.adFixListener = adFixListener;
    }

    public void setAdResponseInterceptor(@Nullable ObservableAdViewController.Listener listener) {
        // For any other controller type the listener is not stored, and only a log line records
        // that.
        if(this.mAdViewController instanceof ObservableAdViewController) {
            ((ObservableAdViewController)this.mAdViewController).setListener(listener);
        } else {
            AdsLogging.logd("Unable to set AdResponseInterceptor, as AdViewController is not an instance of ObservableAdViewController: " + this.mAdViewController, this.logTag, null);
        }

    }

    public void setAdStateListener(@Nullable MoPubAdStateListener adStateListener) {
        this.adStateListener = adStateListener;
    }

    public void setAdType(AdType adType) {
        this.adType = adType;
        // Any type other than Banner, including null, gets the default tag.
        this.logTag = adType == AdType.Banner?"com.lantabex.ads.mopub.banner":"com.lantabex.ads.mopub.tmgMopubView";
    }

    public void setDebugging(boolean debugging) {
        this.debugging = debugging;
        // A view is built only when both flags are set. Otherwise all three fields become null,
        // and every overlay-using method checks for that.
        if(this.debugging && showDebugOverlay) {
            this.setupDebugViews(this.getContext());
        } else {
            this.debugCenterView = this.debugStatsView = this.debugExtraInfoView = null;
        }

    }

    @Override
    @JvmDefault
    public void setLocalExtras(Map localExtras) {
        // This and the other lifecycle overrides below forward to the
        // MopubViewLifecycle.DefaultImpls helpers, passing this view.
        MopubViewLifecycle.DefaultImpls.setLocalExtras$TmgAds_release(this, localExtras);
    }

    public void setMaxAdResponseCacheCount(int cacheCount) {
        if(this.mAdViewController instanceof PrecacheController) {
            ((PrecacheController)this.mAdViewController).setCacheMaxSize(cacheCount);
        }

    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setTimeToRefresh(@NonNull Long timeToRefresh) {
        // Runs only for a debugging Banner with overlays enabled. Clearing earlier messages before
        // posting keeps a single countdown running.
        if(this.debugging && showDebugOverlay && this.adType == AdType.Banner) {
            if(this.refreshHandler == null) {
                this.refreshHandler = new Handler(Looper.getMainLooper());
            }

            RefreshCountdownRunnable runnable = new RefreshCountdownRunnable(this, timeToRefresh);
            this.refreshHandler.removeCallbacksAndMessages(null);
            this.refreshHandler.post(runnable);
        }

    }

    public void setUseSingleTonAdView(boolean useSingleTonAdView) {
        this.useSingleTonAdView = useSingleTonAdView;
        // Disabling the mode does not register the receiver again; only onAttachedToWindow does
        // that.
        if(this.useSingleTonAdView) {
            this.unregisterScreenStateReceiver();
        }

    }

    public void setWaterfallRequestId(int waterfallRequestId) {
        this.waterfallRequestId = waterfallRequestId;
    }

    public boolean shouldLoadNewAd() {
        // LOADING, AVAILABLE and ERROR all block a new load. No method in this class moves to
        // ERROR.
        return (this.state == TmgMopubView.MoPubAdState.UNINITIALIZED || this.state == TmgMopubView.MoPubAdState.DISPLAYED) && !this.waitingForBids;
    }

    @Override
    public String toString() {
        // Log lines embed this string, so their text changes with the debugging flag. The shown
        // part is computed live and overwrites visibleRect.
        if(!this.debugging) {
            return super.toString();
        } else {
            StringBuilder sb = new StringBuilder("TmgMopubView{");
            sb.append("id=").append(Integer.toHexString(System.identityHashCode(this))).append("; mSerial=").append(this.serialNumber).append(", state=").append(this.state).append(", waitingForBids=").append(this.waitingForBids).append(", shown=");
            sb.append(this.isShown() && this.getGlobalVisibleRect(this.visibleRect));

            return sb.append('}').toString();
        }
    }

    /**
     * No check for repeated or out-of-order states. The listener is called synchronously on the
     * caller's thread, and the debug text is updated after it.
     */
    public void transitionState(TmgMopubView.MoPubAdState newState) {
        AdsLogging.logd("transitioning " + this + " → " + newState, this.logTag, null);
        this.state = newState;
        if(this.adStateListener != null) {
            this.adStateListener.onAdStateChanged(newState);
        }

        this.updateDebugText();
    }

    public static void setShowDebugOverlay(Boolean enable) {
        // A null argument turns the overlay off.
        showDebugOverlay = enable != null && enable.booleanValue();
    }

    @Override
    @JvmDefault
    public void setAdUnitId(String value) {
        MopubViewLifecycle.DefaultImpls.setAdUnitId(this, value);
    }

    @Override
    @JvmDefault
    public String getAdUnitId() {
        return MopubViewLifecycle.DefaultImpls.getAdUnitId(this);
    }

    @Override
    @JvmDefault
    public void setKeywords(String keywords) {
        MopubViewLifecycle.DefaultImpls.setKeywords(this, keywords);
    }

    @Override
    @JvmDefault
    public String getKeywords() {
        return MopubViewLifecycle.DefaultImpls.getKeywords(this);
    }

    @Override
    @JvmDefault
    public void setUserDataKeywords(String keywords) {
        MopubViewLifecycle.DefaultImpls.setUserDataKeywords(this, keywords);
    }

    @Override
    @JvmDefault
    public String getUserDataKeywords() {
        return MopubViewLifecycle.DefaultImpls.getUserDataKeywords(this);
    }

    @Override
    @kotlin.Deprecated(message = "As of 5.12.0, will be removed in the future.")
    @JvmDefault
    public Location getLocation() {
        return MopubViewLifecycle.DefaultImpls.getLocation(this);
    }

    @Override
    @JvmDefault
    public int getAdWidth() {
        return MopubViewLifecycle.DefaultImpls.getAdWidth(this);
    }

    @Override
    @JvmDefault
    public int getAdHeight() {
        return MopubViewLifecycle.DefaultImpls.getAdHeight(this);
    }

    @Override
    @JvmDefault
    public Map getLocalExtras() {
        return MopubViewLifecycle.DefaultImpls.getLocalExtras$TmgAds_release(this);
    }

    @Override
    @JvmDefault
    public void pauseAutoRefresh() {
        MopubViewLifecycle.DefaultImpls.pauseAutoRefresh(this);
    }

    @Override
    @JvmDefault
    public void resumeAutoRefresh() {
        MopubViewLifecycle.DefaultImpls.resumeAutoRefresh(this);
    }

    /**
     * Values stored in the state field; transitionState is the only writer outside initialisation
     * and destroy.
     */
    public static enum MoPubAdState {
        UNINITIALIZED,
        LOADING,
        AVAILABLE,
        DISPLAYED,
        ERROR;

        private MoPubAdState() {
        }
    }

    /**
     * Called from transitionState with the new state after the field is already updated.
     */
    public interface MoPubAdStateListener {
        void onAdStateChanged(TmgMopubView.MoPubAdState state);
    }

    /**
     * In this class only onLoadFailUrl and onCustomEventLoaded are invoked, from loadFailUrl and
     * setAdContentView.
     */
    public interface MoPubAdFixListener {
        void onLoadFailUrl(@NonNull MoPubView adView, MoPubErrorCode errorCode);

        void onLoadCustomEvent(@NonNull MoPubView adView, @NonNull String className);

        void onCustomEventLoaded(@NonNull MoPubView adView, @NonNull String className, @NonNull View view);
    }

    public interface TimerResetListener {
        void onTimerReset();
    }
}
