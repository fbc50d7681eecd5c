/*
 * Binds one leaderboard row. The constructor sets the click listeners and colours once per holder,
 * and bind fills in each item along with its rank or trophy. The listeners fetch the holder's
 * current item when clicked, so a recycled holder acts on the item it now shows. They do nothing
 * while no item is bound.
 */
package io.wondrous.sns.leaderboard.fragment;

import android.text.TextUtils;
import android.view.View;

import com.meetme.util.android.recyclerview.RecyclerViewHolder;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsLeaderboardsUserDetails;
import io.wondrous.sns.leaderboard.LeaderboardType;
import io.wondrous.sns.leaderboard.views.LeaderboardAdapterItem;

public class LeaderboardViewHolder extends RecyclerViewHolder<SnsLeaderboardsUserDetails, View> {

    public final LeaderboardAdapterItem adapterItem;
    public final SnsImageLoader imageLoader;
    public final String currentUserId;

    public LeaderboardViewHolder(LeaderboardType type, View itemView, SnsImageLoader imageLoader, LeaderboardActionsCallback callback, String currentUserId) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            final SnsLeaderboardsUserDetails details = getItem();
            if (details != null) {
                callback.onUserClicked(details);
            }
        });

        this.imageLoader = imageLoader;
        adapterItem = itemView.findViewById(R.id.snsLeaderboardAdapterItem);

        adapterItem.setColors(type.getPrimaryColor(), type.getSecondaryColor());

        adapterItem.setFollowClickListener(v -> {
            final SnsLeaderboardsUserDetails details = getItem();
            if (details != null) {
                if (details.isFollowing()) {
                    callback.onUnfollowClicked(details);
                } else {
                    callback.onFollowClicked(details);
                }
            }
        });

        this.currentUserId = currentUserId;
    }

    @Override
    public void bind(SnsLeaderboardsUserDetails data, int position) {
        super.bind(data, position);
        // The follow button is disabled on the current user's own row. Ids are compared with
        // TextUtils.equals, so two nulls also match.
        final boolean isMe = TextUtils.equals(data.getUserDetails().getUser().getObjectId(), currentUserId);

        adapterItem.setFollowEnabled(!isMe);

        adapterItem.bind(imageLoader, data);

        // The first two rows get trophies and the rest are numbered from position + 2. Position 0
        // shows silver and position 1 shows bronze, while position 2 shows rank 4 and position 5
        // shows rank 7. Numbering in this list therefore starts at 4.
        if (position == 0) {
            adapterItem.showSilverTrophy();
        } else if (position == 1) {
            adapterItem.showBronzeTrophy();
        } else {
            adapterItem.setRank(position + 2);
        }
    }
}
