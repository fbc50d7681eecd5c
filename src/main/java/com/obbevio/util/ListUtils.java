package com.obbevio.util;

import androidx.annotation.Nullable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * List helpers.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /**
     * A view of a list as consecutive pages of pageSize items; the last page holds the rest. With
     * a filler, the last page is filled up to pageSize with it. For example, 20 items in pages of
     * 8 give pages of 8, 8 and 4.
     */
    public static final class Partition<T> extends AbstractList<List<T>> {
        public final List<T> list;
        public final int pageSize;
        @Nullable
        public final T filler;

        public Partition(List<T> list, int pageSize, @Nullable T filler) {
            if (pageSize <= 0) {
                throw new IllegalArgumentException("pageSize must be positive: " + pageSize);
            }
            this.list = list;
            this.pageSize = pageSize;
            this.filler = filler;
        }

        @Override
        public List<T> get(int index) {
            int start = index * pageSize;
            if (index < 0 || start >= list.size()) {
                throw new IndexOutOfBoundsException("page " + index + " of " + size());
            }
            int end = Math.min(start + pageSize, list.size());
            List<T> page = new ArrayList<>(list.subList(start, end));
            while (filler != null && page.size() < pageSize) {
                page.add(filler);
            }
            return page;
        }

        @Override
        public int size() {
            return (list.size() + pageSize - 1) / pageSize;
        }
    }
}
