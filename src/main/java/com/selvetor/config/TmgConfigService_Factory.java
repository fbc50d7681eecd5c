/*
 * Dagger factory for TmgConfigService; get never returns, because throw null raises a
 * NullPointerException.
 */
package com.selvetor.config;

import dagger.internal.Factory;

public final class TmgConfigService_Factory implements Factory <TmgConfigService> {

    @Override
    public TmgConfigService get() {
        throw null;
    }
}
