/*
 * Opens the MeetMe match dialog; its analytics events use the prefix meetme.game.match_dialog.
 */
package com.obbevio.meetme.game.dialog;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.obbevio.R;

public class MeetmeMatchMessageDialog extends MeetmeMessageDialog {

    public MeetmeMatchMessageDialog() {
        super("meetme.game.match_dialog");
    }

    /**
     * Needs an attached fragment for its resources. byMale picks the him or her string, which is
     * formatted into the body, and the dialog opens full screen and untitled in the fragment's
     * child fragment manager.
     */
    public static void showMatchMessage(Fragment fragment, String photoUrl, String userId, boolean byMale) {
        Context context = fragment.getContext();

        MeetmeMatchMessageDialog dialog = new MeetmeMatchMessageDialog();
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MeetmeMatchFullscreenDialog);

        Resources res = context.getResources();

        dialog.setArguments(createArguments(photoUrl, userId,
                res.getString(R.string.meetme_match_headsup_title),
                res.getString(R.string.meetme_match_message_them,
                        byMale ? res.getString(R.string.him) : res.getString(R.string.her))));

        dialog.show(fragment.getChildFragmentManager(), null);
    }

}
