/*
 * Sends strings emitted by reactive streams to one of two static handlers on the pets profile
 * fragment, picked by the kind given at construction. Kind 0 reaches the first handler and any
 * other value the second; a non-string emission throws ClassCastException at the cast.
 */
package com.obbevio.sns.profile.pets;

import io.reactivex.functions.Consumer;

public final class ProfilePetsStringConsumer implements Consumer {
    // Selects which fragment handler receives the emitted string
    public final int kind;
    public final ProfilePetsModuleFragment fragment;

    public ProfilePetsStringConsumer(ProfilePetsModuleFragment profilePetsModuleFragment, int i) {
        this.kind = i;
        this.fragment = profilePetsModuleFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        ProfilePetsModuleFragment profilePetsModuleFragment = this.fragment;
        switch (i) {
            case 0:
                ProfilePetsModuleFragment.onStringEmitted(profilePetsModuleFragment, (String) obj);
                return;
            default:
                ProfilePetsModuleFragment.onOtherStringEmitted(profilePetsModuleFragment, (String) obj);
                return;
        }
    }
}
