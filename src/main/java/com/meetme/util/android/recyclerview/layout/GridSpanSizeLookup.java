package com.meetme.util.android.recyclerview.layout;

/**
 * An adapter that tells how many grid columns the item at a position fills.
 */
public interface GridSpanSizeLookup {

    int getSpanSize(int position);
}
