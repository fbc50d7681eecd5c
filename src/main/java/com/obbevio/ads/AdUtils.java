package com.obbevio.ads;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * Small view helpers that the banner, pool and native ad code share.
 */
public final class AdUtils {

    private AdUtils() {
    }

    /** Sets the height of the view's layout params and asks for a new layout. */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /** Sets the height from the animator's current int value. */
    public static void applyAnimatedHeight(View view, ValueAnimator animation) {
        setHeight(view, (Integer) animation.getAnimatedValue());
    }

    /** Sets the height of the layout params without asking for a new layout. */
    public static void setLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
        }
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows or hides the container of an ad; a hidden one keeps its place in the layout. */
    public static void setContainerVisible(View container, boolean visible) {
        if (container != null) {
            container.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Takes the view out of its parent, if it has one, so that it can be added elsewhere. */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Orders the banners loaded first, then loading, then the rest. */
    @SuppressWarnings("unchecked")
    public static void sortBanners(List<? extends AdBanner> banners) {
        Collections.sort((List<AdBanner>) banners, BannerStateSortComparator.STATE_ORDER);
    }

    public static String describeView(View view) {
        return view == null ? "null" : view.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(view));
    }

    /** One line per cached banner: its view and its state. */
    public static String describeCache(List<? extends AdBanner> banners) {
        StringBuilder sb = new StringBuilder("Banner cache (").append(banners.size()).append(")");
        for (AdBanner banner : banners) {
            sb.append("\n  ").append(describeView(banner.getView()))
                .append(banner.isLoaded() ? " loaded" : banner.isLoading() ? " loading" : banner.isFailedToLoad() ? " failed" : " idle");
        }
        return sb.toString();
    }
}
