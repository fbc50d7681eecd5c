package io.wondrous.sns.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meetme.util.Strings;

import io.wondrous.sns.data.model.feed.SnsSearchFilters;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A paginated collection of type {@link T}. This is a simple wrapper around some result and
 * contains the value of 'more', 'score', and also the key used for the list of results.
 */
public class PaginatedCollection<T> {
    @NonNull
    public final List<T> items = new ArrayList<>();
    public boolean hasMore;
    /** The score to be used for loading 'more' items in a Paginated collection */
    @Nullable
    public String score;
    @Nullable
    public String listKey;

    /**
     * The search filters parsed from the result using {@link SnsSearchFilters#create(Map)}
     */
    @Nullable
    public SnsSearchFilters searchFilters;

    @SuppressWarnings("unchecked")
    public PaginatedCollection(Map<String, Object> result, @Nullable String listKey) {
        this.listKey = listKey;
        Object moreObj = result.get("more");
        // hasMore stays false when "more" is missing or is not a Boolean.
        if (moreObj instanceof Boolean) {
            hasMore = (Boolean) moreObj;
        }
        // No more items to fetch, so the score is null
        if (hasMore) {
            Object scoreObj = result.get("score");
            if (scoreObj instanceof String) {
                score = (String) scoreObj;
            }
        } else {
            score = null;
        }

        searchFilters = SnsSearchFilters.create(result);

        // A null or empty list key leaves items empty.
        if (!Strings.isEmpty(this.listKey)) {
            Object items = result.get(this.listKey);
            if (items instanceof List) {
                // The list elements are not checked against T. A wrong element type shows up only
                // when an item is read.
                this.items.addAll((List<T>) items);
            }
        }
    }

    /**
     * Items are appended, and the paging state is taken from the other collection. searchFilters
     * keeps this collection's value.
     */
    public void mergeFrom(PaginatedCollection<T> other) {
        hasMore = other.hasMore;
        score = hasMore ? other.score : null;
        listKey = other.listKey;
        items.addAll(other.items);
    }

    @Nullable
    public SnsSearchFilters getSearchFilters() {
        return searchFilters;
    }
}
