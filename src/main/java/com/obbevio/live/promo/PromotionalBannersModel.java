/*
 * Holds the banners and the placement handed to the presenter, and logs banner selections to
 * analytics under the placement's path.
 */
package com.obbevio.live.promo;

import com.obbevio.experiments.model.LivePromoBanner;
import com.obbevio.util.analytics.AnalyticsManager;

import java.util.Collections;
import java.util.List;

public class PromotionalBannersModel implements PromotionalBannersMvp.Model {
    public final List<LivePromoBanner> banners;
    public final AnalyticsManager analyticsManager;
    public final PromoBannerLocation location;

    public PromotionalBannersModel(
            List<LivePromoBanner> banners,
            PromoBannerLocation location,
            AnalyticsManager analyticsManager
    ) {
        // A read-only view of the caller's list, so later changes to that list still show through.
        this.banners = Collections.unmodifiableList(banners);
        this.location = location;
        this.analyticsManager = analyticsManager;
    }

    @Override public PromoBannerLocation bannerLocation() { return location; }

    @Override public List<LivePromoBanner> banners() { return banners; }

    @Override public void logBannerSelected(LivePromoBanner banner) {
        // For banner id 7 at TRENDING this logs the key video.promo.banner.7 with the location
        // /videos/trending and the label expand.
        analyticsManager.logIntent(
                "video.promo.banner." + banner.getBannerId(),
                location.mBannerLocation, "expand"
        );
    }
}
