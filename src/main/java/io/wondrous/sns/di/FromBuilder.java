package io.wondrous.sns.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks a binding whose value the host passes in through a component builder, apart from the
 * library's own binding of the same type.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface FromBuilder {

    /**
     * Tells apart two bindings of the same type passed in through one builder.
     */
    String value() default "";
}
