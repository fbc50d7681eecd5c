package com.obbevio.sns.oauth;

import dagger.internal.Factory;

public final class TaggedTmgApiProdConfig_Factory implements Factory<TaggedTmgApiProdConfig> {

    @Override
    public TaggedTmgApiProdConfig get() {
        return new TaggedTmgApiProdConfig();
    }

    /**
     * The holder class defers creating the shared factory until INSTANCE is first read.
     */
    public static final class InstanceHolder {

        public static final TaggedTmgApiProdConfig_Factory INSTANCE = new TaggedTmgApiProdConfig_Factory();
    }
}
