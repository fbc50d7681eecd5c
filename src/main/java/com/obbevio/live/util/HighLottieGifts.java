/*
 * Lists high-tier gifts, each pairing a code with a string ending in .json. initGiftMap builds a
 * static map from each code to that string. sGiftMap stays null until initGiftMap is called, and
 * each call replaces it.
 */
package com.obbevio.live.util;

import java.util.HashMap;
import java.util.Map;

public enum HighLottieGifts {

    BILL("$Bill", "bill.json"),
    CUPID("Cupid", "cupid.json"),
    JET("Jet", "jet.json"),
    WATCH("Gold watch", "watch.json"),
    YACHT("Yacht", "yacht.json");

    public static final int SIZE = MediumLottieGifts.values().length;
    public static Map<String, String> sGiftMap;

    public final String mCode;
    public final String mDescription;

    HighLottieGifts(String gitCode, String description) {
        mCode = gitCode;
        mDescription = description;
    }

    public static void initGiftMap() {
        sGiftMap = new HashMap<>(SIZE);
        for (HighLottieGifts gift : HighLottieGifts.values()) {
            sGiftMap.put(gift.mCode, gift.mDescription);
        }
    }
}
