/*
 * Dagger members injector for VideoCallFragment; Dagger calls injectMembers to set the fragment's
 * injected members.
 */
package io.wondrous.sns.videocalling;

import dagger.MembersInjector;

public final class VideoCallFragment_MembersInjector implements MembersInjector<VideoCallFragment> {
    @Override // dagger.MembersInjector
    public void injectMembers(VideoCallFragment videoCallFragment) {
        throw null;
    }
}
