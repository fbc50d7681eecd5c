/*
 * Shows a ranked list of top fans in a RecyclerView. Each row gets a round profile picture, or a
 * default drawable, and the first three positions also get a rank badge. setFans copies the
 * current items and diffs them against the new list with TopFansDiffCallback, which matches rows
 * by profile object id. It then passes the result to updateItems so that only affected rows are
 * rebound. Row clicks hand the fan's profile to the optional callback, which stays null when the
 * two-argument constructor is used.
 */
package io.wondrous.sns;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.Strings;
import com.meetme.util.android.recyclerview.RecyclerAdapter;
import com.meetme.util.android.recyclerview.RecyclerViewHolder;

import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsTopFan;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsUserDetailsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TopFansAdapter extends RecyclerAdapter {

    /**
     * Built once from the constructor's context and reused for every row created in
     * inflateViewHolder.
     */
    public final LayoutInflater inflater;
    public final SnsImageLoader imageLoader;
    @Nullable
    public TopFansCallback callback;

    public interface TopFansCallback {
        void onTopFanItemClicked(@NonNull SnsUserDetails details);
    }

    public class TopFansViewHolder extends RecyclerViewHolder<SnsTopFan, View> implements View.OnClickListener {
        public final ImageView image;
        public final ImageView position;

        public TopFansViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.topFanImage);
            position = view.findViewById(R.id.topFanPosition);
            view.setOnClickListener(this);
        }

        @Override
        public void bind(SnsTopFan item, int listPosition) {
            super.bind(item, listPosition);
            // The badge comes from the adapter position rather than from the item, so a row that
            // changes rank must be rebound to show its new badge.
            bindPositionBadge(listPosition);
            SnsUserDetailsKt profile = item.getProfile();
            SnsImageLoader imageLoader = TopFansAdapter.this.imageLoader;
            // Falls back to the default picture when the fan has no profile or the square picture
            // URL is empty.
            if (profile != null && !Strings.isEmpty(profile.getProfilePicSquare())) {
                imageLoader.loadImage(profile.getProfilePicSquare(), image,
                        SnsImageLoader.Options.ROUND_CROP_BORDERED);
            } else {
                image.setImageResource(R.drawable.sns_ic_default_profile_50);
            }
            // Visibility is reset on every bind, whatever state a recycled view was left in.
            itemView.setVisibility(View.VISIBLE);
        }

        public void bindPositionBadge(int position) {
            ImageView badgeView = this.position;
            // Only the top three fans get a position badge
            int position_image = -1;
            if (position == 0) {
                position_image = R.drawable.sns_ic_top_fan_1;
            } else if (position == 1) {
                position_image = R.drawable.sns_ic_top_fan_2;
            } else if (position == 2) {
                position_image = R.drawable.sns_ic_top_fan_3;
            }
            if (position_image == -1) {
                badgeView.setVisibility(View.GONE);
            } else {
                badgeView.setImageResource(position_image);
                badgeView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // getItem returns the item passed to the last bind call.
            SnsTopFan topFan = getItem();
            SnsUserDetails userDetails = topFan.getProfile();
            // Clicks do nothing when no callback was supplied.
            if (callback != null) {
                callback.onTopFanItemClicked(userDetails);
            }
        }
    }

    public static class TopFansDiffCallback extends DiffUtil.Callback {

        public List<SnsTopFan> oldList;
        public List<SnsTopFan> newList;

        public TopFansDiffCallback(List<SnsTopFan> oldList, List<SnsTopFan> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Two rows are the same fan when their profile object ids are equal. A fan moving from
            // rank 2 to rank 1 is therefore reported as a move, not as a removal plus an
            // insertion.
            SnsUserDetailsKt oldTopFan = oldList.get(oldItemPosition).getProfile();
            SnsUserDetailsKt newTopFan = newList.get(newItemPosition).getProfile();
            return oldTopFan.getObjectId().equals(newTopFan.getObjectId());
        }

        /**
         * For example, a fan at old position 1 and new position 0 counts as changed, so the row is
         * rebound and its badge switches from second to first.
         */
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Items that kept their position are treated as unchanged
            return oldItemPosition == newItemPosition;
        }

        @Override
        @Nullable
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // A null payload makes DiffUtil's change notifications reach onBindViewHolder with an
            // empty payload list, which triggers a full bind.
            return null;
        }
    }

    public TopFansAdapter(Context context, SnsImageLoader imageLoader) {
        inflater = LayoutInflater.from(context);
        callback = null;
        this.imageLoader = imageLoader;
    }

    public TopFansAdapter(Context context, @Nullable TopFansCallback callback, SnsImageLoader imageLoader) {
        inflater = LayoutInflater.from(context);
        this.callback = callback;
        this.imageLoader = imageLoader;
    }

    @NonNull
    public TopFansViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.sns_top_fan_item, parent, false);
        return new TopFansViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the profile object id's hash, so a fan keeps the same id wherever it
        // moves in the list.
        return ((SnsTopFan) getItem(position)).getProfile().getObjectId().hashCode();
    }

    public void clear() {
        setItems(Collections.emptyList());
    }

    public void setFans(List<SnsTopFan> topFans) {
        // Snapshots the items currently shown, since the diff needs the old list as it was before
        // updateItems replaces it.
        List<SnsTopFan> currentList = new ArrayList<>(getItemCount());
        for (int i = 0; i < getItemCount(); i++) {
            currentList.add((SnsTopFan) getItem(i));
        }
        TopFansDiffCallback diffCallback = new TopFansDiffCallback(currentList, topFans);
        // calculateDiff runs on the calling thread, so its cost grows with the sizes of both
        // lists.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        updateItems(topFans, diffResult);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TopFansViewHolder) holder).bind((SnsTopFan) getItem(position), position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        TopFansViewHolder viewHolder = (TopFansViewHolder) holder;
        SnsTopFan topFan = (SnsTopFan) getItem(position);
        // An empty payload list means a full rebind; any other payload redraws only the rank
        // badge.
        if (payloads.isEmpty()) {
            viewHolder.bind(topFan, position);
        } else {
            viewHolder.bindPositionBadge(position);
        }
    }
}
