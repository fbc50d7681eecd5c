/*
 * A single View.OnClickListener shared by many screens. The constructor stores a target object and
 * a switchId, and onClick casts the target to the type that id expects and runs one action on it,
 * such as opening the live tab, selecting a marquee tile, dismissing a dialog, forwarding the
 * click or finishing the activity. A target of the wrong type for its id throws ClassCastException
 * at click time, not at construction.
 */
package io.wondrous.sns.marquee;

import android.view.View;

import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.profile.modular.modules.common.SnsProfileToolbar;
import io.wondrous.sns.profile.modular.modules.photoall.SnsProfilePhotoViewMoreFragment;
import io.wondrous.sns.socialmedia.SocialMediaInputFragment;
import io.wondrous.sns.streamhistory.topgifters.StreamNoDiamondsFragment;
import io.wondrous.sns.toolsmenu.adapter.BuyCurrencyViewHolder;
import io.wondrous.sns.toolsmenu.adapter.GenericItemViewHolder;
import io.wondrous.sns.toolsmenu.adapter.MyUserIdViewHolder;
import io.wondrous.sns.toolsmenu.adapter.StreamerRankViewHolder;
import io.wondrous.sns.toolsmenu.adapter.ViewerLevelViewHolder;
import io.wondrous.sns.toolsmenu.adapter.VipStatusViewHolder;
import io.wondrous.sns.ui.ChatMessagesFragment;
import io.wondrous.sns.blockedusers.adapter.LoadingRetryView;
import io.wondrous.sns.ui.MyDatesBottomSheetFragment;
import io.wondrous.sns.ui.RefreshCallback;
import io.wondrous.sns.ui.ViewersBottomSheetFragment;
import io.wondrous.sns.ui.adapters.GiftProductViewHolder;
import io.wondrous.sns.ui.adapters.ProductAdapter;
import io.wondrous.sns.ui.adapters.UnlockablesActionAdapter;
import io.wondrous.sns.ui.fragments.BotwCongratsDialogFragment;
import io.wondrous.sns.ui.fragments.DismissibleDialogFragment;
import io.wondrous.sns.ui.fragments.UserWarningDialogFragment;
import io.wondrous.sns.ui.views.SnsSpecialOfferView;
import io.wondrous.sns.ui.views.SnsStreamerMenuView;
import io.wondrous.sns.ui.views.menu.SnsOverflowViewConsumablesHolder;
import io.wondrous.sns.ui.views.menu.SnsOverflowViewHolder;
import io.wondrous.sns.verification.liveness.LivenessFlowFragment;

import io.wondrous.sns.util.navigation.AndroidNavigationController;

public final class MarqueeClickListener implements View.OnClickListener {
    public final int switchId;

    public final Object obj;

    /**
     * The target comes first and the id second.
     */
    public MarqueeClickListener(Object obj, int i) {
        this.switchId = i;
        this.obj = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.switchId;
        Object obj = this.obj;
        // Ids outside 0 to 28, negatives included, fall to the default, which treats the target as
        // a LivenessFlowFragment.
        switch (i) {
            case 0:
                // Id 0 expects a MarqueeFragment whose analytics field is an AndroidNavigationController,
                // or the cast throws. It opens the live tab with LiveFeedTab.UNKNOWN.
                MarqueeFragment marqueeFragment = (MarqueeFragment) obj;
                AndroidNavigationController miniProfileNavigator = marqueeFragment.analytics;
                miniProfileNavigator.snsAppSpecifics.navigateToLiveTab(miniProfileNavigator.activity, LiveFeedTab.UNKNOWN);
                return;
            case 1:
                MarqueeViewHolder marqueeViewHolder = (MarqueeViewHolder) obj;
                VideoItem tileItem = marqueeViewHolder.getItem();
                // A holder with no bound item ignores the click. Otherwise the join view model
                // hears of the selection before the item is pushed to the marquee view model's
                // liveRelay.
                if (tileItem != null) {
                    // The holder reaches its host MarqueeFragment through
                    // clickListener.viewHolderRef.
                    MarqueeFragment hostFragment = marqueeViewHolder.clickListener.viewHolderRef;
                    hostFragment.broadcastJoinViewModel.onVideoSelected(tileItem);
                    hostFragment.viewModel.liveRelay.onNext(tileItem);
                }
                return;
            case 2:
                MarqueeViewAllFragment viewAllFragment = (MarqueeViewAllFragment) obj;
                AndroidNavigationController miniProfileNavigator2 = viewAllFragment.liveNavigator;
                // Works like id 0 but from the view-all screen, and opens the nearby tab instead
                // of the unknown one.
                miniProfileNavigator2.snsAppSpecifics.navigateToLiveTab(miniProfileNavigator2.activity, LiveFeedTab.NEARBY);
                return;
            case 3:
                MarqueeViewAllViewHolder viewAllHolder = (MarqueeViewAllViewHolder) obj;
                VideoItem viewAllItem = viewAllHolder.getItem();
                // As with id 1, a null item is ignored; here the choice goes to the holder's
                // listener.
                if (viewAllItem != null) {
                    viewAllHolder.listener.onItemSelected(viewAllItem);
                }
                return;
            case 4:
                ((SnsProfileToolbar) obj).onNavigationClick(view);
                return;
            case 5:
                ((SnsProfilePhotoViewMoreFragment) obj).requireActivity().onBackPressed();
                return;
            case 6:
                ((SocialMediaInputFragment) obj).viewModel.onSave();
                return;
            case 7:
                ((StreamNoDiamondsFragment) obj).openNoDiamondsInfo();
                return;
            case 8:
                ((BuyCurrencyViewHolder) obj).itemView.performClick();
                return;
            case 9:
                ((GenericItemViewHolder) obj).itemView.performClick();
                return;
            case 10:
                ((MyUserIdViewHolder) obj).itemView.performClick();
                return;
            case 11:
                ((StreamerRankViewHolder) obj).itemView.performClick();
                return;
            case 12:
                ((ViewerLevelViewHolder) obj).itemView.performClick();
                return;
            case 13:
                ((VipStatusViewHolder) obj).itemView.performClick();
                return;
            // Ids 8 to 15, 18 and 23 to 25 act on obj directly (8 to 13 and 25 through the view's
            // own click). The others call the target's own click member.
            case 14:
                ((ViewersBottomSheetFragment) obj).dismiss();
                return;
            case 15:
                ((ChatMessagesFragment) obj).handleClick();
                return;
            case 16:
                kotlin.jvm.functions.Function0<kotlin.Unit> onRetry = ((LoadingRetryView) obj).getOnRetryClickListener();
                // The retry callback may be null, and then the click does nothing.
                if (onRetry != null) {
                    onRetry.invoke();
                }
                return;
            case 17:
                ((MyDatesBottomSheetFragment) obj).dismiss();
                return;
            case 18:
                ((RefreshCallback) obj).owner.viewModel.showDiamondsInfoSelected();
                return;
            case 19:
                ((GiftProductViewHolder) obj).onRowClick();
                return;
            case 20:
                ((ProductAdapter.ProductHolder) obj).onRowClick();
                return;
            case 21:
                ((UnlockablesActionAdapter) obj).action.run();
                return;
            case 22:
                ((BotwCongratsDialogFragment) obj).dismiss();
                return;
            case 23:
                ((DismissibleDialogFragment) obj).dismiss();
                return;
            case 24:
                ((UserWarningDialogFragment) obj).dismiss();
                return;
            case 25:
                ((SnsSpecialOfferView) obj).performClick();
                return;
            case 26:
                ((SnsStreamerMenuView) obj).onMenuButtonClick(view);
                return;
            case 27:
                ((SnsOverflowViewConsumablesHolder) obj).onRowClick();
                return;
            case 28:
                ((SnsOverflowViewHolder) obj).onRowClick();
                return;
            default:
                ((LivenessFlowFragment) obj).requireActivity().finish();
                return;
        }
    }
}
