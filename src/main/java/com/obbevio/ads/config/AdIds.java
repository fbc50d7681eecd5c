package com.obbevio.ads.config;

/**
 * The ad unit id of each placement; an empty id turns the placement's ad off.
 */
public interface AdIds {

    String singleBannerId();

    String bottomNativeId();

    String galleryHardblockId();

    String interstitialId();

    String inboxInlineId();

    String inboxNativeHeaderScrollableId();

    String feedNativeHeaderId();

    String friendsInlineId();

    String friendsNativeHeaderId();

    String friendsNativeHeaderScrollableId();

    String luvNativeHeaderId();

    String primaryProfileNativeHeaderId();

    String primaryProfileNativeHeaderScrollableId();

    String secondaryProfileNativeHeaderScrollableId();
}
