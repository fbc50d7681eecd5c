package com.obbevio.browse;

import androidx.annotation.StringRes;

import com.obbevio.model.preference.SearchFilter;

import java.util.Collection;
import java.util.Set;

/**
 * A multi-choice filter group: the values that can be picked, which of them are checked, the
 * dialog title and the listener told of the picked set.
 */
public class ChoiceOptions<T> {
    public final SearchFilter.Field field;

    public final T[] items;

    public final boolean[] checked;

    @StringRes
    public final int titleResId;

    public final Listener<T> listener;

    public ChoiceOptions(SearchFilter.Field field, T[] items, Collection<T> selected, @StringRes int titleResId, Listener<T> listener) {
        this.field = field;
        this.items = items;
        this.checked = new boolean[items.length];
        for (int i = 0; i < items.length; i++) {
            checked[i] = selected.contains(items[i]);
        }
        this.titleResId = titleResId;
        this.listener = listener;
    }

    public interface Listener<T> {
        void onSelectionChanged(Set<T> selection);
    }
}
