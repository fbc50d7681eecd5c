/*
 * Reads the bottom container config from the user's bottom banner frequency experiment and turns
 * one screen group's placement into an AdRefreshParams sequence. Each letter of the placement's
 * sequence string becomes a banner entry or a native entry, and each entry carries that kind's
 * durations.
 */
package com.obbevio.ads.config.banner;

import android.text.TextUtils;

import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.UserAdExperiments;
import com.obbevio.experiments.ExperimentsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the bottom ad container its refresh sequence for each strategy, from the bottom banner
 * frequency experiment. Native slots stay out while the bottom native ad has no ad unit id.
 */
public class BottomAdModel {

    public final AdIds adIds;
    public final ExperimentsManager experimentsManager;

    public BottomAdModel(AdIds adIds, ExperimentsManager experimentsManager) {
        this.adIds = adIds;
        this.experimentsManager = experimentsManager;
    }

    /**
     * The variant is looked up again on every call; this class keeps no copy of the config.
     */
    public BottomAdContainerConfig config() {
        return UserAdExperiments.bottomBannerFreqHi5.getVariant(experimentsManager).getValue();
    }

    public int bannerCacheSize() {
        return config().bannerCacheSize();
    }

    public AdRefreshParams refreshParams(BottomAdContainerConfigVariant.Strategy strategy) {
        BottomAdContainerConfig config = config();
        BottomPlacementConfig placement;
        switch (strategy) {
            case CHAT:
                placement = config.chat();
                break;
            case MEET:
                placement = config.meet();
                break;
            case LIVE:
                placement = config.live();
                break;
            // REST_OF_THE_APP, and any strategy not named above, uses restOfTheApp.
            default:
                placement = config.restOfTheApp();
                break;
        }

        // A null or empty native id turns every native slot off.
        boolean nativeOn = !TextUtils.isEmpty(adIds.bottomNativeId());
        BottomInternalAdConfig banner = placement.bannerConfig();
        BottomInternalAdConfig nativeAd = placement.nativeConfig();
        List<AdRefreshParams.AdData> sequence = new ArrayList<>();
        // Example: "bnb" with native on gives banner, native, banner; with native off it gives
        // banner, banner.
        for (char slot : placement.sequenceConfig().toCharArray()) {
            if (slot == 'n') {
                if (nativeOn) {
                    sequence.add(new AdRefreshParams.AdData(true, nativeAd.duration(), nativeAd.amazonDuration()));
                }
            } else {
                sequence.add(new AdRefreshParams.AdData(false, banner.duration(), banner.amazonDuration()));
            }
        }
        // a sequence left empty shows the banner alone
        if (sequence.isEmpty()) {
            // So "n" with native off, or an empty string, still yields one banner entry;
            // AdRefreshParams.next() reads index zero and takes the remainder by the size, so it
            // needs at least one entry.
            sequence.add(new AdRefreshParams.AdData(false, banner.duration(), banner.amazonDuration()));
        }
        return new AdRefreshParams(sequence);
    }
}
