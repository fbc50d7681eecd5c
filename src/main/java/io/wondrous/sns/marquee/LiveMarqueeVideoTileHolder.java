/*
 * Builds and fills square tiles for a live-video marquee list. The static create method inflates
 * the tile layout, resizes it from the dp size in Config, and passes it to the constructor, which
 * looks up the child views once and installs a click handler. bind then shows one VideoItem: the
 * Config flags and the item's metadata decide which of the name, age, battle indicator, viewer
 * count and live label appear, while the photo is loaded through the SnsImageLoader. The Config
 * object is read again on every bind, so changes to its mutable showViewerCount and showBattle
 * flags reach later binds; tileSize is read only by create.
 */
package io.wondrous.sns.marquee;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.meetme.util.TextHelper;
import com.meetme.util.android.Displays;
import com.meetme.util.android.Views;
import com.meetme.util.android.recyclerview.RecyclerViewHolder;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsUserDetailsKt;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.ui.views.SnsViewersCountView;

public class LiveMarqueeVideoTileHolder extends RecyclerViewHolder<VideoItem, View> {

    /**
     * Display options shared by every tile built with the same instance; tileSize and the first
     * two flags can be changed after construction, the rest are fixed.
     */
    public static class Config {
        /**
         * Zero or less leaves the inflated layout's own size unchanged.
         */
        public int tileSize; // in dp
        public boolean showViewerCount;
        public boolean showBattle;
        public final boolean showNextDate;
        public final boolean showBlindDate;
        public final boolean showDateNight;
        public final boolean showAge;

        public Config(int tileSize, boolean showViewerCount, boolean showBattle, boolean showNextDate,
                      boolean showBlindDate, boolean showDateNight, boolean showAge) {
            this.tileSize = tileSize;
            this.showViewerCount = showViewerCount;
            this.showBattle = showBattle;
            this.showNextDate = showNextDate;
            this.showBlindDate = showBlindDate;
            this.showDateNight = showDateNight;
            this.showAge = showAge;
        }
    }

    public static LiveMarqueeVideoTileHolder create(@NonNull ViewGroup parent,
                                                    @NonNull SnsImageLoader imageLoader,
                                                    @NonNull Config config,
                                                    @Nullable LiveMarqueeAdapter.OnLiveMarqueeTileClickListener listener) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sns_live_marquee_tile, parent, false);

        // The tile size is in dp. When provided, adjust the dimensions to match.
        if (config.tileSize > 0) {
            // Both width and height get this value, so the tile is square once a size is set; if
            // the inflated width already equals it, the params are left as they are and the height
            // is not adjusted.
            int px = (int) Displays.dpToPx(parent.getContext(), config.tileSize);
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (lp.width != px) {
                lp.height = lp.width = px;
                v.setLayoutParams(lp);
            }
        }

        return new LiveMarqueeVideoTileHolder(v, imageLoader, listener, config);
    }

    @Nullable
    public final LiveMarqueeAdapter.OnLiveMarqueeTileClickListener listener;

    public final SnsImageLoader imageLoader;

    public final Config config;

    @NonNull
    public CardView tileCard;

    @NonNull
    public TextView liveIndicator;

    @NonNull
    public SnsViewersCountView viewersCountView;

    @NonNull
    public ImageView profilePhoto;

    @NonNull
    public TextView profileName;

    @NonNull
    public TextView profileAge;

    @NonNull
    public View battleIndicator;

    /**
     * imageLoader is required and throws NullPointerException when null. listener may be null, in
     * which case clicks are ignored. config is not checked.
     */
    public LiveMarqueeVideoTileHolder(@NonNull View view,
                                      @NonNull SnsImageLoader imageLoader,
                                      @Nullable LiveMarqueeAdapter.OnLiveMarqueeTileClickListener listener,
                                      @NonNull Config config) {
        super(view);

        this.listener = listener;
        if (imageLoader == null) {
            throw new NullPointerException();
        }
        this.imageLoader = imageLoader;
        tileCard = view.findViewById(R.id.live_marquee_tile);
        liveIndicator = view.findViewById(R.id.live_indicator);
        viewersCountView = view.findViewById(R.id.stream_views);
        profilePhoto = view.findViewById(R.id.profile_photo);
        profileName = view.findViewById(R.id.profile_name);
        profileAge = view.findViewById(R.id.profile_age);
        battleIndicator = view.findViewById(R.id.battle_indicator);
        this.config = config;
        // The click reads the item through getItem() when it happens, so a recycled holder reports
        // the item it holds at that moment; a null item or a null listener makes the click do
        // nothing.
        view.setOnClickListener(v -> {
            VideoItem item = getItem();
            if (item != null && this.listener != null) {
                this.listener.onMarqueeTileClick(item);
            }
        });
    }

    @Override
    public void bind(VideoItem item, int position) {
        super.bind(item, position);

        // A null item leaves every child view as the previous bind set it.
        if (item == null) {
            return;
        }

        SnsVideo video = item.video;
        // User details count only when the video exists and reports its data available; otherwise
        // the else branch below clears the tile.
        SnsUserDetailsKt userDetails = video != null
                && video.isDataAvailable()
                && video.getUserDetails() != null
                ? video.getUserDetails() : null;

        // The name is hidden when a next-date game is shown or an enabled blind-date or date-night
        // mode is active. Example: showNextDate true with isNextDateGame true gives
        // enableDecoration false, so the name is hidden; showNextDate false keeps it true whatever
        // the metadata says.
        final boolean enableDecoration = !config.showNextDate || !item.metadata.isNextDateGame;
        final boolean enableBlindDate = config.showBlindDate && item.metadata.isBlindDateModeActivated;
        final boolean enableDateNight = config.showDateNight && item.metadata.isDateNightModeActivated;
        final boolean enableMatchAnimations = enableDecoration && !enableBlindDate && !enableDateNight;
        // This runs before the user-details check, so it also applies to tiles that have no
        // details.
        Views.setVisible(enableMatchAnimations,profileName);

        if (userDetails != null) {
            imageLoader.loadImage(userDetails.getProfilePicSquare(), profilePhoto);

            profileName.setText(userDetails.getFirstName());

            // When showAge is false the age text is not written here.
            if (config.showAge) {
                profileAge.setText(profileAge.getContext().getString(R.string.sns_live_feed_age, userDetails.getAge()));
            }

            Views.setVisible(config.showBattle && item.metadata.isBattle, battleIndicator);

            // The viewer count takes the place of the live label when Config asks for it;
            // otherwise the label shows and the count is hidden.
            if (config.showViewerCount) {
                liveIndicator.setVisibility(View.GONE);
                viewersCountView.setVisibility(View.VISIBLE);
                // item.video is non-null here because userDetails is only set when the video is
                // non-null.
                int viewerCount = item.video.getTotalViewers();
                // If the view is disabled it stays visible from the line above and keeps whatever
                // count it showed last.
                if (viewersCountView != null && viewersCountView.isEnabled()) {
                    // Show the viewer count only when it is above zero
                    if (viewerCount > 0) {
                        viewersCountView.setViewerCount(TextHelper.formatCount(viewerCount));
                        viewersCountView.setVisibility(View.VISIBLE);
                    } else {
                        // With zero viewers neither the count nor the live label is visible, since
                        // the label was hidden above.
                        viewersCountView.setVisibility(View.GONE);
                    }
                }
            }
            else {
                liveIndicator.setVisibility(View.VISIBLE);
                viewersCountView.setVisibility(View.GONE);
            }

        } else {
            // The photo, name and age are cleared so a recycled tile shows nothing from its
            // previous item. liveIndicator is left as it was.
            profilePhoto.setImageDrawable(null);
            profileName.setText(null);
            profileAge.setText(null);
            Views.setVisible(false, battleIndicator, viewersCountView);
        }
    }
}
