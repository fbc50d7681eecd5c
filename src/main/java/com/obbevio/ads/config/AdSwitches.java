package com.obbevio.ads.config;

/**
 * Which ads the user's screens show, placement by placement.
 */
public interface AdSwitches {

    boolean galleryHardBlock();

    boolean galleryShowInline();

    boolean feedShowNative();

    boolean feedShowInline();

    boolean browseShowFeedNative();

    boolean browseShowInline();

    boolean friendsShowInline();

    boolean inboxShowNative();

    boolean inboxShowInline();

    boolean luvShowNative();

    boolean showBanner();

    boolean matchesShowInline();

    boolean photosShowInline();

    boolean showNativeHeaderAd();

    /** Whether the inbox's native header ad scrolls with the list. */
    boolean inboxNativeHeaderScrollable();

    boolean showLiveBanner();
}
