package com.meetme.broadcast.util;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The video engine's service regions, each with its area-code bits; a set of regions travels as
 * the OR of their bits.
 */
public enum Region {
    GLOBAL(0xFFFFFFFF);

    private final int bits;

    Region(int bits) {
        this.bits = bits;
    }

    public int getBits() {
        return bits;
    }

    public static int toBits(@NonNull Region... regions) {
        int bits = 0;
        for (Region region : regions) {
            bits |= region.bits;
        }
        return bits;
    }

    /**
     * The regions whose bits are all set in the given bits; none for 0.
     */
    @NonNull
    public static Region[] valuesOf(int bits) {
        List<Region> regions = new ArrayList<>();
        for (Region region : values()) {
            if ((bits & region.bits) == region.bits) {
                regions.add(region);
            }
        }
        return regions.toArray(new Region[0]);
    }
}
