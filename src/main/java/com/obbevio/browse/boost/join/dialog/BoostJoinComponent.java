package com.obbevio.browse.boost.join.dialog;

import dagger.Subcomponent;

/**
 * Injects the boost purchase dialog.
 */
@Subcomponent
public interface BoostJoinComponent {

    void inject(BoostJoinDialogFragment fragment);
}
