/*
 * A DiffUtil callback over two UserItem lists. Rows count as the same entry when their users share
 * an objectId. Their contents count as unchanged when the two user objects are equal.
 */
package io.wondrous.sns.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class UserItemDiffCallback extends DiffUtil.Callback {

    public List<UserItem> oldItems;
    public List<UserItem> newItems;

    public UserItemDiffCallback(@NonNull List<UserItem> oldItems, @NonNull List<UserItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        UserItem oldItem = oldItems.get(oldItemPosition);
        UserItem newItem = newItems.get(newItemPosition);
        // Identity is the user's objectId, so an entry whose user object was replaced but keeps
        // the same id is treated as moved or updated, not removed and inserted.
        return oldItem.user.getObjectId().equals(newItem.user.getObjectId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        UserItem oldItem = oldItems.get(oldItemPosition);
        UserItem newItem = newItems.get(newItemPosition);
        // DiffUtil only asks this for pairs that areItemsTheSame accepted, and a false result
        // makes it dispatch a change for that row.
        return oldItem.user.equals(newItem.user);
    }
}
