package com.obbevio.friends.regular.item;

import androidx.fragment.app.FragmentManager;

/**
 * The fragment manager that a friend row shows its remove-friend confirmation dialog in.
 */
public class RemoveFriendConfirmation {
    public final FragmentManager fragmentManager;

    public RemoveFriendConfirmation(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
