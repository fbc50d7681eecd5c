/*
 * Handles the asynchronous results that drive the broadcast fans list. Kind 0 takes a zipped
 * viewers page and either builds the list adapter or appends to it. Kind 1 takes a load error and
 * shows an error state. Any other kind takes the live config, picks the list's header decoration
 * and then starts a viewer refresh. All kinds write their results into fields of the owning
 * BroadcastFansFragment, and kinds 0 and 1 clear its refreshing flag once a load has finished.
 */
package io.wondrous.sns.ui;

import com.meetme.util.android.StickyHeaderDecoration;

import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.exception.ConnectionFailedException;
import io.wondrous.sns.data.model.TopGifter;
import io.wondrous.sns.data.model.ViewerListModel;
import io.wondrous.sns.ui.adapters.ViewerAdapter.SelectionMode;
import io.wondrous.sns.ui.adapters.BroadcastFansAdapter;
import io.wondrous.sns.ui.adapters.FollowingViewersAdapter;

import java.util.List;

import sns.core.R;

public final class FansDataConsumer implements io.reactivex.functions.Consumer {
    public final BroadcastFansFragment owner;
    public final int kind;

    public FansDataConsumer(BroadcastFansFragment broadcastFansFragment,
                            int i) {
        this.kind = i;
        this.owner = broadcastFansFragment;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        BroadcastFansFragment owner = this.owner;
        switch (kind) {
            case 0:
                BroadcastFansZipObject zipObject = (BroadcastFansZipObject) obj;
                ViewerListModel viewersCollection = zipObject.getViewersCollection();
                // Boolean.TRUE.equals treats a null flag as false.
                boolean isModEnabled = Boolean.TRUE.equals(zipObject.isModbotViewerEnabled());
                boolean isLocationEnabled = Boolean.TRUE.equals(zipObject.isLocationDisplayEnabled());
                // With modbot off and an empty page, the empty state is shown only if the list has
                // nothing yet. A later empty page therefore keeps the rows already loaded on
                // screen.
                if (!isModEnabled && viewersCollection.getObjects().isEmpty()) {
                    BroadcastFansAdapter fansAdapter = owner.fansAdapter;
                    if (fansAdapter == null || fansAdapter.viewerList.getItems().isEmpty()) {
                        owner.multiStateView.showEmptyState();
                        // The retry button on the empty state is wired to a refresh through
                        // ActionClickListener kind 1.
                        owner.multiStateView.setActionBtnOnClickListener(new ActionClickListener(owner, 1));
                    }
                } else {
                    // On the first non-empty result the adapter is created; later results go to
                    // the append branch.
                    if (owner.fansAdapter == null) {
                        String currentUserId = null;
                        // The current user id is looked up only while broadcasting and is null
                        // otherwise.
                        if (owner.isBroadcasting) {
                            currentUserId = owner.profileRepository.getCurrentUserSync().getObjectId();
                        }
                        // The following-list adapter is used only on the broadcaster's end screen
                        // when the app enables the following list. In every other case the plain
                        // BroadcastFansAdapter is used.
                        boolean useFollowingAdapter = owner.isBroadcasting && owner.isOnEndScreen && owner.appSpecifics.isFollowingListEnabled();
                        String appName = owner.appSpecifics.getAppDefinition().getAppName();
                        if (useFollowingAdapter) {
                            owner.fansAdapter = new FollowingViewersAdapter(new SnsVideoViewerListModel(viewersCollection),
                                    owner,
                                    owner,
                                    owner.appComponent,
                                    currentUserId,
                                    appName,
                                    zipObject.getSubscriberBadgeUrl());
                        } else {
                            owner.fansAdapter = new BroadcastFansAdapter(new SnsVideoViewerListModel(viewersCollection),
                                    owner,
                                    owner.appComponent,
                                    currentUserId,
                                    appName,
                                    zipObject.getSubscriberBadgeUrl());
                        }
                        // On the broadcaster's end screen the list starts in FOLLOWING selection
                        // mode, whichever adapter class was chosen.
                        if (owner.isBroadcasting && owner.isOnEndScreen) {
                            owner.fansAdapter.setMode(SelectionMode.FOLLOWING);
                        }
                        owner.fansAdapter.modbotEnabled = isModEnabled;
                        owner.fansAdapter.notifyDataSetChanged();
                        owner.viewersRecycler.setAdapter(owner.fansAdapter);
                    } else {
                        // The adapter is attached again if the recycler has been given a different
                        // one.
                        if (owner.viewersRecycler.getAdapter() != owner.fansAdapter) {
                            owner.viewersRecycler.setAdapter(owner.fansAdapter);
                        }
                        BroadcastFansAdapter fansAdapter = owner.fansAdapter;
                        // Top gifters are put at the front only when the adapter is still empty,
                        // so they appear once at the head of the first page and not on later
                        // pages.
                        if (viewersCollection instanceof ViewerListModel &&
                                fansAdapter.viewerList.getItems().isEmpty()) {
                            List<TopGifter> topGifters = viewersCollection.getFans();
                            if (!topGifters.isEmpty()) {
                                viewersCollection.getObjects().addAll(0, topGifters);
                            }
                        }
                        // The insert position is the count before the append. For example, with 20
                        // rows shown and a page of 10, rows 20 to 29 are reported as inserted. The
                        // size is read after any top gifters were added, so they are counted too.
                        int itemCount = fansAdapter.getItems().size();
                        int size = viewersCollection.getObjects().size();
                        fansAdapter.viewerList.append(viewersCollection);
                        fansAdapter.notifyItemRangeInserted(itemCount, size);
                    }
                    owner.multiStateView.showContent();
                    BroadcastFansAdapter fansAdapter = owner.fansAdapter;
                    // A change in location display needs a full rebind, because it affects every
                    // existing row and not only the new ones.
                    if (fansAdapter.locationDisplayEnabled != isLocationEnabled) {
                        fansAdapter.locationDisplayEnabled = isLocationEnabled;
                        fansAdapter.notifyDataSetChanged();
                    }
                }
                // The refreshing flag is cleared on every data result, including the empty case.
                owner.refreshing = false;
                return;
            case 1:
                Throwable error = (Throwable) obj;
                // A ConnectionFailedException gets the error view that shows a count; any other
                // error gets the plain error view.
                if (error instanceof ConnectionFailedException) {
                    owner.multiStateView.showErrorWithCount();
                } else {
                    owner.multiStateView.showError();
                }
                owner.refreshing = false;
                // The retry button refreshes through ActionClickListener kind 2.
                owner.multiStateView.setActionBtnOnClickListener(new ActionClickListener(owner, 2));
                return;
            default:
                LiveConfig liveConfig = (LiveConfig) obj;
                boolean isFansMessageEnabled = liveConfig.isSendingFansMessageAfterBroadcastingEnabled();
                // On the end screen with fans messaging enabled, a selection header is added to
                // the list once and reused on later configs.
                if (owner.isBroadcasting && owner.isOnEndScreen && isFansMessageEnabled) {
                    if (owner.selectionHeader == null) {
                        owner.selectionHeader = new ViewersHeaderDecoration(owner.getResources().getDimensionPixelSize(R.dimen.sns_viewer_list_header_height), owner, owner.viewersRecycler);
                        owner.viewersRecycler.addItemDecoration(owner.selectionHeader);
                    }
                } else {
                    // Otherwise the previous sticky header is removed before a new one is added.
                    // Without this, each config would stack another decoration on the list.
                    if (owner.itemDecoration != null) {
                        owner.viewersRecycler.removeItemDecoration(owner.itemDecoration);
                    }
                    owner.itemDecoration = new StickyHeaderDecoration(owner.getResources().getDimensionPixelSize(R.dimen.sns_viewer_list_header_height), true, owner, R.layout.sns_header_layout, R.id.sns_header_title);
                    owner.viewersRecycler.addItemDecoration(owner.itemDecoration);
                }
                // The viewers are refreshed after the decoration is in place, whichever branch
                // ran.
                owner.refreshViewers();
        }
    }
}
