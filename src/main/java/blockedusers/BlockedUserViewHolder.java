/*
 * Row view holder for the blocked-users list. bind caches the row position and live broadcast id
 * and hands the cursor to the presenter's UserItemBinder. A click on the avatar opens the live
 * broadcast when one is known; otherwise it asks to unblock. A click on the unblock button also
 * asks to unblock, and any other click opens the profile. Each unblock dialog gets an
 * UnblockDialogListener that holds a one-row copy of the clicked cursor row.
 */
package blockedusers;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.View;

import binding.UserItemBinder;

import com.obbevio.R;
import com.obbevio.model.Users;
import com.obbevio.util.CursorUtils;

import app.core.AppHelper;

import listadapter.CursorListAdapter;

import listitem.CursorViewHolder;

import textutil.StringUtils;

public final class BlockedUserViewHolder extends CursorViewHolder {
    public final AppHelper presenter;
    /**
     * Set by each bind call; empty or null means the user has no live broadcast, so an avatar
     * click leads to the unblock dialog instead.
     */
    public String liveBroadcastId;
    public final UnblockDialogLauncher dialogs;

    public BlockedUserViewHolder(CursorListAdapter adapter, View itemView, AppHelper presenter, UnblockDialogLauncher dialogs) {
        super(adapter, itemView);
        this.presenter = presenter;
        this.dialogs = dialogs;

        View unblock = itemView.findViewById(R.id.unblock);
        View InrouteProfile = itemView.findViewById(R.id.friendItemImage);
        // The item, the unblock button and the avatar all route to onItemClick, which tells them
        // apart by view id.
        itemView.setOnClickListener(this);
        unblock.setOnClickListener(this);
        InrouteProfile.setOnClickListener(this);
    }

    @Override
    public final void bind(Cursor cursor) {
        position = cursor.getPosition();
        ((UserItemBinder) presenter.viewBinder).bind(cursor);
        // Read after the binder runs so that onItemClick can decide without going back to the
        // cursor.
        liveBroadcastId = Users.liveBroadcastId(cursor);
    }

    @Override
    public final void onItemClick(View v, Cursor cursor) {
        if (v.getId() == R.id.friendItemImage) {
            if (!StringUtils.isEmpty(liveBroadcastId)) {
                ((UserItemBinder) presenter.viewBinder).broadcastLauncher.show(liveBroadcastId);
            } else {
                // The row is copied into a standalone one-row cursor so the listener reads this
                // user's id later, no matter where the shared list cursor has moved by then.
                MatrixCursor cursorss = new MatrixCursor(cursor.getColumnNames(), 1);
                cursorss.addRow(CursorUtils.rowValues(cursor));
                // The copy must be positioned on its single row before Users.getId can read it.
                cursorss.moveToFirst();

                // Click source 0 marks an avatar click; the listener's positive action is the same
                // for both sources.
                dialogs.showUnblockDialog(new UnblockDialogListener(this, cursorss, 0));
            }
        } else if (v.getId() == R.id.unblock) {
            MatrixCursor cursorss = new MatrixCursor(cursor.getColumnNames(), 1);
            cursorss.addRow(CursorUtils.rowValues(cursor));
            cursorss.moveToFirst();
            dialogs.showUnblockDialog(new UnblockDialogListener(this, cursorss, 1));
        } else {
            String userId = Users.getId(cursor);
            ((UserItemBinder) presenter.viewBinder).profileLauncher.show(userId);
        }
    }
}
