/*
 * Routes values emitted by reactive streams to one of three static handlers on a top-friend
 * profile fragment, chosen by the kind fixed at construction. Each value is cast to the type its
 * handler expects, so an instance must only be subscribed to a stream of that type.
 */
package com.obbevio.sns.profile.friends;

import com.obbevio.api.v1.model.Friend;

import kotlin.Unit;

import io.reactivex.functions.Consumer;

public final class ProfileTopFriendConsumer implements Consumer {
    // Selects which fragment handler receives the emitted value
    public final int kind;
    public final ProfileTopFriendModuleFragment fragment;

    public ProfileTopFriendConsumer(ProfileTopFriendModuleFragment profileTopFriendModuleFragment, int i) {
        this.kind = i;
        this.fragment = profileTopFriendModuleFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        ProfileTopFriendModuleFragment profileTopFriendModuleFragment = this.fragment;
        // Kind 0 expects a Friend and kind 1 a Unit; any other kind falls through to the second
        // Unit handler.
        switch (i) {
            case 0:
                ProfileTopFriendModuleFragment.onFriendEmitted(profileTopFriendModuleFragment, (Friend) obj);
                return;
            case 1:
                ProfileTopFriendModuleFragment.onUnitEmitted(profileTopFriendModuleFragment, (Unit) obj);
                return;
            default:
                ProfileTopFriendModuleFragment.onOtherUnitEmitted(profileTopFriendModuleFragment, (Unit) obj);
                return;
        }
    }
}
