/*
 * SnsInjector whose inject call does nothing and leaves the given instance untouched.
 */
package io.wondrous.sns.di;

import androidx.annotation.NonNull;

public class NoopSnsInjector<T> implements SnsInjector<T> {

    @Override
    public void inject(@NonNull T instance) {
        // no-op
    }
}
