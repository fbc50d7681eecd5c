package com.obbevio.meetme.game.dialog;

import androidx.annotation.StringRes;

/**
 * One preset-message button of a MeetmeMessageDialog: the text it shows and sends, and the
 * analytics event logged when it is clicked.
 */
public class MeetmeMessageDialogOption {
    @StringRes
    public final int messageResId;

    public final String eventName;

    public MeetmeMessageDialogOption(@StringRes int messageResId, String eventName) {
        this.messageResId = messageResId;
        this.eventName = eventName;
    }
}
