/*
 * Sorts SnsVideoGuestBroadcast items through a raw Comparator by their createdAt time in
 * milliseconds. Items of other types fail the cast.
 */
package io.wondrous.sns.data.comparator;

import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;

import java.util.Comparator;

public class GuestTimestampComparator implements Comparator {

    // Orders guest broadcasts by creation time, newest first
    @Override
    public int compare(Object o1, Object o2) {
        SnsVideoGuestBroadcast g1 = (SnsVideoGuestBroadcast) o1;
        SnsVideoGuestBroadcast g2 = (SnsVideoGuestBroadcast) o2;
        long t1 = g1.getCreatedAt().getTime();
        long t2 = g2.getCreatedAt().getTime();
        // Larger times sort first. For example, t1=2000 and t2=1000 return -1, placing g1 ahead.
        // Comparing instead of subtracting avoids long-to-int overflow.
        return t2 < t1 ? -1 : t2 == t1 ? 0 : 1;
    }
}
