/*
 * Binds BattleChallengerProfile items to challenger rows in a RecyclerView list.
 * onCreateViewHolder inflates a row and wires its accept, reject and row clicks; accept and reject
 * find their item by position when clicked. onBindViewHolder fills the name, hashtag, photo, win
 * count, optional round duration, badges and last-row padding from the profile. showDuration is a
 * mutable flag read on every bind, so a change shows only on rows bound after it.
 */
package io.wondrous.sns.battles.challenges;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meetme.util.android.ViewVisibilityUtils;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.ImageOptions;
import io.wondrous.sns.ImageOptionsBuilder;
import io.wondrous.sns.battles.BattlesDurationFormatter;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.battles.BattleChallengerProfile;
import io.wondrous.sns.util.Users;

import j$.util.Objects;

import app.recycler.ItemListAdapter;

import sns.common.ui.R;
import sns.vip.utils.SnsBadgeTierUtils;

public final class BattlesChallengesAdapter extends ItemListAdapter<BattleChallengerProfile, BattlesChallengesViewHolder> {

    public final ImageLoader imageLoader;

    public ChallengeListener challengeListener;

    public final ImageOptions imageOptions;

    public final boolean addBottomPadding;
    public final boolean hideAcceptButton;
    public boolean showDuration;

    /**
     * addBottomPadding is unboxed into a boolean field, so passing null throws
     * NullPointerException here.
     */
    public BattlesChallengesAdapter(ImageLoader imageLoader, ChallengeListener challengeListener, Boolean addBottomPadding, boolean hideAcceptButton) {
        super();
        ImageOptions defaultOptions = ImageOptions.DEFAULT;
        // Copies the default image options and replaces only the placeholder drawable; every bind
        // shares the resulting options.
        ImageOptionsBuilder builder = new ImageOptionsBuilder(defaultOptions);
        builder.placeholder = R.drawable.sns_ic_default_profile_50;
        this.imageOptions = new ImageOptions(builder);
        this.challengeListener = challengeListener;
        this.imageLoader = imageLoader;
        this.addBottomPadding = addBottomPadding;
        this.hideAcceptButton = hideAcceptButton;
    }

    @Override
    public final BattlesChallengesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(sns.core.R.layout.sns_battles_challenger_list_item, parent, false);

        BattlesChallengesViewHolder holder = new BattlesChallengesViewHolder(view);
        // With hideAcceptButton set, the accept view is hidden and gets no listener, leaving only
        // the reject and row clicks.
        if (hideAcceptButton) {
            holder.getAcceptChallenge().setVisibility(View.GONE);
        } else {
            holder.getAcceptChallenge().setOnClickListener(new ChallengerClickListener(this, holder, 0));
        }
        holder.getRejectChallenge().setOnClickListener(new ChallengerClickListener(this, holder, 1));

        // The row click captures the listener held at creation time, while accept and reject read
        // challengeListener when clicked; requireNonNull makes a null listener fail here rather
        // than on the first row tap.
        ChallengeListener listener = challengeListener;
        Objects.requireNonNull(listener);
        view.setOnClickListener(new ChallengeClickDispatcher(listener, 3));

        return holder;
    }

    @Override
    public final void onBindViewHolder(BattlesChallengesViewHolder holder, int position) {
        Resources resources = holder.itemView.getResources();
        BattleChallengerProfile challengerProfile = getItem(position);
        SnsUserDetails userDetails = challengerProfile.getMiniProfile().getUserDetails();
        holder.getName().setText(userDetails.getFullName());
        holder.getTag().setText(resources.getString(sns.battles.res.R.string.sns_battle_hashtag, challengerProfile.getTag().getDisplayName()));

        final String profilePicUrl = userDetails.getProfilePicSquare();
        Users.loadProfilePhoto(profilePicUrl, imageLoader, holder.getPhoto(), imageOptions);

        // The win count shows only when it is positive; the else branch hides the view so a
        // recycled holder doesn't keep an earlier row's count.
        if (challengerProfile.getWins() > 0) {
            holder.getWinStreak().setText(resources.getString(sns.battles.res.R.string.sns_battles_wins, challengerProfile.getWins()));
            holder.getWinStreak().setVisibility(View.VISIBLE);
        } else {
            holder.getWinStreak().setVisibility(View.GONE);
        }

        TextView durationText = holder.getDuration();
        if (showDuration) {
            durationText.setSelected(true);
            durationText.setVisibility(View.VISIBLE);
            BattlesDurationFormatter formatter = BattlesDurationFormatter.INSTANCE;
            Context ctx = holder.itemView.getContext();
            durationText.setText(formatter.format(ctx, challengerProfile.getRoundDurationSeconds()));
        } else {
            durationText.setVisibility(View.GONE);
        }

        // Only the last row gets 80 pixels of bottom padding. With five items, position 4 is
        // padded and positions 0 to 3 are reset to zero, which undoes padding left on a recycled
        // holder. Left, top and right padding are set to zero in both cases.
        if (addBottomPadding) {
            int listSize = getItemCount();

            if (position == listSize - 1) {
                holder.getChallengerContainer().setPadding(0, 0, 0, 80);
            } else {
                holder.getChallengerContainer().setPadding(0, 0, 0, 0);
            }
        }

        // Top streamer and top gifter badges
        ViewVisibilityUtils.setVisible(userDetails.isTopStreamer(), holder.getTopStreamerBadge());
        ViewVisibilityUtils.setVisible(userDetails.isTopGifter(), holder.getTopGifterBadge());
        // The gifter icon is picked from the user's badge tier and set only when the badge is
        // visible.
        if (userDetails.isTopGifter()) {
            holder.getTopGifterBadge().setImageResource(SnsBadgeTierUtils.getTopGifterBadgeIcon(userDetails.getBadgeTier()));
        }
    }
}
