/*
 * Shows a list of leaderboard entries as avatars, each with a rank badge chosen by its row
 * position rather than by the entry's own rank. The list starts empty and is replaced whole by
 * setLastWeeksTopFans, so no rows show until it is set. Each bind sets a new click listener that
 * captures that row's user details, so a recycled row opens the fan it now shows.
 */
package io.wondrous.sns.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsTopFansLeaderboardViewer;
import io.wondrous.sns.data.model.SnsUserDetails;

import java.util.Collections;
import java.util.List;

/**
 * Last week's top fans of the fans list, each with its avatar and its position badge (first to
 * third); a tap opens the fan.
 */
public class LastWeeksTopFansAdapter extends RecyclerView.Adapter<LastWeeksTopFansAdapter.TopFanViewHolder> {

    public interface OnTopFanClickListener {
        void onTopFanClick(SnsUserDetails userDetails);
    }

    public final ImageLoader imageLoader;
    @Nullable
    public final OnTopFanClickListener listener;
    /**
     * Starts as an empty list so getItemCount works before any data arrives.
     */
    public List<SnsTopFansLeaderboardViewer> lastWeeksTopFans = Collections.emptyList();

    public LastWeeksTopFansAdapter(ImageLoader imageLoader, @Nullable OnTopFanClickListener listener) {
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    /**
     * The caller tells the RecyclerView.
     */
    public void setLastWeeksTopFans(List<SnsTopFansLeaderboardViewer> topFans) {
        // Keeps the list that was passed in, not a copy of it.
        lastWeeksTopFans = topFans;
    }

    @Override
    public int getItemCount() {
        return lastWeeksTopFans.size();
    }

    @NonNull
    @Override
    public TopFanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopFanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sns_top_fan_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopFanViewHolder holder, int position) {
        SnsUserDetails userDetails = lastWeeksTopFans.get(position).getUserDetails();
        // An entry without user details shows the default avatar, and tapping it does nothing.
        if (userDetails != null) {
            imageLoader.loadRoundImage(userDetails.getProfilePicSquare(), holder.image);
        } else {
            holder.image.setImageResource(R.drawable.sns_ic_default_profile_50);
        }
        // Badges follow the row: row 0 gets the first badge, row 1 the second, and every later row
        // the third, so a fifth row would also show the third badge.
        if (position == 0) {
            holder.position.setImageResource(R.drawable.sns_ic_top_fan_1);
        } else if (position == 1) {
            holder.position.setImageResource(R.drawable.sns_ic_top_fan_2);
        } else {
            holder.position.setImageResource(R.drawable.sns_ic_top_fan_3);
        }
        // Replaced on each bind, so the listener holds this row's details and not those of the row
        // the holder showed before.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && userDetails != null) {
                listener.onTopFanClick(userDetails);
            }
        });
    }

    public static class TopFanViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView position;

        public TopFanViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.topFanImage);
            position = itemView.findViewById(R.id.topFanPosition);
        }
    }
}
