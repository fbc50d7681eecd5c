/*
 * Handles clicks in a friend-request row of a CursorAdapter list. The row, avatar, accept and
 * reject views all call back into onClick with the row's cursor. A switch on the view id either
 * opens the user, opens a live broadcast, or passes the cursor to the presenter to accept or
 * reject the request. Each action is then logged with the user id.
 */
package com.obbevio.friends.request.item;

import android.database.Cursor;
import android.view.View;

import androidx.cursoradapter.widget.CursorAdapter;

import com.obbevio.R;
import com.obbevio.adapter.cursor.AdapterCursorViewHolder;
import com.obbevio.base.interactor.UserIdLogInteractor;
import com.obbevio.model.Users;

public class FriendRequestItemViewHolder extends AdapterCursorViewHolder<View> {
    public final FriendRequestItemMvp.Presenter presenter;
    public final UserIdLogInteractor logInteractor;
    public final boolean showMessaging;

    public FriendRequestItemViewHolder(CursorAdapter adapter, View itemView,
                                       FriendRequestItemMvp.Presenter presenter,
                                       UserIdLogInteractor logInteractor,
                                       boolean showMessaging) {
        super(adapter, itemView);
        this.presenter = presenter;
        this.logInteractor = logInteractor;
        this.showMessaging = showMessaging;

        // All four views share this one listener; onClick separates them by id.
        itemView.setOnClickListener(this);
        itemView.findViewById(R.id.friendItemImage).setOnClickListener(this);
        itemView.findViewById(R.id.friendItemAccept).setOnClickListener(this);
        itemView.findViewById(R.id.friendItemReject).setOnClickListener(this);
    }

    @Override
    public void bindView(Cursor cursor) {
        super.bindView(cursor);
        presenter.bind(cursor);
    }

    @Override
    public void onClick(View v, Cursor cursor) {
        // The id is read before the switch because every branch uses it for navigation or logging.
        String userId = Users.getId(cursor);

        switch (v.getId()) {
            case R.id.friendItemImage:
                if (Users.isLive(cursor)) {
                    presenter.showBroadcasting(Users.liveBroadcastId(cursor));
                    break;
                }
                // not live: open the user like a click on the item
            default:
                // Reached by a tap on the row, by any unlisted view, and by an avatar tap on a
                // user who is not live; the showMessaging flag set at construction picks the
                // target.
                if (showMessaging) {
                    presenter.showMessaging(userId);
                } else {
                    presenter.showProfile(userId);
                }
                // Both targets log under the same "item" label.
                logInteractor.logClick(userId, "item");
                break;
            case R.id.friendItemAccept:
                // Accept and reject hand over the whole cursor rather than the id, leaving the
                // presenter to read whatever request data it needs.
                presenter.requestAccept(cursor);
                logInteractor.logClick(userId, "item.accept");
                break;
            case R.id.friendItemReject:
                presenter.requestReject(cursor);
                logInteractor.logClick(userId, "item.reject");
                break;
        }
    }
}
