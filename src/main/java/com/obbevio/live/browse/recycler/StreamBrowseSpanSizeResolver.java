package com.obbevio.live.browse.recycler;

import androidx.recyclerview.widget.GridLayoutManager;

import com.obbevio.live.browse.StreamBrowseModel;

/**
 * Span sizes of the two-column live browse grid: the model's first large cards take the full
 * width, every later card one column.
 */
public class StreamBrowseSpanSizeResolver extends GridLayoutManager.SpanSizeLookup {
    public final StreamBrowseModel model;

    public StreamBrowseSpanSizeResolver(StreamBrowseModel model) {
        this.model = model;
    }

    @Override
    public int getSpanSize(int position) {
        return position < model.largeCardsCount() ? 2 : 1;
    }
}
