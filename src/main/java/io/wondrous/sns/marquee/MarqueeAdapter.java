/*
 * Shows VideoItem tiles in a RecyclerView. onCreateViewHolder inflates the one tile layout and may
 * force it to a square size, onBindViewHolder binds the item at each position, and onViewRecycled
 * cancels the profile photo load before a holder is reused. The image loader, owner and sizing
 * config go to every MarqueeViewHolder.
 */
package io.wondrous.sns.marquee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.Displays;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.model.VideoItem;

import java.util.Objects;

import app.recycler.ItemListAdapter;

import sns.core.R;

/**
 * Adapter with a single tile layout. The sizing flags are bundled once into MarqueeTileConfig and
 * shared by every view holder it creates.
 */
public final class MarqueeAdapter extends ItemListAdapter {
    public final MarqueeOwner ownerHolder;
    public final MarqueeTileConfig tileSizing;
    public final SnsImageLoader imageLoader;

    public MarqueeAdapter(
            SnsImageLoader imageLoader,
            boolean showName,
            int sizeDp,
            boolean showAge,
            boolean showViewers,
            boolean showLive,
            boolean showBattles,
            boolean showNextDate,
            MarqueeOwner ownerHolder) {
        this.ownerHolder = ownerHolder;
        // A null image loader fails here with a NullPointerException, not later during binding or
        // recycling.
        this.imageLoader = Objects.requireNonNull(imageLoader);
        // MarqueeTileConfig takes sizeDp first and the flags after it, while this constructor
        // takes showName before sizeDp.
        this.tileSizing = new MarqueeTileConfig(sizeDp, showName, showAge, showViewers, showLive, showBattles, showNextDate);
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the only view type, and onCreateViewHolder checks
        // against it.
        return R.layout.sns_live_marquee_tile;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MarqueeViewHolder vh = (MarqueeViewHolder) holder;
        vh.bind((VideoItem) getItem(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != R.layout.sns_live_marquee_tile) {
            throw new IllegalArgumentException("Unknown viewType: " + viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sns_live_marquee_tile, parent, false);
        MarqueeTileConfig sizing = this.tileSizing;
        // A sizeDp of zero or less keeps the width and height from the inflated layout.
        if (sizing.sizeDp > 0) {
            // Square tiles of the configured size
            Context context = parent.getContext();
            // The cast truncates any fraction, so a conversion result of 159.6 gives 159 px.
            int sizePx = (int) Displays.dpToPx(context, sizing.sizeDp);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Only width is compared. If it already equals sizePx, the height is left as inflated.
            if (layoutParams.width != sizePx) {
                layoutParams.height = sizePx;
                layoutParams.width = sizePx;
                view.setLayoutParams(layoutParams);
            }
        }
        return new MarqueeViewHolder(view, imageLoader, ownerHolder, sizing);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        MarqueeViewHolder viewHolder = (MarqueeViewHolder) holder;

        viewHolder.imageLoader.cancel(viewHolder.profilePhoto);

        super.onViewRecycled(viewHolder);
    }
}
