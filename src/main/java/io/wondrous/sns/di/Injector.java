package io.wondrous.sns.di;

public interface Injector {

    /**
     * Takes any Object, so the compiler checks nothing about the target's type. Each
     * implementation decides what it accepts.
     */
    void inject(Object target);

}
