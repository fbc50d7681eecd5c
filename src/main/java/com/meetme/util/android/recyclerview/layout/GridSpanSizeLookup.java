package com.meetme.util.android.recyclerview.layout;

import spans.SpanSizeProvider;

/**
 * An adapter that tells how many grid columns the item at a position fills.
 */
public interface GridSpanSizeLookup extends SpanSizeProvider {

    @Override
    int getSpanSize(int position);
}
