/*
 * Connects StreamGiftView's fields to views found by id in the given source hierarchy and routes
 * recharge button clicks to the presenter. Each lookup fails at once if its view is missing or of
 * the wrong type. unbind undoes this by clearing the target's fields and the click listener, and
 * it may run only once per binding.
 */
package com.obbevio.live.stream.gifts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbevio.R;
import com.obbevio.view.LoadingOverlayView;
import com.obbevio.view.empty.EmptyView1;
import com.obbevio.view.empty.EmptyView2;
import com.viewpagerindicator.CirclePageIndicator;

public class StreamGiftView_ViewBinding implements Unbinder {
  public StreamGiftView target;

  /**
   * Held only so that unbind can remove its click listener.
   */
  public View rechargeView;

  @UiThread
  public StreamGiftView_ViewBinding(final StreamGiftView target, View source) {
    this.target = target;

    View view;
    // Runs in the constructor, so the target's fields are filled as soon as the binding exists.
    target.mBalanceView = Utils.findRequiredViewAsType(source, R.id.stream_gift_gold_balance, "field 'mBalanceView'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.stream_gift_pager, "field 'mViewPager'", ViewPager.class);
    target.mPageIndicatorView = Utils.findRequiredViewAsType(source, R.id.stream_gift_page_indicator, "field 'mPageIndicatorView'", CirclePageIndicator.class);
    target.mContentView = Utils.findRequiredView(source, com.obbevio.live.R.id.contentView, "field 'mContentView'");
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView1.class);
    target.mLoadingView = Utils.findRequiredView(source, com.obbevio.live.R.id.loadingView, "field 'mLoadingView'");
    target.mErrorView = Utils.findRequiredViewAsType(source, com.obbevio.live.R.id.errorView, "field 'mErrorView'", EmptyView2.class);
    target.mLoadingOverlayView = Utils.findRequiredViewAsType(source, R.id.overlayLoading, "field 'mLoadingOverlayView'", LoadingOverlayView.class);
    target.mGoldAnnouncement = Utils.findRequiredViewAsType(source, R.id.gold_announcement, "field 'mGoldAnnouncement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gift_dialog_recharge, "method 'onRechargeClick'");
    rechargeView = view;
    // The debouncing listener ignores repeat clicks until the first one has been processed, so
    // rapid taps start one recharge request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // The presenter is looked up at click time rather than captured once, so the click reaches
        // whichever presenter the view holds then.
        target.getPresenter().onRechargeSelected();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StreamGiftView target = this.target;
    // A null target means unbind has already run, so a second call is rejected rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBalanceView = null;
    target.mViewPager = null;
    target.mPageIndicatorView = null;
    target.mContentView = null;
    target.mEmptyView = null;
    target.mLoadingView = null;
    target.mErrorView = null;
    target.mLoadingOverlayView = null;
    target.mGoldAnnouncement = null;

    // Clearing the listener drops the anonymous class's hold on the target view.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
