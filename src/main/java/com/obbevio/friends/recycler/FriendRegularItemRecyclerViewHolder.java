/*
 * Binds one friend row and turns taps and long presses into presenter calls. bindCursor copies the
 * row's id, name, top-friend flag and live broadcast id into fields, and the click, menu and
 * dialog handlers read those fields later instead of the cursor. A tap opens a live broadcast,
 * messaging or the profile. A long press opens a three-item context menu whose item ids 1 to 3 are
 * dispatched in onMenuItemClick. Every action is logged through one of the two log interactors.
 */
package com.obbevio.friends.recycler;

import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.meetme.util.Strings;
import com.obbevio.R;
import com.obbevio.base.interactor.UserIdLogInteractor;
import com.obbevio.fragment.dialog.MessageDialog;
import com.obbevio.fragment.dialog.MessageDialogListenerStub;
import com.obbevio.friends.regular.item.FriendRegularItemPresenter;
import com.obbevio.friends.regular.item.RemoveFriendConfirmation;
import com.obbevio.model.Users;
import com.obbevio.model.mapper.FriendCursorMapper;
import com.obbevio.recycler.CursorDataHolder;
import com.obbevio.recycler.viewholder.CursorViewHolderAdapterBridge;
import com.obbevio.recycler.viewholder.OnDataItemClickListener;

public class FriendRegularItemRecyclerViewHolder
        extends CursorViewHolderAdapterBridge<View, FriendRecyclerAdapter.DataItem>
        implements View.OnLongClickListener, MenuItem.OnMenuItemClickListener {

    public final FriendRegularItemPresenter presenter;
    public final RemoveFriendConfirmation removeFriendConfirmation;
    public final UserIdLogInteractor logInteractor;
    /**
     * Derived from logInteractor via fork("item"); messaging and menu actions log through it,
     * while a profile tap logs through the unforked logInteractor.
     */
    public final UserIdLogInteractor itemLogInteractor;
    public boolean showMessaging;

    /**
     * These four fields are overwritten on every bindCursor, since a holder is reused for
     * different rows; they always describe the row bound most recently.
     */
    public boolean isTop;
    public String userId;
    public String userName;
    public String liveBroadcastId;

    public FriendRegularItemRecyclerViewHolder(View itemView,
            FriendRegularItemPresenter presenter,
            RemoveFriendConfirmation removeFriendConfirmation,
            UserIdLogInteractor logInteractor,
            boolean onLongClickEnabled,
            boolean showMessaging) {
        super(itemView, new FriendRecyclerAdapter.DataItem());
        this.presenter = presenter;
        this.removeFriendConfirmation = removeFriendConfirmation;
        this.logInteractor = logInteractor;
        this.itemLogInteractor = logInteractor.fork("item");
        this.showMessaging = showMessaging;
        // The whole row and its avatar image both route to onClick, which tells them apart by view
        // id.
        itemView.setOnClickListener(this);
        itemView.findViewById(R.id.friendItemImage).setOnClickListener(this);

        // The long-press listener and the context menu are only wired when enabled, so otherwise a
        // long press does nothing here.
        if (onLongClickEnabled) {
            itemView.setOnLongClickListener(this);
            itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(
                        ContextMenu menu,
                        View v,
                        ContextMenu.ContextMenuInfo menuInfo) {
                    menu.setHeaderTitle(userName);

                    // Menu ids 1, 2 and 3 must stay in step with the cases in onMenuItemClick; an
                    // unmatched id falls through to return false.
                    menu.add(Menu.NONE, 1, Menu.NONE, R.string.message)
                            .setOnMenuItemClickListener(FriendRegularItemRecyclerViewHolder.this);
                    // The label follows the current state, for example a top friend (isTop true)
                    // is offered removeFromTop.
                    int topId = isTop ? R.string.removeFromTop : R.string.makeTop;
                    menu.add(Menu.NONE, 2, Menu.NONE, topId)
                            .setOnMenuItemClickListener(FriendRegularItemRecyclerViewHolder.this);
                    menu.add(Menu.NONE, 3, Menu.NONE, R.string.unfriend)
                            .setOnMenuItemClickListener(FriendRegularItemRecyclerViewHolder.this);
                }
            });
        }
    }

    @Override
    public void bindCursor(Cursor cursor) {
        holder.from(cursor);
        presenter.bind(cursor);
        isTop = FriendCursorMapper.isTop(cursor);
        userId = Users.getId(cursor);
        userName = Users.getName(cursor);
        liveBroadcastId = Users.liveBroadcastId(cursor);
    }

    @Override
    public void onClick(View v) {
        CursorDataHolder item = holder;
        // The external listener, if any, is notified first, and the holder's own navigation below
        // runs in every case as well.
        OnDataItemClickListener listener = clickListener;

        if (listener != null) {
            listener.onClick(v, item);
        }

        // Only an avatar tap on a live user opens the broadcast; an avatar tap with an empty
        // broadcast id falls to the same messaging-or-profile choice as a tap on the row.
        if (v.getId() == R.id.friendItemImage && !Strings.isEmpty(liveBroadcastId)) {
            presenter.showBroadcasting(liveBroadcastId);
        } else if (showMessaging) {
            presenter.showMessaging(userId);
            itemLogInteractor.logClick(userId, "item.message");
        } else {
            presenter.showProfile(userId);
            logInteractor.logClick(userId, "item");
        }
    }

    @Override
    public boolean onLongClick(View v) {
        v.showContextMenu();
        itemLogInteractor.logClick(userId, "menu");
        // Returning true consumes the long press, so the same gesture does not also deliver a
        // regular click.
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                presenter.showMessaging(userId);
                itemLogInteractor.logClick(userId, "menu.message");
                return true;
            case 2:
                // The current isTop value goes along with the id, telling the presenter which
                // state the user is leaving.
                presenter.updateTopFriendStatus(userId, isTop);
                itemLogInteractor.logClick(userId, "menu.update_top");
                return true;
            case 3:
                itemLogInteractor.logClick(userId, "menu.remove");
                // The id is captured now because the dialog answer arrives later, after this
                // holder may have been rebound to another row; the deletion then still targets the
                // user named in the dialog.
                final String removeUserId = userId;
                MessageDialogListenerStub listener = new MessageDialogListenerStub() {
                    @Override
                    public void onMessageDialogPositiveClick(
                            DialogFragment fragment,
                            Bundle args) {
                        presenter.deleteFriend(removeUserId);
                    }
                };
                new MessageDialog.Builder()
                        .setText(R.string.remove_friend_confirmation, userName)
                        .setPositiveText(R.string.remove)
                        .setNegativeText(R.string.cancel)
                        .show(removeFriendConfirmation.fragmentManager, "remove_friend", listener);
                return true;
        }

        // Unknown ids return false so other handlers can still process the menu item.
        return false;
    }
}
