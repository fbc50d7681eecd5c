/*
 * Empty Dagger module, so the video chat subcomponent declares no bindings of its own.
 */
package io.wondrous.sns.video_chat.di;

import dagger.Module;

@Module
public abstract class SnsVideoChatModule {
}
