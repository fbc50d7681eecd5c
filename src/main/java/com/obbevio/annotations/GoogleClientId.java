/*
 * A javax.inject qualifier, kept at runtime, that marks the GoogleClientId binding.
 */
package com.obbevio.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface GoogleClientId {
}
