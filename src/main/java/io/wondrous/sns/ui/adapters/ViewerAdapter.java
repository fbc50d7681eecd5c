/*
 * Lists the viewers of a broadcast. Fans are placed first and an optional modbot row comes last.
 * The collection's fans are inserted at the front of its items list, so positions below the fan
 * count are fans and the rest are other viewers. Binding hides a row until its user details are
 * loaded, then rebinds it on the main thread. Fans can be selected by hand, all at once, or
 * preselected from the users already followed. Each selection change redraws only the fan rows.
 */
package io.wondrous.sns.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.PaginatedCollection;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideoViewer;
import io.wondrous.sns.data.model.SnsVideoViewerPaginatedCollection;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ViewerAdapter extends CollectionAdapter<SnsVideoViewer, VideoViewerHolder, SnsVideoViewerPaginatedCollection> {

    /**
     * Creates the normal rows and fills their views from each viewer's details.
     */
    public final ViewersAdapterHelper helper;

    /**
     * Supplies the layout and view ids for both normal rows and the modbot row; it must be set
     * before rows are created.
     */
    @NonNull
    public ViewerLayout layout = ViewerLayout.createDefault();

    public boolean selectionVisible = true;
    /**
     * NONE hides the selection controls. FOLLOWING also preselects the followed fans in
     * setSelectionMode.
     */
    public SelectionMode selectionMode = SelectionMode.NONE;

    /**
     * The selection is matched by user object id in isSelected; the current user is never added to
     * it.
     */
    public Set<SnsUserDetails> selectedUsers = new HashSet<>();

    /**
     * When true, getItemCount adds one extra row after every collection row.
     */
    public boolean showModbotRow = false;

    @Nullable
    public final String currentUserId;

    @NonNull
    public final String modbotName;

    public ViewerAdapter(@Nullable SnsVideoViewerPaginatedCollection collection, @NonNull IBroadcastViewersCallback callback,
                         SnsImageLoader imageLoader, @Nullable String currentUserId, @NonNull String modbotName) {
        super(collection, callback);
        helper = new ViewersAdapterHelper(imageLoader, callback);
        this.currentUserId = currentUserId;
        this.modbotName = modbotName;


        // The fans are copied to the front of the items list, so positions 0 to getViewerCount() -
        // 1 are fans and later positions are other viewers.
        List<SnsVideoViewer> viewers = this.collection.items;
        List<SnsVideoViewer> fans = getViewers();

        if (!fans.isEmpty()) {
            viewers.addAll(0, fans);
        }
    }

    /**
     * Returns true only when each fan is either selected or the current user. An empty fan list
     * also returns true.
     */
    public boolean isAllSelected() {
        for (SnsVideoViewer viewer : getViewers()) {
            if (!isSelected(viewer.getUserDetails()) && !isCurrentUser(viewer.getUserDetails())) {
                return false;
            }
        }
        return true;
    }

    /**
     * These are the fans only, not the whole items list that the rows are bound from.
     */
    @NonNull
    public final List<SnsVideoViewer> getViewers() {
       return collection.fans;
    }

    public int getViewerCount() {
        return getViewers().size();
    }

    /**
     * Compares user object ids instead of object identity, so another details object for the same
     * user still counts as selected. A null user or an empty selection gives false.
     */
    public boolean isSelected(SnsUserDetails user) {
        boolean isSelected = false;
        if (!selectedUsers.isEmpty() && user != null) {
            for (SnsUserDetails selectedUser : selectedUsers) {
                if (selectedUser.getUser().getObjectId().equals(user.getUser().getObjectId())) {
                    isSelected = true;
                    break;
                }
            }
        }
        return isSelected;
    }

    /**
     * Returns false when either the current id or the details are null.
     */
    public final boolean isCurrentUser(SnsUserDetails userDetails) {
        return !(currentUserId == null || userDetails == null) && userDetails.getUser().getObjectId().equals(currentUserId);
    }

    @Override
    public int getItemCount() {
        // For example, with 5 collection rows and the modbot row shown, the count is 6 and the
        // modbot is at position 5.
        return showModbotRow ? super.getItemCount() + 1 : super.getItemCount();
    }

    private static final int ITEM_VIEW_TYPE_MODBOT_ROW = 1;

    @Override
    public int getItemViewType(int position) {
        // The modbot row is always the last position, so a newly appended viewer moves it down.
        if (showModbotRow && position == getItemCount() - 1) {
            return ITEM_VIEW_TYPE_MODBOT_ROW;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewerHolder holder, int position) {
        // The modbot holder fills in its name, info and photo when it is created, so binding only
        // has to make it visible.
        if (holder instanceof ModbotViewerHolder) {
            holder.itemView.setVisibility(View.VISIBLE);
            return;
        }

        SnsVideoViewer viewer = getItem(position);
        SnsUserDetails userDetails = viewer.getUserDetails();
        // A viewer without details gets a hidden, empty row instead of a crash.
        if (userDetails == null) {
            holder.itemView.setVisibility(View.GONE);
        } else if (!userDetails.isDataAvailable()) {
            // The row is hidden until its details arrive, then rebound on the main thread.
            // Errors are ignored. The subscription is kept in disposables so it can be released.
            holder.itemView.setVisibility(View.GONE);
            // On success the row is rebound at the holder's current position rather than the
            // original one, since rows may have moved while the details were loading.
            DisposableSingleObserver disposable = userDetails.fetchIfNeeded()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<SnsUserDetails>() {
                        @Override
                        public void onSuccess(SnsUserDetails snsUserDetails) {
                            notifyViewerChanged();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // no-op
                        }

                        private void notifyViewerChanged() {
                            notifyItemChanged(holder.getAdapterPosition());
                        }
                    });
            disposables.add(disposable);
        } else {
            // Only fans are real users here. For example, with 4 fans, positions 0 to 2 are top
            // fans, position 3 is a fan without the top badge, and positions from 4 onward show no
            // diamonds and no selection control.
            boolean isRealUser = position < getViewerCount();
            boolean shouldShowSelection = isRealUser
                    && selectionMode != SelectionMode.NONE
                    && !isCurrentUser(userDetails);
            boolean isTopFan = isRealUser && position <= 2;
            int diamondCount = (isRealUser) ? viewer.getTotalDiamonds() : 0;
            helper.bindViewer(holder, viewer.getUserDetails(), selectionVisible, shouldShowSelection, isSelected(userDetails), selectionMode.drawableId, isTopFan, diamondCount, isRealUser);
            holder.itemView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    public VideoViewerHolder createViewerHolder(@NonNull ViewGroup parent, int viewType) {
        // The modbot row inflates the same layout as a normal row but uses its own holder with
        // fixed content.
        return (viewType != ITEM_VIEW_TYPE_MODBOT_ROW) ? helper.createViewHolder(parent, viewType, layout)
                : new ModbotViewerHolder(LayoutInflater.from(parent.getContext()).inflate(layout.layoutResId, parent, false), layout, modbotName);

    }

    @NonNull
    @Override
    public VideoViewerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewerHolder(parent, viewType);
    }

    /**
     * Unchecking clears every selection. Checking selects all fans except the current user. Only
     * the fan rows are redrawn, since other rows show no selection control.
     */
    public void selectAll(boolean checked) {
        List<SnsVideoViewer> selectedFans = (checked) ? getViewers() : null;
        selectedUsers.clear();
        if (selectedFans != null) {
            for (SnsVideoViewer fan : selectedFans) {
                setSelected(fan.getUserDetails(), true);
            }
        }
        notifyItemRangeChanged(0, getViewerCount());
    }

    /**
     * A request to select the current user is ignored, which keeps isAllSelected from depending on
     * that user.
     */
    public void setSelected(SnsUserDetails uid, boolean selected) {
        if (selected) {
            if (!isCurrentUser(uid)){
                selectedUsers.add(uid);
            }
        } else {
            selectedUsers.remove(uid);
        }
    }

    /**
     * Changing the mode always clears the selection first. FOLLOWING then selects every fan the
     * user already follows.
     */
    public void setSelectionMode(SelectionMode type) {
        selectedUsers.clear();
        selectionMode = type;
        if (SelectionMode.FOLLOWING == type && !getViewers().isEmpty()) {
            for (SnsVideoViewer viewer : getViewers()) {
                if (viewer.isFollowed()) {
                    setSelected(viewer.getUserDetails(), true);
                }
            }
        }
        notifyItemRangeChanged(0, getViewerCount());
    }

    /**
     * When this is the first page to arrive, its fans are placed at the front of its items, just
     * as the constructor does, so fans keep the top positions.
     */
    public void appendViewers(@NonNull PaginatedCollection<SnsVideoViewer> viewers) {
        if (viewers instanceof SnsVideoViewerPaginatedCollection
                && collection.items.isEmpty()) {
            List<SnsVideoViewer> fans = ((SnsVideoViewerPaginatedCollection) viewers).fans;
            if (!fans.isEmpty()) {
                viewers.items.addAll(0, fans);
            }
        }
        // The offset is the collection's row count before merging, so the new rows are reported
        // as inserted after the existing ones and before any modbot row.
        final int offset = super.getItemCount();
        // This count is taken after the fans were added, so the inserted range includes them.
        final int itemCount = viewers.items.size();
        collection.mergeFrom(viewers);
        notifyItemRangeInserted(offset, itemCount);
    }

    /**
     * Shows the modbot with a fixed name string, the given modbot name as its info line, and a
     * fixed icon.
     */
    public static class ModbotViewerHolder extends VideoViewerHolder {

        public ModbotViewerHolder(@NonNull View itemView, @NonNull ViewerLayout layout, @NonNull String modbotName) {
            super(itemView, layout);
            nameView.setText(R.string.sns_modbot);
            infoView.setText(modbotName);
            profilePhotoView.setImageResource(R.drawable.sns_ic_modbot);
        }
    }


    /**
     * Each mode carries the drawable passed to the row binder for its selection control; NONE and
     * SELECTION pass 0.
     */
    public enum SelectionMode {
        NONE(0),
        SELECTION(0),
        FOLLOWING(R.drawable.sns_list_follow_toggle);

        @DrawableRes
        public final int drawableId;

        SelectionMode(@DrawableRes int drawableId) {
            this.drawableId = drawableId;
        }
    }

    /**
     * Resource ids that tell a holder which layout to inflate and where its views are. Each field
     * is -1 until the constructor sets it.
     */
    public static class ViewerLayout {
        @LayoutRes
        public int layoutResId = -1;
        @IdRes
        public int nameViewId = -1;
        @IdRes
        public int infoViewId = -1;
        @IdRes
        public int diamondCountViewId = -1;
        @IdRes
        public int profilePhotoViewId = -1;
        @IdRes
        public int trophyIconViewId = -1;
        @IdRes
        public int joinBroadcastButtonId = -1;
        @IdRes
        public int topStreamerBadgeId = -1;
        @IdRes
        public int topGifterBadgeId = -1;
        @IdRes
        public int openChatButtonId = -1;

        /**
         * The checkbox and rank icon arguments are not stored; VideoViewerHolder looks those views
         * up by fixed ids.
         */
        public ViewerLayout(@LayoutRes int item, @IdRes int nameViewId, @IdRes int infoViewId, @IdRes int profilePhotoViewId, @IdRes int trophyIconViewId, @IdRes int diamondCountId, @IdRes int joinBroadcastButtonId, @IdRes int topStreamerBadgeId, @IdRes int checkbox, @IdRes int topGifterBadgeId, @IdRes int openChatButtonId, @IdRes int rankIconId) {
            this.layoutResId = item;
            this.nameViewId = nameViewId;
            this.infoViewId = infoViewId;
            this.profilePhotoViewId = profilePhotoViewId;
            this.trophyIconViewId = trophyIconViewId;
            this.diamondCountViewId = diamondCountId;
            this.joinBroadcastButtonId = joinBroadcastButtonId;
            this.topStreamerBadgeId = topStreamerBadgeId;
            this.topGifterBadgeId = topGifterBadgeId;
            this.openChatButtonId = openChatButtonId;
        }

        public static ViewerLayout createDefault() {
            return new ViewerLayout(R.layout.sns_video_viewer_item, R.id.sns_viewer_name, R.id.sns_viewer_info, R.id.sns_viewer_profilePhoto, R.id.sns_viewer_trophyIcon, R.id.sns_viewer_diamondCount, R.id.sns_viewer_join_broadcast_btn, R.id.sns_viewer_top_streamer_badge, R.id.sns_viewer_checkbox, R.id.sns_viewer_top_gifter_badge, R.id.sns_viewer_open_chat_btn, R.id.sns_viewer_rankIcon);
        }
    }

    /**
     * Redraws every row, but only when the value actually changes.
     */
    public void setSelectionVisible(Boolean visible) {
        if (selectionVisible != visible) {
            selectionVisible = visible;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Adds a checked-state event for a viewer row's view.
     */
    public interface IBroadcastViewersCallback extends IAdapterCallback {
        void onViewChecked(View view, boolean checked);
    }
}
