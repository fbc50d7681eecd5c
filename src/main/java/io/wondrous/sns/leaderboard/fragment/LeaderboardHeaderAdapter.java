/*
 * Wraps one inflated header view, which shows a single leaderboard user, as a section of a merge
 * adapter. The constructor wires click listeners that read the user field at click time, so they
 * act on whichever user bindUser set last. bindUser also disables following when that user is the
 * current user. updateFollowed and updateFollowedAll refresh the header's follow display only when
 * a change concerns the bound user.
 */
package io.wondrous.sns.leaderboard.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meetme.util.android.recyclerview.merge.RecyclerViewAdapter;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsLeaderboardsUserDetails;
import io.wondrous.sns.leaderboard.LeaderboardType;
import io.wondrous.sns.leaderboard.views.LeaderboardHeaderView;

import java.util.List;

public class LeaderboardHeaderAdapter extends RecyclerViewAdapter {

    public final SnsImageLoader imageLoader;
    public final LeaderboardHeaderView headerView;
    public final String currentUserId;
    public SnsLeaderboardsUserDetails user;

    public LeaderboardHeaderAdapter(LeaderboardType type, SnsImageLoader imageLoader, @NonNull View view, LeaderboardActionsCallback callback, String currentUserId) {
        super(view, 0);
        this.imageLoader = imageLoader;
        // user is read when the click happens, so a click before bindUser passes null to
        // onUserClicked.
        view.setOnClickListener((v) -> {
            callback.onUserClicked(user);
        });

        headerView = view.findViewById(R.id.snsLeaderboardHeaderView);

        headerView.setColors(type.getPrimaryColor(), type.getSecondaryColor());
        // The choice between unfollow and follow comes from the bound user's isFollowing value at
        // click time. user is dereferenced without a check, so bindUser has to have run first.
        headerView.setFollowClickListener(v -> {
            if (user.isFollowing()) {
                callback.onUnfollowClicked(user);
            } else {
                callback.onFollowClicked(user);
            }

        });
        this.currentUserId = currentUserId;
    }

    public SnsLeaderboardsUserDetails getUser() {
        return user;
    }

    public void bindUser(SnsLeaderboardsUserDetails user) {
        this.user = user;
        // isMe uses TextUtils.equals, so a null object id with a null currentUserId also counts as
        // the current user and disables following.
        final boolean isMe = TextUtils.equals(user.getUserDetails().getUser().getObjectId(), currentUserId);

        headerView.setFollowEnabled(!isMe);
        headerView.bind(imageLoader, user);
    }

    public void updateFollowed(SnsLeaderboardsUserDetails follow) {
        // With no user bound there is no header state to compare against or change.
        if (user == null) {
            return;
        }
        // Only the header view's follow display changes here, and the user field is left
        // untouched.
        if (TextUtils.equals(user.getUserDetails().getUser().getObjectId(), follow.getUserDetails().getUser().getObjectId())) {
            headerView.setFollowed(follow.isFollowing());
        }
    }

    public void updateFollowedAll(List<SnsLeaderboardsUserDetails> following) {
        for (SnsLeaderboardsUserDetails follow : following) {
            updateFollowed(follow);
        }
    }

    /**
     * The layout comes from the board type and is inflated without being attached to parent. It
     * has to contain snsLeaderboardHeaderView, because the constructor looks that view up and uses
     * it straight away.
     */
    public static LeaderboardHeaderAdapter create(LeaderboardType type, ViewGroup parent, SnsImageLoader imageLoader, LeaderboardActionsCallback callback, String currentUserId) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(type.getHeaderLayoutId(), parent, false);

        return new LeaderboardHeaderAdapter(type, imageLoader, view, callback, currentUserId);
    }

}
