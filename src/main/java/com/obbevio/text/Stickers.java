package com.obbevio.text;

import android.app.Application;

import com.obbevio.util.image.BitmapCache;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The sticker packs of the emoji picker: each maps a sticker's code to its drawable, in the order
 * the picker shows them. No sticker drawables ship with this build's resources, so the packs are
 * empty and a sticker code is never found.
 */
public class Stickers {

    public static final Map<String, Integer> PACK1 = Collections.emptyMap();

    public static final Map<String, Integer> PACK2 = Collections.emptyMap();

    public static final Map<String, Integer> PACK3 = Collections.emptyMap();

    /**
     * Every pack's stickers in one map, for looking a code up whatever pack it is in.
     */
    public static final Map<String, Integer> ALL_STICKERS;

    static {
        Map<String, Integer> all = new LinkedHashMap<>(PACK1);
        all.putAll(PACK2);
        all.putAll(PACK3);
        ALL_STICKERS = Collections.unmodifiableMap(all);
    }

    public final Application application;

    public final BitmapCache bitmapCache;

    public Stickers(Application application, BitmapCache bitmapCache) {
        this.application = application;
        this.bitmapCache = bitmapCache;
    }
}
