/*
 * Opens the MeetMe direct-message dialog; its analytics events use the prefix
 * meetme.game.female_direct_message_dialog.
 */
package com.obbevio.meetme.game.dialog;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.obbevio.R;

public class MeetmeDirectMessageDialog extends MeetmeMessageDialog {

    public MeetmeDirectMessageDialog() {
        super("meetme.game.female_direct_message_dialog");
    }

    /**
     * Needs an attached fragment, because the fragment's context supplies the strings. The body
     * formats the recipient's name into a resource string, and the dialog opens full screen and
     * untitled in the fragment's child fragment manager, with no tag.
     */
    public static void showDirectMessage(Fragment fragment, String photoUrl, String userId,
            String directedAtName) {
        Context context = fragment.getContext();

        MeetmeDirectMessageDialog dialog = new MeetmeDirectMessageDialog();
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MeetmeMatchFullscreenDialog);

        Resources res = context.getResources();

        dialog.setArguments(createArguments(photoUrl, userId,
                res.getString(R.string.meetme_female_direct_message_title),
                res.getString(R.string.meetme_female_direct_message_body, directedAtName)));

        dialog.show(fragment.getChildFragmentManager(), null);
    }

}
