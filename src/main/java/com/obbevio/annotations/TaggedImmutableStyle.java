package com.obbevio.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.immutables.value.Value;

/**
 * The style of the app's immutable value types: an Immutable* class beside each abstract type,
 * built through a builder whose setters carry the accessors' names.
 */
@Target({ElementType.PACKAGE, ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
@Value.Style(typeImmutable = "Immutable*", init = "*")
public @interface TaggedImmutableStyle {
}
