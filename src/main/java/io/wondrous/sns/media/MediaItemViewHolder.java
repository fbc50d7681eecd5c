/*
 * Binds one grid cell's thumbnail ImageView to its own MediaItemViewModel. The cell shows the
 * loaded bitmap on success and a missing-asset drawable on failure.
 */
package io.wondrous.sns.media;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import io.wondrous.sns.core.R;

public class MediaItemViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    public final MediaItemViewModel viewModel;

    @NonNull
    public final ImageView thumbnail;

    public MediaItemViewHolder(@NonNull LifecycleOwner lifecycleOwner,
                               @NonNull ViewModelProvider viewModelProvider,
                               @NonNull View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.snsThumbnail);

        // The view model is stored in the shared provider under this holder's toString() key
        // rather than under the class alone.
        viewModel = viewModelProvider.get(toString(), MediaItemViewModel.class);
        // Updates stop when the given lifecycle owner is destroyed, so the holder does not outlive
        // it through this observer.
        viewModel.thumbnail.observe(lifecycleOwner, result -> {
            if (result.isSuccess()) {
                thumbnail.setImageBitmap(result.data);
            } else {
                thumbnail.setImageResource(R.drawable.missing_asset);
            }
        });
    }
}
