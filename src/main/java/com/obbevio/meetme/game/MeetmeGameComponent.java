/*
 * Declares a Dagger subcomponent whose four inject methods fill the @Inject fields of the game's
 * direct-message dialog, its yes, no and undo button bar, and two super-like dialogs.
 */
package com.obbevio.meetme.game;

import com.obbevio.meetme.game.buttons.superlike.dialog.MeetmeBundlePackDialogFragment;
import com.obbevio.meetme.game.buttons.superlike.dialog.MeetmeSuperLikeGetMoreDialogFragment;
import com.obbevio.meetme.game.buttons.undo.MeetmeGameButtonsUndoFragment;
import com.obbevio.meetme.game.dialog.MeetmeDirectMessageDialog;

import dagger.Subcomponent;

/**
 * Injects the Meet Me game's buttons and dialogs.
 */
@Subcomponent
public interface MeetmeGameComponent {

    void inject(MeetmeDirectMessageDialog dialog);

    /**
     * MeetmeGameFragment places this button bar as its child in buttonsContainer.
     */
    void inject(MeetmeGameButtonsUndoFragment fragment);

    void inject(MeetmeBundlePackDialogFragment dialog);

    void inject(MeetmeSuperLikeGetMoreDialogFragment dialog);
}
