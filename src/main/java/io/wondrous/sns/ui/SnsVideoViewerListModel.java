package io.wondrous.sns.ui;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import io.wondrous.sns.data.model.TopGifter;
import io.wondrous.sns.data.model.ViewerListModel;

/**
 * The rows a fans list shows, gathered page by page: the first page's top gifters come first,
 * then the viewers of each page in the order the pages arrived.
 */
public class SnsVideoViewerListModel {

    private final List<TopGifter> topGifters = new ArrayList<>();

    private final List<TopGifter> items = new ArrayList<>();

    @Nullable
    private String searchQuery;

    public SnsVideoViewerListModel(ViewerListModel firstPage) {
        topGifters.addAll(firstPage.getFans());
        items.addAll(firstPage.getFans());
        items.addAll(firstPage.getObjects());
    }

    public List<TopGifter> getItems() {
        return items;
    }

    public List<TopGifter> getTopGifters() {
        return topGifters;
    }

    /**
     * Adds the viewers of the next page after the rows already held.
     */
    public void append(ViewerListModel page) {
        if (items.isEmpty()) {
            topGifters.addAll(page.getFans());
        }
        items.addAll(page.getObjects());
    }

    public void clear() {
        topGifters.clear();
        items.clear();
    }

    /**
     * The filter the list was loaded with, or null for the unfiltered list.
     */
    @Nullable
    public String getSearchQuery() {
        return searchQuery;
    }
}
