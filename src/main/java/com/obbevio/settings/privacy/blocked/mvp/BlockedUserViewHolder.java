/*
 * Binds one blocked-user row and handles its clicks. bindView passes the row to the presenter and
 * records the user's live broadcast id. onClick then chooses by view id. Tapping the avatar opens
 * the live broadcast when there is one; otherwise it, like the unblock button, asks for
 * confirmation in a MessageDialog on the confirmation's fragment manager. A tap anywhere else on
 * the row opens the user's profile.
 */
package com.obbevio.settings.privacy.blocked.mvp;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.view.View;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.fragment.app.DialogFragment;

import com.meetme.util.Strings;
import com.obbevio.R;
import com.obbevio.adapter.cursor.AdapterCursorViewHolder;
import com.obbevio.fragment.dialog.MessageDialog;
import com.obbevio.fragment.dialog.MessageDialogListenerStub;
import com.obbevio.model.Users;
import com.obbevio.util.CursorUtils;

public class BlockedUserViewHolder extends AdapterCursorViewHolder<View> {

    public final BlockedUserMvp.Presenter presenter;
    public final UnblockUserConfirmation unblockConfirmation;
    /**
     * Refreshed on every bind because the holder is reused for different rows; the avatar click
     * reads it.
     */
    public String liveBroadcastId;

    public BlockedUserViewHolder(CursorAdapter adapter,
            View view,
            BlockedUserMvp.Presenter presenter,
            UnblockUserConfirmation unblockConfirmation
    ) {
        super(adapter, view);

        this.presenter = presenter;
        this.unblockConfirmation = unblockConfirmation;

        // The holder listens on the whole row, the unblock button and the avatar, and onClick
        // tells them apart by view id.
        view.setOnClickListener(this);
        view.findViewById(R.id.unblock).setOnClickListener(this);

        view.findViewById(R.id.friendItemImage).setOnClickListener(this);

    }

    @Override
    public void bindView(Cursor cursor) {
        super.bindView(cursor);
        presenter.bind(cursor);
        liveBroadcastId = Users.liveBroadcastId(cursor);
    }

    @Override
    public void onClick(View view, Cursor cursor) {
        switch (view.getId()) {
            case R.id.friendItemImage:
                if (!Strings.isEmpty(liveBroadcastId)) {
                    presenter.showBroadcasting(liveBroadcastId);
                    return;
                }
                // not broadcasting: falls through to the unblock confirmation
            case R.id.unblock: {
                // Single-row copy of the clicked row for the dialog callback
                final MatrixCursor rowCopy = new MatrixCursor(cursor.getColumnNames(), 1);
                rowCopy.addRow(CursorUtils.getRow(cursor));
                // Moved onto its only row so the presenter can read columns from it at once.
                rowCopy.moveToFirst();
                // Only the positive button is overridden, so cancelling the dialog sends no
                // unblock request.
                MessageDialogListenerStub listener = new MessageDialogListenerStub() {
                    @Override
                    public void onMessageDialogPositiveClick(DialogFragment fragment, Bundle bundle) {
                        presenter.requestUnblock(rowCopy);
                    }
                };
                new MessageDialog.Builder()
                        .setText(R.string.unblock_user_confirmation, new String[0])
                        .setPositiveText(R.string.unblock)
                        .setNegativeText(R.string.cancel)
                        .show(unblockConfirmation.fragmentManager, "remove_friend", listener);
                break;
            }
            default:
                // Any other id, meaning the row itself, opens the profile of the user in the
                // current row.
                presenter.showProfile(Users.getId(cursor));
                break;
        }
    }
}
