/*
 * Binds one VideoItem into a marquee tile: photo, first name, optional age, distance label and
 * battle indicator. create inflates the tile layout and, when a positive tile size in dp is
 * configured, makes the tile square at that size before the holder caches its child views. bind
 * hides the name when any enabled date decoration applies to the item. It clears every field when
 * user details are unavailable, because holders are reused across positions. A click forwards the
 * item currently bound to the holder to the adapter's tile listener.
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

import com.meetme.util.android.Displays;
import com.meetme.util.android.Locales;
import com.meetme.util.android.Views;
import com.meetme.util.android.recyclerview.RecyclerViewHolder;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsUserDetailsKt;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.ui.views.SnsDistanceLabelView;

import java.util.Objects;

public class NearbyMarqueeVideoTileHolder extends RecyclerViewHolder<VideoItem, View> {

    @NonNull
    public final SnsImageLoader imageLoader;
    @Nullable
    public final NearbyMarqueeAdapter.OnNearbyMarqueeTileClickListener listener;

    @NonNull
    public final Config config;

    @NonNull public CardView tileView;
    @NonNull public ImageView photoView;
    @NonNull public TextView nameView;
    @NonNull public TextView ageView;
    @NonNull public SnsDistanceLabelView distanceView;
    @NonNull public View battleIndicator;

    /**
     * Immutable settings shared by all holders of one adapter, built from the fragment's
     * arguments.
     */
    public static class Config {
        public final int tileSizeDp;
        public final boolean showBattles;
        public final int maxDistanceKm;
        public final boolean nextDateDecorationEnabled;
        public final boolean blindDateEnabled;
        public final boolean dateNightEnabled;
        public final boolean streamerAgeEnabled;

        public Config(int tileSizeDp, boolean showBattles, int maxDistanceKm, boolean nextDateDecorationEnabled,
                      boolean blindDateEnabled, boolean dateNightEnabled, boolean streamerAgeEnabled) {
            this.tileSizeDp = tileSizeDp;
            this.showBattles = showBattles;
            this.maxDistanceKm = maxDistanceKm;
            this.nextDateDecorationEnabled = nextDateDecorationEnabled;
            this.blindDateEnabled = blindDateEnabled;
            this.dateNightEnabled = dateNightEnabled;
            this.streamerAgeEnabled = streamerAgeEnabled;
        }
    }

    public NearbyMarqueeVideoTileHolder(
            @NonNull View itemView,
            @NonNull SnsImageLoader imageLoader,
            @NonNull Config config,
            @Nullable NearbyMarqueeAdapter.OnNearbyMarqueeTileClickListener listener
    ) {
        super(itemView);

        this.listener = listener;
        // A null image loader fails here, at construction, rather than at first bind; config and
        // listener are not checked.
        this.imageLoader = Objects.requireNonNull(imageLoader);
        this.config = config;
        // Cache the handles to various items in the tile view.
        tileView = itemView.findViewById(io.wondrous.sns.core.R.id.nearby_marquee_tile);
        photoView = itemView.findViewById(io.wondrous.sns.core.R.id.profile_photo);
        nameView = itemView.findViewById(io.wondrous.sns.core.R.id.profile_name);
        ageView = itemView.findViewById(io.wondrous.sns.core.R.id.profile_age);
        distanceView = itemView.findViewById(io.wondrous.sns.core.R.id.live_distance);
        battleIndicator = itemView.findViewById(io.wondrous.sns.core.R.id.battle_indicator);

        // The item is read at click time rather than captured here, so a recycled holder reports
        // its current item. Null placeholders and a missing listener are ignored.
        itemView.setOnClickListener(v -> {
            VideoItem item = getItem();
            if (item != null && this.listener != null) {
                this.listener.onMarqueeTileClick(item);
            }
        });
    }

    @NonNull
    public static NearbyMarqueeVideoTileHolder create(@NonNull ViewGroup parent,
                                                      @NonNull SnsImageLoader imageLoader,
                                                      @NonNull Config config,
                                                      @Nullable NearbyMarqueeAdapter.OnNearbyMarqueeTileClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View tileView = inflater.inflate(R.layout.sns_nearby_marquee_tile, parent, false);
        // For example, 80 dp at density 2.0 gives 160 px, and width and height both become 160. If
        // the width already matches, the params are left as they are.
        if (config.tileSizeDp > 0) {
            final int tileSizePx = (int) Displays.dpToPx(parent.getContext(), config.tileSizeDp);
            ViewGroup.LayoutParams params = tileView.getLayoutParams();
            if (params.width != tileSizePx) {
                params.height = tileSizePx;
                params.width = tileSizePx;
                tileView.setLayoutParams(params);
            }
        }

        return new NearbyMarqueeVideoTileHolder(tileView, imageLoader, config, listener);
    }

    @Override
    public void bind(VideoItem item, int position) {
        super.bind(item, position);

        // Placeholder entries are null; after the base bind they return without touching any view.
        if (item == null) {
            return;
        }

        SnsUserDetailsKt userDetails = null;
        // User details are used only when the video reports its data as available.
        if (item.video != null && item.video.isDataAvailable() && item.video.getUserDetails() != null) {
            userDetails = item.video.getUserDetails();
        }

        // A decoration counts only when it is enabled in the config and also active in the item's
        // metadata. Example: blind date enabled and activated hides the name.
        boolean isBlindDateEnabled = config.blindDateEnabled && item.metadata.isBlindDateModeActivated;
        boolean isDateNightEnabled = config.dateNightEnabled && item.metadata.isDateNightModeActivated;
        boolean isNextDateEnabled = config.nextDateDecorationEnabled && item.metadata.isNextDateGame;
        Views.setVisible(!(isNextDateEnabled || isBlindDateEnabled || isDateNightEnabled), nameView);

        if (userDetails != null) {
            imageLoader.loadImage(userDetails.getProfilePicSquare(), photoView);
            nameView.setText(userDetails.getFirstName());
            // When age is disabled, the age text is not touched in this branch.
            if (config.streamerAgeEnabled) {
                ageView.setText(ageView.getContext().getString(R.string.sns_live_feed_age, userDetails.getAge()));
            }
            bindDistance(item.metadata.distanceInKm);
            Views.setVisible(config.showBattles && item.metadata.isBattle, battleIndicator);
        } else {
            // Clear all the values.
            photoView.setImageDrawable(null);
            nameView.setText(null);
            ageView.setText(null);
            bindDistance(null);
            Views.setVisible(Boolean.FALSE, battleIndicator);
        }
    }

    /**
     * With maxDistanceKm 50, a distance of 72.3 or null shows the all-caps "nearby" text. With a
     * metric locale, 12.6 shows 13 km and 0.3 shows 1 km. In other locales the value goes through
     * Locales.kmToMiles.
     */
    public final void bindDistance(@Nullable Float distanceInKm) {

        // Nothing to do when the distance label is disabled.
        if (!distanceView.isEnabled()) {
            // The return also skips the setVisibility call at the end, so a disabled label keeps
            // whatever visibility it had.
            return;
        }

        if (distanceInKm == null || distanceInKm > config.maxDistanceKm) {
            distanceView.setAllCaps(true);
            distanceView.setIcon(0, true);
            distanceView.setText(R.string.sns_nearby);
        } else {
            distanceView.setAllCaps(false);
            // Restores the label's own icon, which the out-of-range branch replaced.
            distanceView.setIcon(distanceView.mIconResourceId);
            if (Locales.isMetric()) {
                // Distances that round to zero are shown as 1 km.
                final int distance = Math.max(1, Math.round(distanceInKm));
                distanceView.setText(distanceView.getContext().getString(R.string.distance_km, distance));
            } else {
                Integer intDistance = Locales.kmToMiles(distanceInKm);
                distanceView.setText(distanceView.getContext().getString(R.string.distance_mi, intDistance));
            }
        }

        distanceView.setVisibility(View.VISIBLE);
    }

}
