/*
 * Feeds a list of Giphy images into a RecyclerView, one GiphyImageView per item, with every item
 * sharing one click listener and one RequestManager. An image loads when its holder is bound or
 * reattached. Loads are cancelled on detach and on recycle, so only attached views keep loading.
 * Each bound view carries its image URL as a tag.
 */
package com.obbevio.messaging.v2.sendbar.giphy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.obbevio.R;
import com.obbevio.giphy.GiphyImageView;
import com.obbevio.giphy.GiphyUtils;
import com.obbevio.giphy.api.model.GiphyImage;
import com.obbevio.recycler.BindableViewHolder;
import com.obbevio.recycler.RecyclerItemAdapter;
import com.obbevio.util.ViewUtils;

public class GiphyStripAdapter extends RecyclerItemAdapter<GiphyImage> {
    /**
     * This is a pixel width from a dimension resource, passed to every showImage call as the item
     * width.
     */
    public final int itemWidth;
    public final View.OnClickListener itemClickListener;
    /**
     * The constructor does not set this. It must be assigned before the first view holder is
     * created, because each view receives it only once, in onCreateViewHolder.
     */
    public RequestManager requestManager;

    public GiphyStripAdapter(Context context, View.OnClickListener clickListener) {
        super(context);
        this.itemWidth = context.getResources().getDimensionPixelOffset(R.dimen.giphy_strip_view_item_width);
        itemClickListener = clickListener;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BindableViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Loads are cancelled on detach as well as on recycle, so items scrolled off screen stop
        // loading even while their holder is still cached. The load starts again on reattach.
        GiphyImageView girphyImageView = (GiphyImageView) holder.itemView;
        girphyImageView.cancelLoad();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BindableViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Reattaching reloads the image that detaching cancelled. A holder with no adapter
        // position is skipped, since there is no item to fetch.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            GiphyUtils.showImage((GiphyImage) getItem(position), (GiphyImageView) holder.itemView, itemWidth, true);
        }
    }

    @Override
    public void onViewRecycled(@NonNull BindableViewHolder holder) {
        super.onViewRecycled(holder);
        GiphyImageView girphyImageView = (GiphyImageView) holder.itemView;
        girphyImageView.cancelLoad();
    }

    @NonNull
    @Override
    public BindableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GiphyImageView imageView =
                (GiphyImageView) ViewUtils.inflate(getContext(), R.layout.giphy_strip_view_item, parent);
        // Every item shares the adapter's listener, which receives only the clicked view.
        imageView.setOnClickListener(itemClickListener);
        imageView.setImageLoader(requestManager);
        return new GiphyStripViewHolder(imageView);
    }

    public class GiphyStripViewHolder extends BindableViewHolder {
        public GiphyStripViewHolder(GiphyImageView imageView) {
            super(imageView);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            final GiphyImage image = (GiphyImage) getItem(position);
            GiphyUtils.showImage(image, (GiphyImageView) itemView, itemWidth, true);
            // The URL is stored on the view under tag_giphy_url, which lets the shared click
            // listener tell which image was tapped.
            itemView.setTag(R.id.tag_giphy_url, image.mUrl);
        }
    }
}
