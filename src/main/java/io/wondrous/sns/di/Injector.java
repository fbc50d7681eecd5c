package io.wondrous.sns.di;

import android.content.Context;

public interface Injector<T> {

    /**
     * The live library's component for this context, which the fragments inject themselves from.
     */
    static SnsDiComponent get(Context context) {
        return SnsLiveLookup.get(context);
    }

    void inject(T target);

}
