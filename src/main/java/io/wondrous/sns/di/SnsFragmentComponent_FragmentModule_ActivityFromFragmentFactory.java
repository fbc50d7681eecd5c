/*
 * Dagger factory whose get call throws a NullPointerException rather than producing a value.
 */
package io.wondrous.sns.di;

import dagger.internal.Factory;

public final class SnsFragmentComponent_FragmentModule_ActivityFromFragmentFactory implements Factory {
    @Override
    public Object get() {
        throw new NullPointerException();
    }

}
