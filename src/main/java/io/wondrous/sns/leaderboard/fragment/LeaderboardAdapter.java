/*
 * Recycler adapter for the ranked leaderboard list, which keeps each row's follow state in step
 * with follow changes. It starts with an empty list and inflates every row from one layout. Each
 * LeaderboardViewHolder receives the board type, image loader, callback and current user id passed
 * in here. updateUser and updateUsers change matching items in place and notify only those rows.
 */
package io.wondrous.sns.leaderboard.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meetme.util.android.recyclerview.BindableRecyclerAdapter;
import com.meetme.util.android.recyclerview.RecyclerViewHolder;
import com.meetme.util.android.recyclerview.RecyclerViews;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsLeaderboardsUserDetails;
import io.wondrous.sns.leaderboard.LeaderboardType;

import java.util.Collections;
import java.util.List;

public class LeaderboardAdapter extends BindableRecyclerAdapter<SnsLeaderboardsUserDetails, View, RecyclerViewHolder<SnsLeaderboardsUserDetails, View>> {

    public final LayoutInflater inflater;
    public final SnsImageLoader imageLoader;
    public final LeaderboardActionsCallback callback;
    public final String currentUserId;
    public final LeaderboardType type;

    public LeaderboardAdapter(LeaderboardType type, Context context, SnsImageLoader imageLoader, LeaderboardActionsCallback callback, String currentUserId) {
        super(Collections.<SnsLeaderboardsUserDetails>emptyList());
        this.type = type;
        inflater = LayoutInflater.from(context);
        this.imageLoader = imageLoader;
        this.callback = callback;
        this.currentUserId = currentUserId;
    }

    public void updateUser(SnsLeaderboardsUserDetails follow) {
        final int count = getItemCount();

        for (int j = 0; j < count; j++) {
            // The loop walks adapter positions j and converts each one with
            // RecyclerViews.toItemIndex to read the item. notifyItemChanged below is still given
            // the adapter position.
            final int index = RecyclerViews.toItemIndex(j, count);
            SnsLeaderboardsUserDetails item = getItem(index);

            // Matching is by user object id through TextUtils.equals, so two null ids also match.
            // There is no break, so every row with that id gets updated.
            if (TextUtils.equals(item.getUserDetails().getUser().getObjectId(), follow.getUserDetails().getUser().getObjectId())) {
                item.setFollowing(follow.isFollowing());
                notifyItemChanged(j);
            }
        }
    }

    /**
     * Each entry triggers a full scan of the rows, so the cost grows as rows times entries.
     */
    public void updateUsers(List<SnsLeaderboardsUserDetails> following) {
        for (SnsLeaderboardsUserDetails follow : following) {
            updateUser(follow);
        }
    }

    @NonNull
    @Override
    public RecyclerViewHolder<SnsLeaderboardsUserDetails, View> onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View view = inflater.inflate(R.layout.sns_leaderboard_list_item, viewGroup, false);
        return new LeaderboardViewHolder(type, view, imageLoader, callback, currentUserId);
    }
}
