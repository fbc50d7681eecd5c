package com.obbevio.api.v1.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the OkHttpClient that the image loaders are given.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpClient {
}
