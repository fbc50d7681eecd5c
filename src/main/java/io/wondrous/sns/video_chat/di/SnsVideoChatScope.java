/*
 * Dagger scope annotation, kept at runtime, marking bindings held once per video chat subcomponent
 * instance.
 */
package io.wondrous.sns.video_chat.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SnsVideoChatScope {
}
