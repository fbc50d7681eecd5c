/*
 * Binds one live-broadcast tile: profile photo, name, optional age, battle badge, and either a
 * live indicator or a viewer count. Which of these show depends on the tile config and on the
 * item's game-mode metadata. A null item, such as the placeholder tiles the fragment seeds, binds
 * nothing. An item without user details has its text and photo cleared. A tap anywhere on the tile
 * goes to a MarqueeClickListener in mode 1.
 */
package io.wondrous.sns.marquee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.meetme.util.android.ViewVisibilityUtils;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.model.Profiles;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.ui.views.SnsViewersCountView;
import io.wondrous.sns.util.LongNumberFormatterKt;

import java.util.Objects;

import app.recycler.ItemViewHolder;
import sns.core.R;

public final class MarqueeViewHolder extends ItemViewHolder<VideoItem> {

    public static final int DEFAULT_VIEW_TYPE = 0;

    public final MarqueeOwner clickListener;
    public final SnsImageLoader imageLoader;

    public final TextView liveIndicator;
    public final SnsViewersCountView viewersCount;
    public final ImageView profilePhoto;
    public final TextView profileName;
    public final TextView profileAge;
    public final View battleIndicator;
    public final MarqueeTileConfig tileConfig;

    public MarqueeViewHolder(View itemView, SnsImageLoader imageLoader, MarqueeOwner clickListener, MarqueeTileConfig tileConfig) {
        super(itemView);

        // The image loader and the click owner are required. tileConfig is stored without a null
        // check but is read on every bind.
        this.clickListener = Objects.requireNonNull(clickListener);
        this.imageLoader = Objects.requireNonNull(imageLoader);

        CardView tileCard = itemView.findViewById(R.id.live_marquee_tile);
        liveIndicator = itemView.findViewById(R.id.live_indicator);
        viewersCount = itemView.findViewById(R.id.stream_views);
        profilePhoto = itemView.findViewById(R.id.profile_photo);
        profileName = itemView.findViewById(R.id.profile_name);
        profileAge = itemView.findViewById(R.id.profile_age);
        battleIndicator = itemView.findViewById(R.id.battle_indicator);
        this.tileConfig = tileConfig;

        itemView.setOnClickListener(
                new MarqueeClickListener(this, 1)
        );
    }

    @Override
    public void bind(@Nullable VideoItem item, int position) {
        super.bind(item, position);
        // Holders are recycled, so a null item leaves every view exactly as the previous bind set
        // it.
        if (item == null) {
            return;
        }

        final SnsUserDetails userDetails;
        // User details count only when the video exists, reports its data as available and has
        // details; otherwise the tile is treated as having no user.
        if (item.video != null && item.video.isDataAvailable() && item.video.getUserDetails() != null) {
            userDetails = item.video.getUserDetails();
        } else {
            userDetails = null;
        }

        // The name is hidden when any game mode is both enabled in the config and active on the
        // item, for example next date enabled with isNextDateGame true. It is set before the
        // user-details check, so it applies in both branches.
        boolean showName = !((tileConfig.nextDateEnabled && item.metadata.isNextDateGame)
                || (tileConfig.blindDateEnabled && item.metadata.isBlindDateModeActivated)
                || (tileConfig.nextGuestEnabled && item.metadata.isNextGuest));
        ViewVisibilityUtils.setVisible(showName, profileName);

        if (userDetails != null) {
            imageLoader.loadImage(userDetails.getProfilePicSquare(), profilePhoto);
            profileName.setText(Profiles.formatFirstName(userDetails.getFirstName()));

            // With the age option off, profileAge is neither shown nor hidden here, so it keeps
            // the visibility the layout or an earlier bind gave it.
            if (tileConfig.streamerAgeEnabled) {
                Integer age = userDetails.getAge();
                if (age == null) {
                    profileAge.setVisibility(View.GONE);
                } else {
                    profileAge.setText(
                        profileAge.getContext().getString(R.string.sns_live_feed_age, userDetails.getAge())
                    );
                    profileAge.setVisibility(View.VISIBLE);
                }
            }

            ViewVisibilityUtils.setVisible(tileConfig.showBattles && item.metadata.isBattle, battleIndicator);

            if (tileConfig.showViewCount) {
                liveIndicator.setVisibility(View.GONE);
                viewersCount.setVisibility(View.VISIBLE);

                int totalViewers = item.video.getTotalViewers();

                SnsViewersCountView viewCountView = this.viewersCount;
                // A missing or disabled count view ends bind early, after the live indicator has
                // already been hidden.
                if (viewCountView == null || !viewCountView.isEnabled()) {
                    return;
                }

                // Counts above zero are shortened by toSuffix; a count of zero hides the count
                // view.
                if (totalViewers > 0) {
                    viewCountView.setViewerCount(LongNumberFormatterKt.toSuffix(totalViewers, viewCountView.getContext()));
                    viewCountView.setVisibility(View.VISIBLE);
                } else {
                    viewCountView.setVisibility(View.GONE);
                }
            } else {
                liveIndicator.setVisibility(View.VISIBLE);
                viewersCount.setVisibility(View.GONE);
            }
        } else {
            // Without user details the photo and texts are cleared, so a recycled holder does not
            // show the previous streamer.
            profilePhoto.setImageDrawable(null);
            profileName.setText(null);
            profileAge.setText(null);
            // liveIndicator keeps its state in this branch.
            ViewVisibilityUtils.setVisible(false, battleIndicator, viewersCount);
        }
    }
}
