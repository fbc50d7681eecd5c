/*
 * Dagger Factory that constructs a new TaggedOauthProdConfig on each get(); InstanceHolder keeps a
 * single shared factory instance.
 */
package com.obbevio.sns.oauth;

import dagger.internal.Factory;

public final class TaggedOauthProdConfig_Factory implements Factory<TaggedOauthProdConfig> {

    @Override
    public TaggedOauthProdConfig get() {
        return new TaggedOauthProdConfig();
    }

    public static final class InstanceHolder {

        public static final TaggedOauthProdConfig_Factory INSTANCE = new TaggedOauthProdConfig_Factory();
    }
}
