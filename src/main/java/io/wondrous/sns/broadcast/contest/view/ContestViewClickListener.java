/*
 * Routes many click handlers across the broadcast, feed, profile, consumables and payment screens
 * through one View.OnClickListener class. An integer kind fixed at construction selects which
 * static handler runs, and the two stored objects are cast to that handler's parameter types and
 * passed along with the clicked view. All three fields are final, so a listener always fires the
 * same handler with the same objects. A mismatch between kind and the stored objects' types
 * surfaces only at click time, as a ClassCastException from the cast.
 */
package io.wondrous.sns.broadcast.contest.view;

public final class ContestViewClickListener implements android.view.View.OnClickListener {
  /**
   * Selects the handler: 0 through 28 map to the numbered cases, and any other value, negative
   * ones included, falls to the default spotlight handler.
   */
  public final int kind;

  /**
   * First object passed to the handler; its required type depends on kind, for example a
   * ContestFlipperView for 0, but a FilterData for 19 and a String for 26.
   */
  public final java.lang.Object target;

  /**
   * Second object passed to the handler; its type also depends on kind, such as a
   * ContestFlipperItem for 0 or the StreamerNextDateFilterDialogFragment itself for 19.
   */
  public final java.lang.Object argument;

  /**
   * Callers must pair kind with objects of the types that kind's case casts to; nothing is checked
   * here.
   */
  public ContestViewClickListener(int kind, java.lang.Object target, java.lang.Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @java.lang.Override()
  public final void onClick(android.view.View view) {
    // Each case ends in break, so exactly one handler runs per click, and every handler receives
    // the clicked view as its last argument.
    switch (kind) {
      case 0:
        io.wondrous.sns.broadcast.contest.view.ContestFlipperView.onContestItemClicked((io.wondrous.sns.broadcast.contest.view.ContestFlipperView) target, (io.wondrous.sns.broadcast.contest.ContestFlipperItem) argument, view);
        break;
      case 1:
        io.wondrous.sns.broadcast.end.extended.BroadcastEndExtendedStreamerAdapter.StreamerHolder.onStreamerClicked((io.wondrous.sns.broadcast.end.extended.BroadcastEndExtendedStreamerAdapter.StreamerHolder) target, (io.wondrous.sns.broadcast.end.extended.BroadcastEndExtendedStreamerAdapter) argument, view);
        break;
      case 2:
        // Here the target is a Kotlin Function1 rather than a view or holder, passed with the
        // TopGifter to invokeGifterListener.
        io.wondrous.sns.broadcast.end.viewer.view.BroadcastEndViewerTopGiftersView.invokeGifterListener((kotlin.jvm.functions.Function1) target, (io.wondrous.sns.data.model.TopGifter) argument, view);
        break;
      case 3:
        io.wondrous.sns.broadcast.guest.menu.GuestMenuView.GuestMenuViewHolder.onGuestMenuItemClicked((io.wondrous.sns.broadcast.guest.menu.GuestMenuView.GuestMenuViewHolder) target, (io.wondrous.sns.broadcast.guest.menu.GuestMenuView) argument, view);
        break;
      case 4:
        // Kinds 4 and 5 share the same fragment as target but differ in the argument: a View for 4
        // and a Tag for 5, each going to a different handler.
        io.wondrous.sns.broadcast.start.BroadcastStartFragment.onViewClicked((io.wondrous.sns.broadcast.start.BroadcastStartFragment) target, (android.view.View) argument, view);
        break;
      case 5:
        io.wondrous.sns.broadcast.start.BroadcastStartFragment.onTagClicked((io.wondrous.sns.broadcast.start.BroadcastStartFragment) target, (sns.tags.data.model.Tag) argument, view);
        break;
      case 6:
        io.wondrous.sns.chat.shoutouts.ShoutoutSendDialogFragment.onSendClicked((io.wondrous.sns.chat.shoutouts.ShoutoutSendDialogFragment) target, (android.widget.EditText) argument, view);
        break;
      case 7:
        io.wondrous.sns.consumables.ConsumablesProductAdapter.ConsumablesHolder.onProductClicked((io.wondrous.sns.consumables.ConsumablesProductAdapter.ConsumablesHolder) target, (io.wondrous.sns.ui.adapters.OnProductClickListener) argument, view);
        break;
      case 8:
        // Kinds 8 and 9 both target the mystery box dialog: 8 passes a plain View to
        // onLottieClickToOpen, while 9 passes a LottieAnimationView to onOpenBoxClicked.
        io.wondrous.sns.consumables.mysterybox.ConsumablesUseMysteryBoxDialogFragment.onLottieClickToOpen((io.wondrous.sns.consumables.mysterybox.ConsumablesUseMysteryBoxDialogFragment) target, (android.view.View) argument, view);
        break;
      case 9:
        io.wondrous.sns.consumables.mysterybox.ConsumablesUseMysteryBoxDialogFragment.onOpenBoxClicked((io.wondrous.sns.consumables.mysterybox.ConsumablesUseMysteryBoxDialogFragment) target, (com.airbnb.lottie.LottieAnimationView) argument, view);
        break;
      case 10:
        io.wondrous.sns.consumables.purchase.PurchaseConsumablesProductAdapter.PurchaseConsumablesHolder.handleItemClick((io.wondrous.sns.consumables.purchase.PurchaseConsumablesProductAdapter.PurchaseConsumablesHolder) target, (io.wondrous.sns.consumables.purchase.PurchaseConsumablesProductAdapter) argument, view);
        break;
      case 11:
        io.wondrous.sns.consumables.useboost.ConsumablesMultiUseSelectorAdapter.MultiUseSelectorViewHolder.handleItemClick((io.wondrous.sns.consumables.useboost.ConsumablesMultiUseSelectorAdapter.MultiUseSelectorViewHolder) target, (io.wondrous.sns.consumables.useboost.ConsumablesMultiUseSelectorAdapter) argument, view);
        break;
      case 12:
        io.wondrous.sns.conversation.VideoChatTooltipView.onTooltipClicked((io.wondrous.sns.conversation.VideoChatTooltipView) target, (android.view.View) argument, view);
        break;
      case 13:
        io.wondrous.sns.economy.favorite.FavoriteGiftsEditFragment.onBottomSheetClicked((io.wondrous.sns.economy.favorite.FavoriteGiftsEditFragment) target, (com.google.android.material.bottomsheet.BottomSheetBehavior) argument, view);
        break;
      case 14:
        io.wondrous.sns.feed2.AbsLiveFeedUiFragment.onFeedItemClicked((io.wondrous.sns.feed2.AbsLiveFeedUiFragment) target, (io.wondrous.sns.feed2.LiveFeedItem2) argument, view);
        break;
      case 15:
        io.wondrous.sns.feed2.PreviousStreamDescriptionSearchResultsAdapter.ViewHolder.onResultClicked((io.wondrous.sns.feed2.PreviousStreamDescriptionSearchResultsAdapter.ViewHolder) target, (io.wondrous.sns.feed2.PreviousStreamDescriptionSearchResultsAdapter) argument, view);
        break;
      case 16:
        io.wondrous.sns.goals.CreateGoalDialog.onGoalInputClicked((io.wondrous.sns.goals.CreateGoalDialog) target, (android.widget.EditText) argument, view);
        break;
      case 17:
        // The handler lives on LeaderboardSliceAdapter while the target is a
        // LeaderboardSliceViewHolder, so the target is cast to the view holder type, not the
        // adapter.
        io.wondrous.sns.leaderboard.main.LeaderboardSliceAdapter.onSliceClicked((io.wondrous.sns.leaderboard.main.LeaderboardSliceViewHolder) target, (io.wondrous.sns.leaderboard.main.LeaderboardSliceAdapter) argument, view);
        break;
      case 18:
        io.wondrous.sns.livepreview.generic.GenericLivePreviewView.onLoadedViewClicked((io.wondrous.sns.livepreview.generic.GenericLivePreviewView) target, (io.wondrous.sns.livepreview.LivePreviewState) argument, view);
        break;
      case 19:
        // For kinds 19, 20, 21 and 26 the roles flip: a data value, callback, view or string is
        // the target, and the owning fragment, holder or dialog is the argument.
        io.wondrous.sns.nextdate.streamer.StreamerNextDateFilterDialogFragment.onFilterClicked((io.wondrous.sns.nextdate.streamer.FilterData) target, (io.wondrous.sns.nextdate.streamer.StreamerNextDateFilterDialogFragment) argument, view);
        break;
      case 20:
        io.wondrous.sns.payments.nativeimpl.PaymentViewHolder.onPaymentClicked((io.wondrous.sns.payments.ProductSelectedCallback) target, (io.wondrous.sns.payments.nativeimpl.PaymentViewHolder) argument, view);
        break;
      case 21:
        io.wondrous.sns.polls.start.PollsWithTimerStartDialog.onOptionViewClicked((android.view.View) target, (io.wondrous.sns.polls.start.PollsWithTimerStartDialog) argument, view);
        break;
      case 22:
        io.wondrous.sns.profile.edit.details.ViewHolder.onDetailClicked((io.wondrous.sns.profile.edit.details.ViewHolder) target, (io.wondrous.sns.profile.edit.details.ProfileEditMyDetailsAdapter.OnItemClickListener) argument, view);
        break;
      case 23:
        io.wondrous.sns.profile.modular.main.SnsProfileFragment.onImageClicked((io.wondrous.sns.profile.modular.main.SnsProfileFragment) target, (io.wondrous.sns.views.SnsImageView) argument, view);
        break;
      case 24:
        // The argument for this kind is a Context rather than an adapter or listener.
        io.wondrous.sns.profile.view.tag.SnsProfileTagView.onTagClicked((io.wondrous.sns.profile.view.tag.SnsProfileTagView) target, (android.content.Context) argument, view);
        break;
      case 25:
        io.wondrous.sns.recharge.adapter.PaymentProductViewHolder.onProductClicked((io.wondrous.sns.recharge.adapter.PaymentProductViewHolder) target, (io.wondrous.sns.recharge.PaymentProductSelectedCallback) argument, view);
        break;
      case 26:
        io.wondrous.sns.scheduledshows.list.ScheduledShowsFragment.onShowClicked((java.lang.String) target, (io.wondrous.sns.scheduledshows.list.ScheduledShowsFragment) argument, view);
        break;
      case 27:
        io.wondrous.sns.socialmedia.adapters.SocialMediaAdapter.SocialMediaHolder.onSocialMediaClicked((io.wondrous.sns.socialmedia.adapters.SocialMediaAdapter.SocialMediaHolder) target, (io.wondrous.sns.socialmedia.adapters.SocialMediaAdapter) argument, view);
        break;
      case 28:
        io.wondrous.sns.socialmedia.adapters.SocialMediaProfileAdapter.SocialMediaProfileHolder.onSocialMediaProfileClicked((io.wondrous.sns.socialmedia.adapters.SocialMediaProfileAdapter.SocialMediaProfileHolder) target, (io.wondrous.sns.socialmedia.adapters.SocialMediaProfileAdapter) argument, view);
        break;
      // The spotlight handler expects its holder as target and its adapter as argument; the casts
      // throw ClassCastException otherwise.
      default:
        io.wondrous.sns.spotlights.SpotlightDetailsListAdapter.SpotlightDetailsItemHolder.onSpotlightItemClicked((io.wondrous.sns.spotlights.SpotlightDetailsListAdapter.SpotlightDetailsItemHolder) target, (io.wondrous.sns.spotlights.SpotlightDetailsListAdapter) argument, view);
        break;
    }
  }
}
