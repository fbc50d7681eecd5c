/*
 * An untyped Dagger Factory whose get throws a NullPointerException and returns nothing.
 */
package com.obbevio.browse.boost.join.dialog;

import dagger.internal.Factory;

public final class BoostJoinModule_ProvideBoostJoinModelFactory implements Factory {
    @Override
    public Object get() {
        throw null;
    }
}
