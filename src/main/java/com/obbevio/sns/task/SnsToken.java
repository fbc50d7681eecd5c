package com.obbevio.sns.task;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the task that fetches the live-video library's session token.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface SnsToken {
}
