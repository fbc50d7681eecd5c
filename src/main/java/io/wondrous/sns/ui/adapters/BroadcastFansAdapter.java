/*
 * Binds a SnsVideoViewerListModel into viewer rows: positions 0 to getGifterCount() - 1 are top
 * gifters, the rest are plain viewers, and when modbotEnabled is set one extra row past the list's
 * end uses the modbot holder. The selection lives in selectedItems: each row's check box listener
 * fills it, and isSelected and isAllSelected read it back by matching user object ids. setMode
 * switches the selection mode and empties the selection, so a caller reads selectedItems before
 * changing the mode. A row shows its name, an optional location, diamonds for gifters, and a check
 * box only for gifters who are not the current user while a selecting mode is on.
 */
package io.wondrous.sns.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;
import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.TopGifter;
import io.wondrous.sns.ui.SnsVideoViewerListModel;
import io.wondrous.sns.ui.adapters.ViewerAdapter.SelectionMode;
import io.wondrous.sns.ui.adapters.ViewerAdapter.ViewerLayout;
import io.wondrous.sns.util.Users;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sns.live.subs.data.SubscriberBadgeUrl;

/**
 * Broadcast fans list: the top gifters first, then the other viewers, plus a trailing modbot row
 * when modbot is enabled. Only gifters can be selected.
 */
public class BroadcastFansAdapter extends RecyclerView.Adapter<VideoViewerHolder> {

    /**
     * View type of the trailing modbot row; every other row has type 0.
     */
    private static final int ITEM_VIEW_TYPE_MODBOT_ROW = 1;

    /**
     * The adapter only reads this model, for its items and its top gifter count; it never appends
     * to it or clears it.
     */
    public final SnsVideoViewerListModel viewerList;

    /**
     * Read inside the click lambda at tap time, so setting or clearing this after the holders are
     * built still takes effect.
     */
    @Nullable
    public IAdapterCallback itemClickListener;

    public final ImageLoader imageLoader;

    /**
     * Id of the viewing user; when it is null, no one is excluded from selection.
     */
    @Nullable
    public final String currentUserId;

    public final String appName;

    @Nullable
    public final SubscriberBadgeUrl subscriberBadgeUrl;

    /**
     * Used to inflate both viewer rows and the modbot row.
     */
    public final ViewerLayout layout = ViewerLayout.createDefault();

    /**
     * Users checked in the current mode; lookups in isSelected compare object ids, not the stored
     * objects.
     */
    public final Set<SnsUserDetails> selectedItems = new HashSet<>();

    public final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * NONE hides every check box.
     */
    public SelectionMode mode = SelectionMode.NONE;

    /**
     * Changing this changes getItemCount and the view type of the last position; nothing in this
     * class notifies the RecyclerView of that.
     */
    public boolean modbotEnabled;

    public boolean locationDisplayEnabled;

    public BroadcastFansAdapter(SnsVideoViewerListModel viewerList, @Nullable IAdapterCallback itemClickListener,
                        ImageLoader imageLoader, @Nullable String currentUserId, String appName,
                        @Nullable SubscriberBadgeUrl subscriberBadgeUrl) {
        this.viewerList = viewerList;
        this.itemClickListener = itemClickListener;
        this.imageLoader = imageLoader;
        this.currentUserId = currentUserId;
        this.appName = appName;
        this.subscriberBadgeUrl = subscriberBadgeUrl;
    }

    public List<TopGifter> getItems() {
        return viewerList.getItems();
    }

    public TopGifter getItem(int position) {
        return getItems().get(position);
    }

    public int getGifterCount() {
        return viewerList.getTopGifters().size();
    }

    @Override
    public int getItemCount() {
        // With modbot on, 3 gifters plus 5 viewers give 9 rows, the ninth being the modbot row.
        return modbotEnabled ? getItems().size() + 1 : getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the modbot row; with 8 items and modbot on, position 8 gets
        // type 1.
        return modbotEnabled && position == getItemCount() - 1 ? ITEM_VIEW_TYPE_MODBOT_ROW : 0;
    }

    public boolean isExcluded(SnsUserDetails userDetails) {
        // The current user counts as excluded, so isAllSelected skips that user and binding hides
        // that user's check box.
        return currentUserId != null && userDetails != null
                && userDetails.getUser().getObjectId().equals(currentUserId);
    }

    public boolean isSelected(SnsUserDetails userDetails) {
        if (userDetails != null) {
            // Linear scan by object id, so a different details object for the same user still
            // counts as selected.
            for (SnsUserDetails selected : selectedItems) {
                if (selected.getUser().getObjectId().equals(userDetails.getUser().getObjectId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when every gifter is selected or excluded.
     */
    public boolean isAllSelected() {
        // Only the leading gifter rows are checked; with no gifters the loop does not run and the
        // result is true.
        for (int i = 0; i < getGifterCount(); i++) {
            SnsUserDetails userDetails = getItem(i).getUserDetails();
            if (!isSelected(userDetails) && !isExcluded(userDetails)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Changing the mode clears the selection; the gifter rows are refreshed.
     */
    public void setMode(SelectionMode mode) {
        // Cleared before the mode changes, so no check from the old mode carries over.
        selectedItems.clear();
        this.mode = mode;
        // Only gifter rows can show check boxes, so only positions 0 to getGifterCount() - 1 are
        // rebound.
        notifyItemRangeChanged(0, getGifterCount());
    }

    @NonNull
    @Override
    public VideoViewerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; the modbot holder fills it in its own way.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout.layoutResId, parent, false);
        if (viewType == ITEM_VIEW_TYPE_MODBOT_ROW) {
            // Modbot rows get no click or check listener.
            return new ViewerAdapter.ModbotViewerHolder(view, layout, appName);
        }
        // createHolder is the hook that subclasses override to supply their own holder type.
        VideoViewerHolder holder = createHolder(view);
        view.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClicked(v);
            }
        });
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> {
            // The position is read when the event fires, so a recycled holder acts on the row it
            // shows now; NO_POSITION means it is bound to no row.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                SnsUserDetails userDetails = getItem(position).getUserDetails();
                if (checked) {
                    selectedItems.add(userDetails);
                } else {
                    selectedItems.remove(userDetails);
                }
            }
        });
        return holder;
    }

    public VideoViewerHolder createHolder(@NonNull View view) {
        return new VideoViewerHolder(view, layout);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewerHolder holder, int position) {
        if (holder instanceof ViewerAdapter.ModbotViewerHolder) {
            return;
        }
        // The modbot row has returned above, so position is within the item list here.
        TopGifter gifter = getItem(position);
        SnsUserDetails userDetails = gifter.getUserDetails();
        // Gifters are the first getGifterCount() items; with 3 gifters, positions 0 to 2 count as
        // gifters and position 3 does not.
        boolean isGifter = position < getGifterCount();
        holder.nameView.setText(userDetails.getFullName());
        holder.infoView.setVisibility(locationDisplayEnabled ? View.VISIBLE : View.GONE);
        if (locationDisplayEnabled) {
            holder.infoView.setText(Users.formatUserInfo(userDetails));
        }
        // Only gifters show their diamonds and a selection box.
        holder.diamondCountView.setVisibility(isGifter && gifter.getTotalDiamonds() > 0 ? View.VISIBLE : View.GONE);
        // The text is set even when the view is hidden, so a rebound row never keeps another
        // user's count.
        holder.diamondCountView.setText(String.valueOf(gifter.getTotalDiamonds()));
        // The current user's own gifter row never shows a box, even while a selecting mode is on.
        boolean showSelection = isGifter && mode != SelectionMode.NONE && !isExcluded(userDetails);
        holder.checkBox.setVisibility(showSelection ? View.VISIBLE : View.GONE);
        // A mode whose drawable id is 0 keeps the box's current drawable.
        if (mode.drawableId != 0) {
            holder.checkBox.setButtonDrawable(mode.drawableId);
        }
        // Set on every bind, so a recycled row shows this user's check state rather than the
        // previous user's.
        holder.checkBox.setChecked(isSelected(userDetails));
        Users.loadProfilePhoto(userDetails.getProfilePicSquare(), imageLoader, holder.profilePhotoView, null);
    }
}
