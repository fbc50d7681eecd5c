package com.obbevio.ads.pool;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obbevio.ads.AdBanner;
import com.obbevio.ads.AdUtils;
import com.obbevio.ads.R;
import com.obbevio.ads.TaggedAdListener;

/**
 * Takes a banner from its LocalMrecPool only once part of it is on screen, checking again on
 * attach and on every layout and scroll.
 */
public class MrecAdContainerView extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {

    public View loadingView;
    public FrameLayout adContainer;

    /**
     * bindPool must run before the first visibility check, because that check reads this field.
     */
    public LocalMrecPool pool;

    public @Nullable AdBanner banner;
    public final Rect visibleRect = new Rect();

    public TaggedAdListener adListener = new TaggedAdListener() {
        @Override
        public void onAdLoaded() {
            AdUtils.setVisible(loadingView, false);
            AdUtils.setContainerVisible(adContainer, true);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            AdUtils.setVisible(loadingView, false);
            AdUtils.setContainerVisible(adContainer, false);
        }
    };

    public MrecAdContainerView(Context context) {
        this(context, null);
    }

    public MrecAdContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MrecAdContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        getViewTreeObserver().addOnGlobalLayoutListener(this);
        getViewTreeObserver().addOnScrollChangedListener(this);

        // check once after attaching whether the ad can be shown
        post(this::attachAdIfVisible);
    }

    @Override
    public void onDetachedFromWindow() {
        // stop listening to layout and scroll changes
        getViewTreeObserver().removeOnScrollChangedListener(this);
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor the child lookups are skipped, so both views stay null there.
        if (!isInEditMode()) {
            loadingView = findViewById(R.id.loading);
            adContainer = findViewById(R.id.ad_container);
        }
    }

    @Override
    public void onGlobalLayout() {
        // defer the check until after the current layout pass
        post(this::attachAdIfVisible);
    }

    @Override
    public void onScrollChanged() {
        // defer the check until after the current scroll callback
        post(this::attachAdIfVisible);
    }

    /**
     * Binds a banner to this container once the container is visible on screen.
     */
    public final void attachAdIfVisible() {

        // getGlobalVisibleRect returns false while no part of the view is on screen, so an
        // offscreen container requests nothing.
        if (getGlobalVisibleRect(visibleRect)) {

            if (banner == null) {

                // get a banner from the global pool into the local pool
                AdBanner adBanner = pool.pool.get(pool.placement);
                // Recorded in the local pool so its destroy also destroys this banner. A null
                // banner from an empty pool leaves banner null, so the next check asks the pool
                // again.
                pool.banners.add(adBanner);

                banner = adBanner;

                // now that we have a banner bind it to the view
                showAd();
            }

            // if we already have a banner show it
            else {
                showAd();
            }
        }
    }

    public final void showAd() {
        AdBanner adBanner = banner;
        if (adBanner == null) return;

        View view = adBanner.getView();
        // Rebinding only when a different view is attached avoids churn on every scroll.
        // removeFromParent is needed because a view can have only one parent.
        boolean newBinding = !(adContainer.getChildCount() != 0 && adContainer.getChildAt(0) == view);

        if (newBinding) {
            // swap in the banner's view, detaching it from any previous parent
            adContainer.removeAllViews();
            AdUtils.removeFromParent(view);
            adContainer.addView(view);
        }

        // if the banner isn't loaded or in loading state then
        // start loading it and attach a load listener
        if (!adBanner.isLoaded() && !adBanner.isLoading()) {
            adBanner.requestAd();
            adBanner.addListener(adListener);
        }

        // if the banner is already loaded then show it right away
        else if (adBanner.isLoaded()) {
            AdUtils.setVisible(loadingView, false);
            AdUtils.setContainerVisible(adContainer, true);
        }

        // if it is still loading then wait for the result
        else if (adBanner.isLoading()) {
            adBanner.addListener(adListener);
        }
    }

    public void pauseAd() {
        if (banner != null) {
            banner.pause();
        }
    }

    public void resumeAd() {
        if (banner != null) {
            banner.resume();
        }
    }

    /**
     * Gives up the banner: stops listening to it, takes its view out and destroys it, so the next
     * visibility check takes a fresh one from the pool.
     */
    public void destroyAd() {
        if (banner != null) {
            banner.removeListener(adListener);
            adContainer.removeAllViews();
            pool.banners.remove(banner);
            banner.destroy();
            banner = null;
        }
    }

    public void bindPool(LocalMrecPool pool, boolean lazyLoad) {
        // Starts in the loading state. With lazyLoad false a banner is taken at once, even while
        // the view is offscreen.
        AdUtils.setVisible(loadingView, true);
        AdUtils.setContainerVisible(adContainer, false);
        this.pool = pool;
        if (!lazyLoad) {
            // get a banner from the global pool into the local pool
            AdBanner adBanner = pool.pool.get(pool.placement);
            pool.banners.add(adBanner);

            banner = adBanner;

            // now that we have a banner bind it to the view
            showAd();
        }
    }
}
