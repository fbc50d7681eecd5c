/*
 * Gift picker panel for a live stream, built as a Mosby MVP frame layout whose presenter is
 * created per stream id. The constructor injects the presenter factory and experiment flags,
 * inflates the layout, and prepares the balance formatter and image loader. On attach it binds the
 * views, wires the empty, error and pager views, builds the loading-state switcher and asks the
 * presenter to load gifts. The presenter then drives the screen through the view methods: it swaps
 * between loading, content, empty and error states, fills the pager, reports errors and starts the
 * coin purchase flow.
 */
package com.obbevio.live.stream.gifts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.obbevio.api.v1.model.StreamGift;
import com.obbevio.api.v1.model.room.GiftItem;
import com.obbevio.di.Dagger2Base;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.stream.gifts.callback.OnSendGiftCallBack;
import com.obbevio.live.stream.gifts.formatter.GoldBalanceFormatter;
import com.obbevio.live.stream.gifts.pager.GiftPagerAdapter;
import com.obbevio.store.StoreActivityBuilder;
import com.obbevio.util.ListUtils;
import com.obbevio.util.ToastUtils;
import com.obbevio.util.Truss;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.LoadingOverlayView;
import com.obbevio.view.empty.EmptyView1;
import com.obbevio.view.empty.EmptyView2;
import com.obbevio.view.empty.states.NetworkErrorState;
import com.obbevio.view.loading.LoadingViewState;
import com.obbevio.view.loading.UiViewSpec;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Lint is silenced because the only constructor takes extra arguments instead of an AttributeSet,
 * so this view can be created from code but not inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class StreamGiftView extends MvpFrameLayout<StreamGiftMvp.View, StreamGiftMvp.Presenter>
    implements StreamGiftMvp.View{

  @BindView(R.id.stream_gift_gold_balance) public TextView mBalanceView;
  @BindView(R.id.stream_gift_pager) public ViewPager mViewPager;
  @BindView(R.id.stream_gift_page_indicator) public CirclePageIndicator mPageIndicatorView;

  @BindView(R.id.contentView) public View mContentView;
  @BindView(R.id.emptyView) public EmptyView1 mEmptyView;
  @BindView(R.id.loadingView) public View mLoadingView;
  @BindView(R.id.errorView) public EmptyView2 mErrorView;
  @BindView(R.id.overlayLoading) public LoadingOverlayView mLoadingOverlayView;
  @BindView(R.id.gold_announcement) public TextView mGoldAnnouncement;

  /**
   * Read by createPresenter, so it must be injected before the base class asks for a presenter.
   */
  @Inject public StreamGiftMvp.Presenter.Factory presenterFactory;
  @Inject public StreamExperiments experiments;

  public Unbinder unbinder;

  public LoadingViewState loadingViewState;
  public GiftPagerAdapter pagerAdapter;

  public final String streamId;

  public final GoldBalanceFormatter balanceFormatter;
  public final TaggedImageLoader imageLoader;
  public final OnSendGiftCallBack callback;
  /**
   * Set once from the constructor and read on attach to show or hide the gold bonus announcement.
   */
  public boolean showGoldBonus;

  public StreamGiftView(
      Context context,
      boolean showGoldBonus,
      String streamId,
      OnSendGiftCallBack callback
  ) {
    super(context);
    this.streamId = streamId;
    this.callback = callback;
    this.showGoldBonus = showGoldBonus;

    // Injection runs first in the constructor, so presenterFactory and experiments are set before
    // any attach or presenter creation.
    Dagger2Base.viewUserComponent(this).streamGiftComponent().inject(this);

    inflate(context, R.layout.stream_gift_view, this);
    balanceFormatter = new GoldBalanceFormatter(context);
    // The loader is fetched from the context as a named custom system service, and the cast
    // requires the context to return a TaggedImageLoader for that name.
    imageLoader = (TaggedImageLoader) getContext().getSystemService("com.obbevio.image.TaggedImageLoader");
  }

  @NonNull @Override public StreamGiftMvp.Presenter createPresenter() {
    // Each view instance gets a presenter bound to its own stream id.
    return presenterFactory.create(streamId);
  }

  @Override public void onAttachedToWindow() {
    // Views are bound before super so the fields are filled by the time the base layout attaches
    // the presenter, which may call back into the view straight away.
    unbinder = ButterKnife.bind(this, this);
    super.onAttachedToWindow();

    mEmptyView.setSubtitle(R.string.stream_gift_load_empty);

    new NetworkErrorState();
    mErrorView.setSubtitle(R.string.error_network_message);
    mErrorView.setTitle(R.string.error_network_title);
    mErrorView.setAction(R.string.try_again);
    // Retry from the error view reruns the same load that the attach step starts.
    mErrorView.setOnActionClick(v -> getPresenter().loadGifts());

    // A gift tap on any page goes straight to the presenter.
    pagerAdapter = new GiftPagerAdapter(imageLoader, item -> getPresenter().onGiftSelected(item));
    mViewPager.setAdapter(pagerAdapter);
    mPageIndicatorView.setViewPager(mViewPager);

    LoadingViewState.Builder builder = LoadingViewState.builder();
    builder.contentView = mContentView;
    builder.contentSpec = UiViewSpec.fadeSpec;
    builder.emptyView = mEmptyView;
    builder.emptySpec = null;
    builder.setLoadingView(mLoadingView);
    builder.errorView = mErrorView;
    builder.errorSpec = null;
    // The built state object switches among the content, empty, loading and error views for the
    // show methods below; content fades, while empty and error pass no spec.
    loadingViewState = builder.build();
    ViewUtils.setVisibleOrGone(mLoadingOverlayView.contentView, false);

    mGoldAnnouncement.setText(getContext().getString(R.string.gold_bonus));
    mGoldAnnouncement.setVisibility(showGoldBonus ? VISIBLE : GONE);

    // Loading starts on every attach, so reattaching the view reloads the gift list.
    getPresenter().loadGifts();
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Fields are nulled here after super has detached the presenter; the unbinder throws if called
    // a second time, so each attach must pair with one detach.
    unbinder.unbind();
  }

  @Override public void showBalance(Long balance) {
    Truss truss = new Truss();
    truss.pushSpan(balanceFormatter.balanceSpan);
    // Only the number is formatted and wrapped in the formatter's span, and the styled text fills
    // the phrase's balance key; the phrase object is reused, so each call overwrites the previous
    // value.
    String formattedBalance = balanceFormatter.balanceFormat.numberFormat.format(balance.longValue());
    truss.builder.append(formattedBalance);
    CharSequence balanceText = truss.build();
    Phrase phrase = balanceFormatter.phrase;
    phrase.put("balance", balanceText);
    mBalanceView.setText(phrase.format());
  }

  @Override public void showContent() {
    loadingViewState.showContent();
  }

  @Override public void showContentEmpty() {
    loadingViewState.showContentEmpty();
  }

  @Override public void showGenericError() {
    showSnackbar(R.string.error_generic);
  }

  @Override public void showGifts(List<StreamGift> gifts) {
    // The gift list is wrapped in a ListUtils.Partition with a size argument of 8 and handed to
    // the adapter read-only as its page list; notifyDataSetChanged makes the pager rebuild.
    ListUtils.Partition<StreamGift> partition = new ListUtils.Partition<>(gifts, 8, null);
    pagerAdapter.giftPages = Collections.unmodifiableList(partition);
    pagerAdapter.notifyDataSetChanged();
  }

  @Override public void showGoldOnHoldError() {
    showSnackbar(R.string.stream_error_gold_on_hold);
  }

  @Override public void showLoading() {
    loadingViewState.showLoading();
  }

  @Override public void showLoadingError() {
    loadingViewState.showLoadingError();
  }

  @Override public void showNotEnoughBalance() {
    ToastUtils.showToastFromResource(getContext(), R.string.stream_gift_error_gold_not_enough);
  }

  @Override public void showOverlayLoading() {
    // The overlay appears only if the operation lasts longer than 500 ms; hideOverlayLoading
    // cancels the pending show, so quick operations never flash it.
    mLoadingOverlayView.postDelayed(mLoadingOverlayView.showRunnable, 500L);
  }

  @Override public void showPurchaseSuccess(GiftItem giftItem) {
    // The callback may be null, in which case a successful send gets no outside notice.
    if(callback != null){
      callback.onSendGiftSuccess(giftItem);
    }
  }

  @Override public void showTransactionFail() {
    showSnackbar(R.string.stream_error_transaction_fail);
  }

  @Override public void hideOverlayLoading() {
    // Removing the pending runnable first stops a delayed show from reopening the overlay after it
    // has been hidden.
    mLoadingOverlayView.getHandler().removeCallbacks(mLoadingOverlayView.showRunnable);
    mLoadingOverlayView.setVisibility(GONE);
  }

  @Override public void navigateToCoinsPurchase() {
    // With the inline store experiment on, a local broadcast asks a receiver in this process to
    // open the store; otherwise the store activity is launched with a fixed string argument for
    // this screen.
    if (experiments.isInlineStoreOn()) {
      LocalBroadcastManager
          .getInstance(getContext())
          .sendBroadcast(new Intent("STREAM_STORE_ACTION"));
    }
    else {
      StoreActivityBuilder
          .launch(getContext(), "android_stream_play.gift");
    }
  }

  public final void showSnackbar(@StringRes int resId) {
    // Anchored to the root view so the snackbar can find a suitable parent above this panel.
    Snackbar snackbar = Snackbar.make(getRootView(), resId, Snackbar.LENGTH_LONG);
    // The text view is looked up by the snackbar_text id from the live module's R class and
    // recoloured white.
    TextView snackTextView = (TextView) snackbar.getView().findViewById(com.obbevio.live.R.id.snackbar_text);
    snackTextView.setTextColor(Color.WHITE);
    snackbar.show();
  }
}
