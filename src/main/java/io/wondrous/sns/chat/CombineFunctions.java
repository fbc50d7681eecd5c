package io.wondrous.sns.chat;

import io.reactivex.functions.Function3;

/**
 * Three-way combine steps, one per id. Id 1: a tab is shown only when its own flag, the following
 * flag and the live flag are all on.
 */
public final class CombineFunctions implements Function3 {

    public final int id;

    public CombineFunctions(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object first, Object second, Object third) {
        switch (id) {
            case 1:
                return Boolean.TRUE.equals(first) && Boolean.TRUE.equals(second) && Boolean.TRUE.equals(third);
            default:
                throw new IllegalArgumentException("Unknown combine function " + id);
        }
    }
}
