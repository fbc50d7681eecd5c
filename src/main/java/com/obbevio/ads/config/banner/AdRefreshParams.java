package com.obbevio.ads.config.banner;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The refresh sequence of the bottom ad container: each entry says whether a banner or the native
 * ad comes next and for how many seconds it stays. next() walks the sequence round and round.
 */
public class AdRefreshParams implements Iterable<AdRefreshParams.AdData> {

    public final List<AdData> sequence;

    /** Index of the entry next() gives. */
    public int position = 0;

    public AdRefreshParams(List<AdData> sequence) {
        this.sequence = new ArrayList<>(sequence);
    }

    /** The next entry; after the last one the sequence starts over. */
    public AdData next() {
        AdData ad = sequence.get(position);
        position = (position + 1) % sequence.size();
        return ad;
    }

    @Override
    public Iterator<AdData> iterator() {
        return sequence.iterator();
    }

    /** Equal when the sequences are; the position is not compared. */
    @Override
    public boolean equals(@Nullable Object o) {
        return o instanceof AdRefreshParams && sequence.equals(((AdRefreshParams) o).sequence);
    }

    @Override
    public int hashCode() {
        return sequence.hashCode();
    }

    public static class AdData {
        public final boolean isNative;
        /** Seconds shown before the next refresh. */
        public final int duration;
        /** Seconds shown when the banner holds an Amazon ad. */
        public final int amazonDuration;

        public AdData(boolean isNative, int duration, int amazonDuration) {
            this.isNative = isNative;
            this.duration = duration;
            this.amazonDuration = amazonDuration;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (!(o instanceof AdData)) {
                return false;
            }
            AdData other = (AdData) o;
            return isNative == other.isNative && duration == other.duration && amazonDuration == other.amazonDuration;
        }

        @Override
        public int hashCode() {
            return ((isNative ? 1 : 0) * 31 + duration) * 31 + amazonDuration;
        }
    }
}
