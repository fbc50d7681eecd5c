package io.wondrous.sns.di;

import androidx.annotation.NonNull;

/**
 * Fills the injected members of one kind of object, usually from the library's component.
 */
public interface SnsInjector<T> extends Injector<T> {

    @Override
    void inject(@NonNull T instance);
}
