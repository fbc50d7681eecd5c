/*
 * Adds an open-chat button to the fans list: createHolder is overridden so that the base
 * onCreateViewHolder builds FanHolder rows, and each bind runs the base binding first and then
 * shows the button. The button's listener reads the row's position at tap time and passes that
 * row's user details on to open a chat.
 */
package io.wondrous.sns.ui.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.ui.BroadcastFansFragment;
import io.wondrous.sns.ui.FansHostCallbacks;
import io.wondrous.sns.ui.SnsVideoViewerListModel;

import sns.live.subs.data.SubscriberBadgeUrl;

/**
 * The fans list for a broadcaster's end screen: each row also has an open-chat button, handled by
 * the callback.
 */
public class FollowingViewersAdapter extends BroadcastFansAdapter {

    /**
     * Every FanHolder's open-chat tap is routed through this callback.
     */
    public final FansHostCallbacks callback;

    public FollowingViewersAdapter(SnsVideoViewerListModel viewerList, FansHostCallbacks callback,
                                   @Nullable IAdapterCallback itemClickListener, ImageLoader imageLoader,
                                   @Nullable String currentUserId, String appName,
                                   @Nullable SubscriberBadgeUrl subscriberBadgeUrl) {
        super(viewerList, itemClickListener, imageLoader, currentUserId, appName, subscriberBadgeUrl);
        this.callback = callback;
    }

    @Override
    public VideoViewerHolder createHolder(@NonNull View view) {
        // The base onCreateViewHolder calls this for non-modbot rows and then adds its own click
        // and check listeners.
        return new FanHolder(view, layout, this);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewerHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Modbot rows use another holder type, so they get no chat button.
        if (holder instanceof FanHolder) {
            holder.openChatButton.setVisibility(View.VISIBLE);
        }
    }

    public static class FanHolder extends VideoViewerHolder {

        /**
         * The listener keeps the adapter, so it reads the adapter's current items at tap time.
         */
        public FanHolder(@NonNull View itemView, @NonNull ViewerAdapter.ViewerLayout layout, FollowingViewersAdapter adapter) {
            super(itemView, layout);
            // A holder that is unbound or pending opens no chat.
            openChatButton.setOnClickListener(v -> {
                int adapterPosition = getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    ((BroadcastFansFragment) adapter.callback).openChat(adapter.getItem(adapterPosition).getUserDetails());
                }
            });
        }
    }
}
