/*
 * Routes click events from many screens through one View.OnClickListener. The kind selects a
 * handler, and the two held objects, data and target, are cast to the types that handler expects
 * before the clicked view is passed along. Most branches call a static handler on the owning
 * adapter, holder, fragment or popup, while kinds 8 and 9 are handled inline for unlockable
 * products and following viewers. A kind that doesn't match its objects fails with
 * ClassCastException at click time, not at construction.
 */
package io.wondrous.sns.streamerprofile;

import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.meetme.util.android.ui.TooltipHelper;

import io.wondrous.sns.data.model.Gifter;
import io.wondrous.sns.data.model.TopGifter;
import io.wondrous.sns.data.model.UnlockableProduct;
import io.wondrous.sns.streamerprofile.notifications.FavoritesNotificationsIconData;
import io.wondrous.sns.streamhistory.history.TopGifterAdapter;
import io.wondrous.sns.streamhistory.newfans.StreamNewFansAdapter;
import io.wondrous.sns.streamhistory.topgifters.StreamTopGiftersAdapter;
import io.wondrous.sns.streamhistory.viewers.StreamViewersAdapter;
import io.wondrous.sns.toolsmenu.adapter.OnMenuItemClickListener;
import io.wondrous.sns.toolsmenu.adapter.TopGiftersViewHolder;
import io.wondrous.sns.ui.BroadcastFansFragment;
import io.wondrous.sns.ui.adapters.FansAdapter;
import io.wondrous.sns.ui.adapters.FollowingViewersAdapter;
import io.wondrous.sns.ui.adapters.OnProductClickListener;
import io.wondrous.sns.ui.adapters.UnlockableProductHolder;
import io.wondrous.sns.ui.fragments.SimpleTextInputDialogFragment;
import io.wondrous.sns.userslist.AbsUserListFragment;
import io.wondrous.sns.userslist.adapter.UsersAdapter;
import io.wondrous.sns.verification.SolicitVerificationFragment;

import java.util.Map;

import sns.live.gifts.favorite.FavoriteGiftsPanelAdapter;
import sns.live.subs.settings.color.ColorPopupWindow;
import sns.live.subs.settings.heartEmoji.HeartPopupWindow;
import sns.profile.edit.page.module.select.ProfileEditSelectAdapter;
import sns.profile.edit.page.module.select.ProfileEditSelectCategorizedOptionsAdapter;
import sns.tags.selection.TagsAdapter;
import sns.tags.selection.TagsViewHolder;

public final class StreamerProfileClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * First object handed to the handler, often a view holder, callback or fragment; its real type
     * is fixed only by kind.
     */
    public final Object data;
    /**
     * Second object handed to the handler, often the adapter, fragment or a helper value; also
     * typed only by kind.
     */
    public final Object target;

    public StreamerProfileClickListener(int kind, Object data, Object target) {
        this.kind = kind;
        this.data = data;
        this.target = target;
    }

    /**
     * Shortcut for kind 1 that stores the fragment as target and the gifter as data, matching what
     * the single-fan handler casts.
     */
    public StreamerProfileClickListener(StreamerProfileFragment streamerProfileFragment, Gifter gifter) {
        this.kind = 1;
        this.target = streamerProfileFragment;
        this.data = gifter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object target = this.target;
        Object data = this.data;
        switch (i) {
            case 0:
                // Kind 0 passes data before the fragment, while kind 1 passes the fragment first;
                // the argument order differs per handler.
                StreamerProfileFragment.onNotificationsIconClicked((FavoritesNotificationsIconData) data, (StreamerProfileFragment) target, view);
                break;
            case 1:
                StreamerProfileFragment.onSingleFanClicked((StreamerProfileFragment) target, (Gifter) data, view);
                break;
            case 2:
                // Kinds 2 to 6 all carry a view holder in data and its adapter or menu listener in
                // target.
                TopGifterAdapter.GifterViewHolder.onGifterClicked((TopGifterAdapter.GifterViewHolder) data, (TopGifterAdapter) target, view);
                break;
            case 3:
                StreamNewFansAdapter.UserItemViewHolder.onUserClicked((StreamNewFansAdapter.UserItemViewHolder) data, (StreamNewFansAdapter) target, view);
                break;
            case 4:
                StreamTopGiftersAdapter.StreamTopGifterViewHolder.onGifterClicked((StreamTopGiftersAdapter.StreamTopGifterViewHolder) data, (StreamTopGiftersAdapter) target, view);
                break;
            case 5:
                StreamViewersAdapter.UserItemViewHolder.onUserClicked((StreamViewersAdapter.UserItemViewHolder) data, (StreamViewersAdapter) target, view);
                break;
            case 6:
                TopGiftersViewHolder.onTopGiftersClicked((TopGiftersViewHolder) data, (OnMenuItemClickListener) target, view);
                break;
            case 7:
                // Kind 7 reverses the usual roles: data is the fan callback and target is the
                // holder.
                FansAdapter.FanHolder.onFanClicked((FansAdapter.FanClickedCallback) data, (FansAdapter.FanHolder) target, view);
                break;
            case 8:
                OnProductClickListener onProductClickListener = (OnProductClickListener) target;
                UnlockableProductHolder holder = (UnlockableProductHolder) data;
                int layout = UnlockableProductHolder.LAYOUT;
                // The holder's bound item is read at click time; a null item makes the click do
                // nothing.
                UnlockableProduct unlockableProduct = (UnlockableProduct) holder.getItem();
                if (unlockableProduct != null) {
                    // Unlocked products go straight to the listener. Locked ones show the hint
                    // tooltip only when they carry a requires-hint; otherwise the click is
                    // ignored.
                    if (unlockableProduct.isUnlocked()) {
                        onProductClickListener.onProductClicked(unlockableProduct);
                    } else if (unlockableProduct.getRequiresHint() != null) {
                        // On API 29 the tooltip is shifted up by 45% of the clicked view's height.
                        int yOffset = Build.VERSION.SDK_INT == 29 ? Math.round(view.getHeight() * -0.45F) : 0;
                        String descriptionText = unlockableProduct.getRequiresHint().getDescriptionText();
                        it.sephiroth.android.library.tooltip.Tooltip.TooltipViewImpl tooltip = holder.tooltip;
                        // The hint is shown parsed as HTML.
                        tooltip.setText(descriptionText);
                        // Anchors the holder's tooltip to the clicked view with no horizontal
                        // offset. For example, a 100 px view on API 29 gives round(100 × -0.45) =
                        // -45, and any other API level gives 0.
                        TooltipHelper.showInWindow(holder.tooltip, view, 0, yOffset);
                    }
                }
                break;
            case 9:
                // Kind 9 also reverses roles: data is the adapter and target is the holder.
                FollowingViewersAdapter followingViewersAdapter = (FollowingViewersAdapter) data;
                FollowingViewersAdapter.FanHolder fanHolder = (FollowingViewersAdapter.FanHolder) target;
                // Throws NullPointerException immediately if the adapter is null.
                followingViewersAdapter.getClass();
                int adapterPosition = fanHolder.getAdapterPosition();
                // A position of -1 is skipped, so getItem is never called with it. Otherwise the
                // row's top gifter user details are passed to openChat on the adapter's callback,
                // which must be a BroadcastFansFragment.
                if (adapterPosition != -1) {
                    ((BroadcastFansFragment) followingViewersAdapter.callback).openChat(((TopGifter) followingViewersAdapter.getItem(adapterPosition)).getUserDetails());
                    break;
                }
                break;
            case 10:
                // Kinds 10, 11 and 13 put the owning fragment in data and a helper value in
                // target: an EditText, a Map and a String respectively.
                SimpleTextInputDialogFragment.onSubmitClicked((SimpleTextInputDialogFragment) data, (EditText) target, view);
                break;
            case 11:
                AbsUserListFragment.onActionClicked((AbsUserListFragment) data, (Map) target, view);
                break;
            case 12:
                // Kind 12 follows the holder-in-data, adapter-in-target pattern.
                UsersAdapter.UserViewHolder.onUserClicked((UsersAdapter.UserViewHolder) data, (UsersAdapter) target, view);
                break;
            case 13:
                SolicitVerificationFragment.onVerifyClicked((SolicitVerificationFragment) data, (String) target, view);
                break;
            case 14:
                // Kinds 14 and 15 share the favorite gifts adapter as target; data is the minimize
                // holder or the item holder.
                FavoriteGiftsPanelAdapter.ItemMinimizeViewHolder.onMinimizeClicked((FavoriteGiftsPanelAdapter.ItemMinimizeViewHolder) data, (FavoriteGiftsPanelAdapter) target, view);
                break;
            case 15:
                FavoriteGiftsPanelAdapter.ItemViewHolder.onItemClicked((FavoriteGiftsPanelAdapter.ItemViewHolder) data, (FavoriteGiftsPanelAdapter) target, view);
                break;
            case 16:
                // For the color and heart popups, data is the callback and target is the
                // PopupWindow itself.
                ColorPopupWindow.onColorClicked((ColorPopupWindow.Callback) data, (PopupWindow) target, view);
                break;
            case 17:
                HeartPopupWindow.onHeartClicked((HeartPopupWindow.Callback) data, (PopupWindow) target, view);
                break;
            case 18:
                ProfileEditSelectAdapter.ViewHolder.onOptionClicked((ProfileEditSelectAdapter.ViewHolder) data, (ProfileEditSelectAdapter) target, view);
                break;
            case 19:
                // Kind 19 takes the categorized options listener as target instead of the adapter.
                ProfileEditSelectCategorizedOptionsAdapter.TagHolder.onTagClicked((ProfileEditSelectCategorizedOptionsAdapter.TagHolder) data, (ProfileEditSelectCategorizedOptionsAdapter.Listener) target, view);
                break;
            default:
                // Any kind of 20 or more, or a negative kind, lands here, with data as the tags
                // adapter and target as its holder.
                TagsAdapter.onTagClicked((TagsAdapter) data, (TagsViewHolder) target, view);
                break;
        }
    }
}
