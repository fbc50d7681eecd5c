package io.wondrous.sns.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * One page of items and the score that loads the page after it.
 */
public class ScoredCollection<T> {

    @NonNull
    public final List<T> items;

    @Nullable
    public final String score;

    public ScoredCollection(@NonNull List<T> items, @Nullable String score) {
        this.items = items;
        this.score = score;
    }
}
