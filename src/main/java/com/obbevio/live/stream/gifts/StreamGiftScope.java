package com.obbevio.live.stream.gifts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of the stream gifts component; javax.inject scopes need RUNTIME retention.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface StreamGiftScope {
}
