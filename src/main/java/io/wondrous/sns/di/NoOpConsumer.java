/*
 * An Injector that accepts any target and leaves it unchanged.
 */
package io.wondrous.sns.di;

public final class NoOpConsumer implements Injector {

    @Override
    public void inject(Object target) {
        // no-op
    }
}
