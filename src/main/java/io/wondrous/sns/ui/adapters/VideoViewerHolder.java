/*
 * Holds the views of one viewer row. Most view ids come from a ViewerLayout, so differently shaped
 * row layouts can share this holder.
 */
package io.wondrous.sns.ui.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.wondrous.sns.core.R;

public class VideoViewerHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView infoView;
    public final TextView diamondCountView;
    public final ImageView profilePhotoView;
    public final ImageView trophyIconView;
    public final TextView rankIconView;
    public final ImageView joinBroadcastButton;
    public final ImageView topStreamerBadge;
    public final ImageView topGifterBadge;
    public final ImageView openChatButton;
    public final CheckBox checkBox;

    /**
     * The checkbox and rank icon are always looked up by fixed ids, whatever the layout says.
     * Every other view uses the id from the layout, and findViewById returns null for an id that
     * the inflated view does not contain.
     */
    public VideoViewerHolder(@NonNull View itemView, @NonNull ViewerAdapter.ViewerLayout layout) {
        super(itemView);
        nameView = itemView.findViewById(layout.nameViewId);
        infoView = itemView.findViewById(layout.infoViewId);
        profilePhotoView = itemView.findViewById(layout.profilePhotoViewId);
        trophyIconView = itemView.findViewById(layout.trophyIconViewId);
        diamondCountView = itemView.findViewById(layout.diamondCountViewId);
        joinBroadcastButton = itemView.findViewById(layout.joinBroadcastButtonId);
        topStreamerBadge = itemView.findViewById(layout.topStreamerBadgeId);
        topGifterBadge = itemView.findViewById(layout.topGifterBadgeId);
        checkBox = itemView.findViewById(R.id.sns_viewer_checkbox);
        openChatButton = itemView.findViewById(layout.openChatButtonId);
        rankIconView = itemView.findViewById(R.id.sns_viewer_rankIcon);
    }
}
