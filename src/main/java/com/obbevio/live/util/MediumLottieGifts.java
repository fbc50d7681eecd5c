/*
 * Lists medium-tier gifts, each pairing a code with a string ending in .json. initGiftMap fills
 * sGiftMap from each code to that string, with SIZE (the 14 constants) as the initial capacity.
 */
package com.obbevio.live.util;

import java.util.HashMap;
import java.util.Map;

public enum MediumLottieGifts {

    BAE("Bae", "bae.json"),
    CUPCAKE("Cupcake", "cupcake.json"),
    BEAR("Love bear", "bear.json"),
    BRUH("Bruh", "bruh.json"),
    CAR("Car", "car.json"),
    CHAIN("Gold chain", "chain.json"),
    CHAMPAGNE("Champagne", "champagne.json"),
    CUPID("Cupid", "cupid.json"),
    DIAMOND("Diamond", "diamond.json"),
    DOG("Dabbing dog", "dog.json"),
    HEART("Heart", "heart.json"),
    KISS("Kiss", "kiss.json"),
    POPSTAR("Pop star", "popstar.json"),
    ROSE("Rose", "rose.json");

    public static final int SIZE = MediumLottieGifts.values().length;

    /**
     * Null until initGiftMap runs. Each call builds a fresh map, and if two constants shared a
     * code, the later constant's string would win.
     */
    public static Map<String, String> sGiftMap;

    public final String mCode;
    public final String mDescription;

    MediumLottieGifts(String gitCode, String description) {
        mCode = gitCode;
        mDescription = description;
    }

    public static void initGiftMap() {
        sGiftMap = new HashMap<>(SIZE);
        for (MediumLottieGifts gift : MediumLottieGifts.values()) {
            sGiftMap.put(gift.mCode, gift.mDescription);
        }
    }
}
