/*
 * Connects StreamLiveHudView fields to the children of its inflated layout and wires three of them
 * to actions. The constructor looks up each required view by id, failing with the quoted field
 * description if a view is missing or of the wrong type. It also sets debounced click listeners on
 * the options menu, the gift button and the close button. It keeps those three views so that
 * unbind can clear their listeners after setting every bound field of the target back to null;
 * StreamLiveHudView calls unbind on detach and binds a new instance on the next attach.
 */
package com.obbevio.live.stream.play.live.hud;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbevio.R;
import com.obbevio.live.stream.gifts.animation.AnimatedGiftsView;
import com.obbevio.live.stream.gifts.animation.TaggedGiftAnimationView;
import com.obbevio.live.widget.HeartsAnimationView;
import com.obbevio.live.widget.LiveInfoView;
import com.obbevio.view.GiftTextView;

public class StreamLiveHudView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind throws.
   */
  public StreamLiveHudView target;

  /**
   * These three views are kept only so that unbind can remove the listeners set on them.
   */
  public View optionsMenuView;

  public View giftView;

  public View closeView;

  @UiThread
  public StreamLiveHudView_ViewBinding(StreamLiveHudView target, View source) {
    this.target = target;

    View view;
    target.mLiveInfoView = Utils.findRequiredViewAsType(source, R.id.live_info, "field 'mLiveInfoView'", LiveInfoView.class);
    view = Utils.findRequiredView(source, R.id.live_options_menu, "field 'mOptionsView' and method 'onOptionsMenuClick'");
    target.mOptionsView = Utils.castView(view, R.id.live_options_menu, "field 'mOptionsView'", ImageView.class);
    optionsMenuView = view;
    // Shows the report popup anchored on the tapped menu view; the popup already exists from the
    // HUD constructor, before any binding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reportBroadcastPopup.show(p0, null);
      }
    });
    target.mHeartsAnimationView = Utils.findRequiredViewAsType(source, R.id.animated_surface, "field 'mHeartsAnimationView'", HeartsAnimationView.class);
    target.mThumbsUpView = Utils.findRequiredViewAsType(source, R.id.thumbs_up_button, "field 'mThumbsUpView'", ImageView.class);
    target.mApplauseCount = Utils.findRequiredViewAsType(source, R.id.applause_count, "field 'mApplauseCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stream_gift, "field 'mSendGiftView' and method 'onGiftClick'");
    target.mSendGiftView = Utils.castView(view, R.id.stream_gift, "field 'mSendGiftView'", GiftTextView.class);
    giftView = view;
    // Opens gifts through the presenter instead of calling navigateToGifts directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPresenter().giftsSelected();
      }
    });
    target.mGiftsView = Utils.findRequiredViewAsType(source, R.id.gifts_view, "field 'mGiftsView'", AnimatedGiftsView.class);
    view = Utils.findRequiredView(source, R.id.live_video_close, "field 'mLiveVideoCloseView' and method 'onCloseClick'");
    target.mLiveVideoCloseView = view;
    closeView = view;
    // Closes with liveClose false, the same call the paused view's exit button makes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPresenter().close(false);
      }
    });
    target.mPauseContainer = Utils.findRequiredViewAsType(source, R.id.stream_paused_container, "field 'mPauseContainer'", FrameLayout.class);
    target.mTopAnchorView = Utils.findRequiredView(source, R.id.live_top_anchor, "field 'mTopAnchorView'");
    target.mLottieGiftsView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mLottieGiftsView'", TaggedGiftAnimationView.class);
    target.mBannerAdView = Utils.findRequiredView(source, R.id.banner_ad_singleton_container, "field 'mBannerAdView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StreamLiveHudView target = this.target;
    // Stops the bindings from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveInfoView = null;
    target.mOptionsView = null;
    target.mHeartsAnimationView = null;
    target.mThumbsUpView = null;
    target.mApplauseCount = null;
    target.mSendGiftView = null;
    target.mGiftsView = null;
    target.mLiveVideoCloseView = null;
    target.mPauseContainer = null;
    target.mTopAnchorView = null;
    target.mLottieGiftsView = null;
    target.mBannerAdView = null;

    // The listeners capture the target directly, so they are removed here to keep them from
    // reaching the unbound view.
    optionsMenuView.setOnClickListener(null);
    optionsMenuView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
