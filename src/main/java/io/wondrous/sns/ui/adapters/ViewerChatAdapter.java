/*
 * Extends the viewer list with an open-chat button on each loaded row. In that mode the button
 * replaces the selection checkbox. A click on the button looks up the row's current viewer and
 * passes its details to the chat callback.
 */
package io.wondrous.sns.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideoViewer;
import io.wondrous.sns.data.model.SnsVideoViewerPaginatedCollection;

public class ViewerChatAdapter extends ViewerAdapter {

    /**
     * Receives the details of the viewer whose chat button was clicked.
     */
    public final BroadcastViewersOpenChatCallback chatCallback;

    public ViewerChatAdapter(@NonNull SnsVideoViewerPaginatedCollection collection, @NonNull IAdapterCallback callback,
                             @NonNull BroadcastViewersOpenChatCallback chatCallback, SnsImageLoader imageLoader, @Nullable String currentUserId, @NonNull String modbotName) {
        // The callback must also implement IBroadcastViewersCallback; otherwise this cast throws a
        // ClassCastException.
        super(collection, (ViewerAdapter.IBroadcastViewersCallback) callback, imageLoader, currentUserId, modbotName);
        this.chatCallback = chatCallback;
    }


    @Override
    public void onBindViewHolder(@NonNull final VideoViewerHolder holder, final int position) {
        // The parent binds first, so the visibility changes below override whatever it set on the
        // checkbox.
        super.onBindViewHolder(holder, position);


        SnsVideoViewer viewer = getItem(position);
        SnsUserDetails userDetails = viewer.getUserDetails();

        // Rows without details, or whose details are still loading, get no chat button. Such rows
        // are hidden until the parent rebinds them.
        if (userDetails == null || !userDetails.isDataAvailable()) {
            holder.openChatButton.setVisibility(View.GONE);
            return;
        }

        // Hide CheckBox when Viewer is in Chat mode
        holder.checkBox.setVisibility(View.GONE);
        // Shown only when the row's user details are loaded.
        holder.openChatButton.setVisibility(View.VISIBLE);

    }

    @NonNull
    @Override
    public VideoViewerHolder createViewerHolder(@NonNull ViewGroup parent, int viewType) {
        VideoViewerHolder holder = super.createViewerHolder(parent, viewType);
        // The listener is attached once when the holder is created. It reads the holder's current
        // position on each click because recycled holders move between rows. Clicks are ignored
        // while the holder has no position, for example while its row is being removed.
        holder.openChatButton.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                SnsVideoViewer viewer = getItem(position);
                SnsUserDetails userDetails = viewer.getUserDetails();
                chatCallback.onChatButtonClicked(userDetails);
            }
        });
        return holder;
    }

    public interface BroadcastViewersOpenChatCallback extends IAdapterCallback {
        void onChatButtonClicked(@NonNull SnsUserDetails fan);
    }
}
