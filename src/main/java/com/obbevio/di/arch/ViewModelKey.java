/*
 * Dagger map-key annotation for provider methods. Its class value becomes the key of a class-keyed
 * multibound map.
 */
package com.obbevio.di.arch;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SuppressWarnings("WeakerAccess")
@MapKey
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ViewModelKey {
    Class<?> value();
}
