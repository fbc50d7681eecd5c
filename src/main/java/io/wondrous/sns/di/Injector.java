package io.wondrous.sns.di;

public interface Injector<T> {

    void inject(T target);

}
