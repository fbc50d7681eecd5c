package com.obbevio.di.arch;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * A qualifier to make it easier to inject a ViewModel. For example, use:
 * <p>
 * <code>@Inject @ViewModel final MyViewModel myViewModel;</code>
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ViewModel {}
