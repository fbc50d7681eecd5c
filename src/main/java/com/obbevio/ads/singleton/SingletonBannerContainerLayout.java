/*
 * A layout that hosts a single bottom native ad for logged-in users and shows or hides it on local
 * broadcasts. onFinishInflate inflates the banner layout and finds the ad and container views. It
 * then creates the broadcast manager and receiver only when injection succeeded and a user id
 * exists. Attach and detach register and unregister that receiver against actionFilter. Other code
 * triggers it through the static show and hide helpers.
 */
package com.obbevio.ads.singleton;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obbevio.ads.R;
import com.obbevio.ads.config.AdIds;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.di.Dagger2;
import com.obbevio.di.Dagger2Base;
import com.obbevio.di.graph.user.UserComponent;
import com.obbevio.util.ViewUtils;

import javax.inject.Inject;

public class SingletonBannerContainerLayout extends ConstraintLayout {
    /**
     * The static block fills in the two action names, and the receiver's switch handles exactly
     * these.
     */
    public static final IntentFilter actionFilter = new IntentFilter();

    /**
     * Sends through LocalBroadcastManager, so only receivers registered in this process, such as
     * an attached instance of this layout, react.
     */
    public static void showNativeBottomAd(Context context) {
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent("action_show_native_bottom_ad"));
    }

    public static void hideNativeBottomAd(Context context) {
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent("action_hide_native_bottom_ad"));
    }

    @Inject public AuthenticationManager authenticationManager;
    @Inject public AdIds adIds;
    /**
     * Set only in onFinishInflate for a logged-in user; the receiver is the only code that
     * dereferences it.
     */
    public NativeBottomBannerAd nativeBottomAd;
    @Nullable public View singletonContainer;
    @Nullable public LocalBroadcastManager broadcastManager;
    @Nullable public BroadcastReceiver receiver;

    static {
        actionFilter.addAction("action_show_native_bottom_ad");
        actionFilter.addAction("action_hide_native_bottom_ad");
    }

    public SingletonBannerContainerLayout(Context context) {
        super(context);
        injectDependencies();
    }

    public SingletonBannerContainerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
    }

    public SingletonBannerContainerLayout(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectDependencies();
    }

    /**
     * Unlike NativeBottomBannerAd, this reads the service from getContext(). If lookup fails,
     * authenticationManager stays null and onFinishInflate returns early.
     */
    public final void injectDependencies() {
        if (isInEditMode()) {
            // no-op in the layout editor
            return;
        }
        Dagger2 dagger2 = (Dagger2) getContext().getSystemService(Dagger2Base.canonicalName);
        if (dagger2 != null) {
            UserComponent graph = dagger2.currentUserComponent();
            if (graph != null) {
                graph.inject(this);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // these listeners are only configured for logged in users
        if (broadcastManager != null) {
            // broadcastManager and receiver are set together in onFinishInflate, so checking the
            // manager alone also guarantees a non-null receiver.
            broadcastManager.registerReceiver(receiver, actionFilter);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // these listeners are only configured for logged in users
        if (broadcastManager != null) {
            // This mirrors the check used at registration, so the receiver is unregistered only
            // when it was registered.
            broadcastManager.unregisterReceiver(receiver);
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Either condition leaves broadcastManager, receiver and nativeBottomAd null, which turns
        // the attach and detach hooks into no-ops.
        if (authenticationManager == null
                || TextUtils.isEmpty(authenticationManager.getUserId())) {

            // we can end here if Dagger2 failed to inject dependencies during construction
            // layout with bottom ad isn't inflated if user is not logged in
            return;
        }

        // Inflated with attachToRoot true, so the findViewById lookups below can see the new
        // children.
        ViewUtils.inflate(
                getContext(),
                R.layout.native_ad_global_banner, this, true);

        nativeBottomAd = findViewById(R.id.native_ad_singleton_container);

        // The container id comes from the app's R class rather than the ads module's, so it may be
        // absent, and singletonContainer is nullable.
        singletonContainer = findViewById(com.obbevio.R.id.banner_ad_singleton_container);
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || intent.getAction() == null) {
                    return;
                }
                switch (intent.getAction()) {
                    case ("action_show_native_bottom_ad"):
                        // A show request is ignored when the container is missing or not VISIBLE,
                        // for example while it is GONE.
                        boolean shouldShowBanner =
                                singletonContainer != null && singletonContainer.getVisibility() == View.VISIBLE;
                        if (shouldShowBanner
                                && singletonContainer != null
                                && !TextUtils.isEmpty(adIds.bottomNativeId())) {
                            nativeBottomAd.removeAllViews();
                            // Clearing first means each show replaces the previous ad. The ad is
                            // built with the child view's own injected factory and ids and is
                            // placed into that child.
                            nativeBottomAd.adFactory.createAd(nativeBottomAd.adIds.bottomNativeId(), nativeBottomAd);
                        }
                        break;
                    case ("action_hide_native_bottom_ad"):
                        // Hiding only clears the ad views; the container's visibility stays
                        // unchanged.
                        nativeBottomAd.removeAllViews();
                        break;
                    default:
                        // This case can only be reached if an action outside actionFilter arrives;
                        // it then throws on the main thread.
                        throw new RuntimeException("singleton banner broadcaster received unknown action: " + intent.getAction());
                }
            }
        };
    }
}
