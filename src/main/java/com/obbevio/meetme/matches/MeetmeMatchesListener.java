/*
 * Routes match row gestures to two interactors: a click opens messaging for the match's userId, a
 * long click shows the removal confirmation with its userId and display name. The generic onClick
 * and onItemLongClick entry points cast their data to MeetmeItemData, so they accept only that
 * type.
 */
package com.obbevio.meetme.matches;

import android.view.View;

import com.obbevio.browse.grid.item.ShowMessagingInteractor;
import com.obbevio.meetme.base.MeetmeItemData;
import com.obbevio.recycler.viewholder.OnDataItemClickListener;
import com.obbevio.recycler.viewholder.OnDataItemLongClickListener;

public class MeetmeMatchesListener implements OnDataItemClickListener, OnDataItemLongClickListener {

    public final ShowMessagingInteractor messagingInteractor;
    public final ShowRemoveMatchesItemInteractor removeInteractor;

    public MeetmeMatchesListener(ShowMessagingInteractor messagingInteractor, ShowRemoveMatchesItemInteractor removeInteractor) {
        this.messagingInteractor = messagingInteractor;
        this.removeInteractor = removeInteractor;
    }

    public void openMessaging(MeetmeItemData holder) {
        // Only the userId goes on; other row fields are not used here.
        messagingInteractor.show(holder.userId);
    }

    public void removeMatch(MeetmeItemData data) {
        removeInteractor.showRemoveConfirmation(data.userId, data.displayName);
    }

    @Override
    public void onClick(View v, Object h) {
        openMessaging((MeetmeItemData)h);
    }

    @Override
    public void onItemLongClick(View v, Object h) {
        removeMatch((MeetmeItemData) h);
    }

}
