package com.obbevio.ads;

import java.util.Comparator;

public class BannerStateSortComparator implements Comparator {
    public static final Comparator<AdBanner> STATE_ORDER = new BannerStateSortComparator();

    // Loaded banners first, then loading ones, then the rest.
    @Override
    public int compare(Object o1, Object o2)
    {
        AdBanner adBanner1 = (AdBanner) o1;
        AdBanner adBanner2 = (AdBanner) o2;
        boolean loaded1 = adBanner1.isLoaded();
        if (!loaded1) {
            if (!adBanner2.isLoaded()) {
                boolean loading1 = adBanner1.isLoading();
                if (loading1) {
                    return adBanner2.isLoading() ? 0 : -1;
                }
                boolean loading2 = adBanner2.isLoading();
                if (!loading2) {
                    return 0;
                }
            }
            // Reached when o2 is loaded, or when neither is loaded and only o2 is loading.
            return 1;
        }
        // A loaded o1 ranks first unless o2 is loaded too.
        return adBanner2.isLoaded() ? 0 : -1;
    }
}
