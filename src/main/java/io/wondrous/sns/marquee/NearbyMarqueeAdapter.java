/*
 * Turns a list of VideoItem entries into nearby-marquee tiles in a RecyclerView. The constructor
 * packs the size and display options into one NearbyMarqueeVideoTileHolder.Config, which every
 * created holder receives along with the shared image loader and click listener. Binding and
 * recycling cast each holder back to NearbyMarqueeVideoTileHolder, relying on onCreateViewHolder
 * producing only that type.
 */
package io.wondrous.sns.marquee;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.RecyclerAdapter;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.VideoItem;

public class NearbyMarqueeAdapter extends RecyclerAdapter<VideoItem, RecyclerView.ViewHolder> {

    public interface OnNearbyMarqueeTileClickListener {
        void onMarqueeTileClick(@NonNull VideoItem videoItem);
    }

    @NonNull
    public final OnNearbyMarqueeTileClickListener listener;

    @NonNull
    public final SnsImageLoader imageLoader;

    /**
     * Read each time onCreateViewHolder builds a holder, so a reassignment affects only holders
     * created afterwards.
     */
    @NonNull
    public NearbyMarqueeVideoTileHolder.Config config;

    public NearbyMarqueeAdapter(@NonNull SnsImageLoader imageLoader,
                                int maxDistanceKm,
                                int tileSize,
                                boolean showBattle,
                                boolean showNextDate,
                                boolean showBlindDate,
                                boolean showDateNight,
                                boolean showAge,
                                @NonNull OnNearbyMarqueeTileClickListener listener) {
        this.listener = listener;
        if (imageLoader == null) {
            throw new NullPointerException();
        }
        this.imageLoader = imageLoader;
        // The Config constructor takes maxDistanceKm third, after showBattle, which differs from
        // the parameter order of this constructor.
        this.config = new NearbyMarqueeVideoTileHolder.Config(
                tileSize, showBattle, maxDistanceKm,
                showNextDate, showBlindDate, showDateNight, showAge);
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id serves as the only view type, which onCreateViewHolder checks
        // before building a holder.
        return R.layout.sns_nearby_marquee_tile;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((NearbyMarqueeVideoTileHolder) holder).bind(getItem(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != R.layout.sns_nearby_marquee_tile) {
            throw new IllegalArgumentException("Unknown viewType: " + viewType);
        }
        return NearbyMarqueeVideoTileHolder.create(parent, imageLoader, config, listener);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Cancel any pending image request for the recycled tile
        NearbyMarqueeVideoTileHolder vh = (NearbyMarqueeVideoTileHolder) holder;
        // Cancelling before the holder is reused keeps a late image load from landing in a tile
        // that now shows another item.
        vh.imageLoader.cancel(vh.photoView);
        super.onViewRecycled(vh);
    }
}
