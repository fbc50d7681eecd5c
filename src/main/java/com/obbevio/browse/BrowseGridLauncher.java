package com.obbevio.browse;

import androidx.recyclerview.widget.x0_2;

public final class BrowseGridLauncher {

    public final BrowseGridFragment fragment;

    public BrowseGridLauncher(BrowseGridFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The start user id and the "browse" string are set on the builder before the activity starts.
     */
    public final void launch(String startUserId) {
        x0_2 intentBuilder = new x0_2(fragment.requireActivity(), fragment.snsAppSpecifics);
        intentBuilder.i(startUserId);
        intentBuilder.L("browse");
        fragment.startActivity(intentBuilder.F());
    }
}
