/*
 * Member-less javax.inject scope annotation, retained at runtime for injector lookup.
 */
package com.obbevio.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentLocalScope {
}
