/*
 * Shows the delete-match confirmation dialog in the fragment's child fragment manager under the
 * tag "DIALOG_REMOVE_RECORD". The target id rides in the dialog data under "USER_ID", so whatever
 * handles the answer can tell which match to delete.
 */
package com.obbevio.meetme.matches;

import android.os.Bundle;

import com.obbevio.R;
import com.obbevio.browse.grid.item.ShowInteractor;
import com.obbevio.fragment.dialog.MessageDialog;

import outlined.support.text.helpers.TextBuilderHelper;

public class ShowRemoveMatchesItemInteractor implements ShowInteractor {

    public final MeetmeMatchesFragment fragment;

    public ShowRemoveMatchesItemInteractor(MeetmeMatchesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The position is ignored, and the plain show passes a null name into the confirmation text.
     */
    @Override
    public void show(String userId, int position) {
        show(userId);
    }

    @Override
    public void show(String userId) {
        showRemoveConfirmation(userId, null);
    }

    public void showRemoveConfirmation (String targetId, String name) {
        Bundle data = TextBuilderHelper.stringBundle("USER_ID", targetId);
        new MessageDialog.Builder()
                .setText(R.string.remove_matches_confirmation, name)
                .setPositiveText(R.string.delete_match)
                .setNegativeText(R.string.cancel)
                .setData(data)
                .show(fragment.getChildFragmentManager(), "DIALOG_REMOVE_RECORD");
    }

}
