/*
 * Recycler adapter for the live marquee that shows each VideoItem as a single tile type. Tiles are
 * built by LiveMarqueeVideoTileHolder with a shared image loader, a Config made once from the
 * display flags, and the tile click listener. Binding passes the item and its position to the
 * holder. Recycling cancels the holder's profile photo request before the base class handles the
 * holder.
 */
package io.wondrous.sns.marquee;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.RecyclerAdapter;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.VideoItem;

public class LiveMarqueeAdapter extends RecyclerAdapter {

    /**
     * Receives the VideoItem of the tapped tile.
     */
    public interface OnLiveMarqueeTileClickListener {
        void onMarqueeTileClick(@NonNull VideoItem item);
    }

    public final SnsImageLoader imageLoader;
    public final LiveMarqueeVideoTileHolder.Config config;
    public final OnLiveMarqueeTileClickListener clickListener;

    public LiveMarqueeAdapter(
        @NonNull SnsImageLoader imageLoader,
        boolean showViewerCount,
        int tileSizeDp,
        boolean showBattles,
        boolean isNextDateDecorationEnabled,
        boolean isBlindDateEnabled,
        boolean isDateNightEnabled,
        boolean isStreamerAgeEnabled,
        @NonNull OnLiveMarqueeTileClickListener listener
    ) {
        clickListener = listener;
        // The listener is stored before this check, but a null image loader still stops
        // construction with a NullPointerException.
        if (imageLoader == null) {
            throw new NullPointerException();
        }
        this.imageLoader = imageLoader;
        config = new LiveMarqueeVideoTileHolder.Config(tileSizeDp, showViewerCount, showBattles, isNextDateDecorationEnabled, isBlindDateEnabled, isDateNightEnabled, isStreamerAgeEnabled);
    }

    @Override
    public int getItemViewType(int position) {
        // The tile layout id serves as the only view type, and onCreateViewHolder checks for it.
        return R.layout.sns_live_marquee_tile;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LiveMarqueeVideoTileHolder) holder).bind((VideoItem) getItem(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == R.layout.sns_live_marquee_tile) {
            return LiveMarqueeVideoTileHolder.create(parent, imageLoader, config, clickListener);
        } else {
            throw new IllegalArgumentException("Unknown viewType: " + viewType);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Every holder here comes from onCreateViewHolder, so the cast holds. Cancelling releases
        // the image request tied to the photo view that is about to be reused.
        LiveMarqueeVideoTileHolder videoTileHolder = (LiveMarqueeVideoTileHolder) holder;
        videoTileHolder.imageLoader.cancel(videoTileHolder.profilePhoto);
        super.onViewRecycled(holder);
    }

}
