/*
 * Pages of Media arrive through the PagedListAdapter, which compares old and new lists with DIFF.
 * Binding only places a row's Media into that holder's view model. Each holder is built with the
 * adapter's lifecycle owner and view model provider and does its own loading from there.
 */
package io.wondrous.sns.media;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.Media;

/**
 * The device's media as a grid of thumbnails; each holder loads its thumbnail through its own
 * {@link MediaItemViewModel}.
 */
public class MediaAdapter extends PagedListAdapter<Media, MediaItemViewHolder> {

    /**
     * Rows match by id. A matched row whose type or path changed is redrawn in place rather than
     * removed and inserted.
     */
    private static final DiffUtil.ItemCallback<Media> DIFF = new DiffUtil.ItemCallback<Media>() {
        @Override
        public boolean areItemsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            return oldItem.getType() == newItem.getType() && oldItem.getPath().equals(newItem.getPath());
        }
    };

    @NonNull
    private final LifecycleOwner lifecycleOwner;

    @NonNull
    private final ViewModelProvider viewModelProvider;

    public MediaAdapter(@NonNull LifecycleOwner lifecycleOwner, @NonNull ViewModelProvider viewModelProvider) {
        super(DIFF);
        this.lifecycleOwner = lifecycleOwner;
        this.viewModelProvider = viewModelProvider;
    }

    @NonNull
    @Override
    public MediaItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder gets the same owner and provider. The row is inflated without attaching it
        // to the parent, since the RecyclerView attaches it itself.
        return new MediaItemViewHolder(lifecycleOwner, viewModelProvider,
            LayoutInflater.from(parent.getContext()).inflate(R.layout.sns_item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MediaItemViewHolder holder, int position) {
        // getItem also tells the paged list which position is in use, so binding near the end of
        // the loaded rows starts the next page load.
        holder.viewModel.media.setValue(getItem(position));
    }
}
