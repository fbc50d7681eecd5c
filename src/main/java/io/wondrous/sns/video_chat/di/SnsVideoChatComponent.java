/*
 * Dagger subcomponent, bound to the video chat scope and using SnsVideoChatModule, that injects
 * dependencies into a VideoChatFragment.
 */
package io.wondrous.sns.video_chat.di;

import dagger.Subcomponent;

import io.wondrous.sns.video_chat.main.VideoChatFragment;

@SnsVideoChatScope
@Subcomponent(modules = SnsVideoChatModule.class)
public interface SnsVideoChatComponent {
    void inject(VideoChatFragment fragment);
}
