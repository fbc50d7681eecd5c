/*
 * Adapts a user cursor into a single grid card of one span that shows the user's primary photo and
 * an overlay text that depends on whether boosts are stored. Card clicks go from the holder
 * through a fixed forwarding listener to itemClickListener, which the owner sets after
 * construction. The adapter keeps its most recently created holder in viewHolder, so the owner can
 * change the overlay text in place. boostActive is copied into each new holder and decides, with
 * the profile variant, which text a bind shows.
 */
package com.obbevio.browse.boost.browse;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.adapter.RecyclerCursorAdapter;
import com.meetme.util.android.recyclerview.layout.GridSpanSizeLookup;
import com.obbevio.R;
import com.obbevio.browse.ads.BrowseBoostProfileVariant;
import com.obbevio.browse.grid.item.BrowseItemData;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.model.Users;
import com.obbevio.recycler.CursorDataHolder;
import com.obbevio.recycler.viewholder.CursorViewHolder;
import com.obbevio.recycler.viewholder.OnDataItemClickListener;
import com.obbevio.view.CustomFontTextView;

public class BrowseBoostItemAdapter extends RecyclerCursorAdapter implements GridSpanSizeLookup {
        public final LayoutInflater inflater;
        public final TaggedImageLoader imageLoader;
        /**
         * Set by the owner after construction; while it is null, clicks are dropped by the
         * forwarding listener.
         */
        public OnDataItemClickListener<BrowseItemData> itemClickListener;
        public boolean boostActive;
        /**
         * Each holder captures this one instance when it is created, so a listener assigned or
         * replaced later still receives clicks from existing cards.
         */
        public OnDataItemClickListener<BrowseItemData> forwardingClickListener = new OnDataItemClickListener<BrowseItemData>() {
            @Override
            public void onClick(View view, BrowseItemData object) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(view, object);
                }
            }
        };
        public BrowseBoostProfileVariant profileVariant;
        /**
         * Only the last holder created is kept; earlier holders are not reachable from the
         * adapter.
         */
        public ViewHolder viewHolder;

        public BrowseBoostItemAdapter(Context context, TaggedImageLoader imageLoader, BrowseBoostProfileVariant browseBoostProfileVariant) {
            this.inflater = LayoutInflater.from(context);
            this.imageLoader = imageLoader;
            profileVariant = browseBoostProfileVariant;
        }

        @Override
        public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
            // The cast holds because onCreateViewHolder returns only this ViewHolder type or
            // throws.
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindCursor(cursor);
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {
                // the boost card is the only view type
                case 13:
                    View view = inflater.inflate(R.layout.browse_boost_item_card, parent, false);
                    this.viewHolder = new ViewHolder(view, forwardingClickListener);
                    // The new holder copies the current flag and shows the matching text, so a
                    // card created after setStoredBoosts starts in the right state.
                    this.viewHolder.boostActive = boostActive;
                    this.viewHolder.overlayText.setText(boostActive ? R.string.bundle_pack_use_boost : R.string.browse_boost_item_improved_text);
                    viewHolder = this.viewHolder;
                    break;
                default:
                    throw new RuntimeException("Unknown view type: " + viewType);
            }
            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            return 13;
        }

        @Override
        public int getSpanSize(int position) {
            // Each position takes one span of the grid.
            return 1;
        }

        /**
         * An inner class, so bindCursor can reach the adapter's imageLoader and profileVariant.
         */
        public class ViewHolder extends CursorViewHolder {
            public boolean boostActive;
            public final ImageView userImage;
            public final CustomFontTextView overlayText;
            public final OnDataItemClickListener<BrowseItemData> itemClickListener;

            public ViewHolder(View itemView, OnDataItemClickListener<BrowseItemData> clickListener) {
                // The BrowseItemData passed here is the data object that bindCursor fills and that
                // the click overloads cast back.
                super(itemView, new BrowseItemData());
                itemView.setOnClickListener(this);
                this.itemClickListener = clickListener;
                userImage = (ImageView) itemView.findViewById(R.id.user_image);
                overlayText = (CustomFontTextView) itemView.findViewById(R.id.user_overlay);
            }

            @Override
            public void bindCursor(Cursor cursor) {
                holder.from(cursor);
                String userPhotoUrl = Users.getPrimaryPhoto(cursor);
                imageLoader.loadUserPhoto(userPhotoUrl, userImage);
                // A bind resets the text to the improved text only when no boost is active and the
                // variant is not off; otherwise the text set at creation or by setStoredBoosts
                // stays.
                if (!boostActive && !profileVariant.isOff()) {
                    overlayText.setText(R.string.browse_boost_item_improved_text);
                }
            }

            @Override
            public void onClick(View view, Object item) {
                // The cast relies on the holder's data being the BrowseItemData given to the
                // constructor.
                BrowseItemData browseItemData = (BrowseItemData) item;
                itemClickListener.onClick(view, browseItemData);
            }

            @Override
            public void onClick(View view, CursorDataHolder dataHolder) {
                onClick(view, (BrowseItemData) dataHolder);
            }

            public void onClick(View view, BrowseItemData dataHolder) {
                itemClickListener.onClick(view, dataHolder);
            }
        }
    }
