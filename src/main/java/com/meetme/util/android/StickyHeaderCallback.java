package com.meetme.util.android;

/**
 * Tells a {@link StickyHeaderDecoration} which adapter positions are headers and the section text
 * of each position.
 */
public interface StickyHeaderCallback {
    boolean isHeader(int position);

    CharSequence getSectionHeader(int position);
}
