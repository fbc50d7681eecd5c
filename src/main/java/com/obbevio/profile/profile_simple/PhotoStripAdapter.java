package com.obbevio.profile.profile_simple;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.api.v1.model.Photo;
import com.obbevio.image.ImageSizeType;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.profile.ProfilePrivateActions;
import com.obbevio.recycler.BindableViewHolder;
import com.obbevio.recycler.RecyclerItemAdapter;
import com.obbevio.util.ViewUtils;

import java.util.Locale;

/**
 * Horizontal photo strip. An optional add button comes first, then the loaded photos, then a "+N"
 * tile when totalCount exceeds pageLimit. With no photos loaded it shows nothing, not even the add
 * button.
 */
public class PhotoStripAdapter extends RecyclerItemAdapter<Photo> {
    private static final int VIEW_TYPE_ADD = 0;
    private static final int VIEW_TYPE_PHOTO = 1;
    private static final int VIEW_TYPE_MORE = 2;

    public int totalCount;
    public int pageLimit;
    public boolean showAddButton;
    public TaggedImageLoader imageLoader;
    public ProfilePrivateActions actions;

    public PhotoStripAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        int listCount = super.getItemCount();

        if (listCount == 0) {
            // No items to display
            return 0;
        } else if (totalCount > pageLimit) {
            // Example: 15 photos loaded, totalCount 40, pageLimit 15, add button on gives 17
            // items. The add button is at 0, photos at 1 to 15, and "+N" at 16.
            return listCount + 1 + (showAddButton ? 1 : 0); // "+N" more item and optional add button
        } else {
            return listCount + (showAddButton ? 1 : 0); // Add Button
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && showAddButton) {
            return VIEW_TYPE_ADD;
        } else if (position == getItemCount() - 1 && totalCount > pageLimit) {
            return VIEW_TYPE_MORE;
        } else {
            return VIEW_TYPE_PHOTO;
        }
    }

    @NonNull
    @Override
    public BindableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_ADD: {
                ImageView view = (ImageView) ViewUtils.inflate(getContext(), R.layout.photo_strip_item_add, parent);
                view.setOnClickListener(v -> actions.onAddPhotosFromGallery());
                return new AddViewHolder(view);
            }
            case VIEW_TYPE_PHOTO:
            // Any unknown view type falls back to the photo layout.
            default: {
                View photoFrameView = ViewUtils.inflate(getContext(), R.layout.photo_strip_item_photo, parent);
                photoFrameView.setOnClickListener(v -> {
                    // The tag holds the list index set in bind, not the adapter position, so the
                    // add-button offset is already removed.
                    int position = (int) photoFrameView.getTag(R.id.tag_photo);
                    actions.onViewPhotoInGallery(position);
                });
                return new PhotoViewHolder(photoFrameView);
            }
            case VIEW_TYPE_MORE: {
                TextView view = (TextView) ViewUtils.inflate(getContext(), R.layout.photo_strip_item_more, parent);
                view.setOnClickListener(v -> actions.onLaunchPhotoGrid());
                return new MoreViewHolder(view);
            }
        }
    }

    private class AddViewHolder extends BindableViewHolder {

        public AddViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class PhotoViewHolder extends BindableViewHolder {
        public final ImageView photoView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.photo_strip_item_photo);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            // Position 0 belongs to the add button when it is shown, so photo positions shift down
            // by one.
            int adapterPosition = position - (showAddButton ? 1 : 0);
            Photo item = PhotoStripAdapter.this.getItem(adapterPosition);
            imageLoader.load(ImageSizeType.NORMAL, item.templateUrl())
                       .centerCrop()
                       .into(photoView);
            itemView.setTag(R.id.tag_photo, adapterPosition);
        }
    }

    public class MoreViewHolder extends BindableViewHolder {
        public MoreViewHolder(TextView itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            // Counts photos not loaded, e.g. 40 total minus 15 loaded gives "+25". Locale.US keeps
            // the digits ASCII.
            int remaining = totalCount - PhotoStripAdapter.super.getItemCount();
            ((TextView) itemView).setText(String.format(Locale.US, "+%d", remaining));
        }

    }
}
