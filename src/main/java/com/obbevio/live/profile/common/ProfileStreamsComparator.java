/*
 * Sorts streams first on the live flag, using TaggedUtility.compareBooleans with the arguments
 * swapped, and only on a tie by start time in descending order. PrimaryStreamsModel sorts every
 * loaded list with it.
 */
package com.obbevio.live.profile.common;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.util.TaggedUtility;

import java.util.Comparator;

/**
 * Orders live streams before replays, then the most recently started first.
 */
public class ProfileStreamsComparator implements Comparator<Stream> {

    @Override
    public int compare(Stream o1, Stream o2) {
        int result = TaggedUtility.compareBooleans(o2.isLive(), o1.isLive());

        if (result == 0) {
            long time1 = o2.startTime();
            long time2 = o1.startTime();

            // Example: o1 started at 200 and o2 at 100 gives time1 100 < time2 200, so the result
            // is -1 and o1, the later one, goes first.
            if (time1 < time2) {
                result = -1;
            } else if (time1 == time2) {
                result = 0;
            } else {
                result = 1;
            }
        }

        return result;
    }
}
