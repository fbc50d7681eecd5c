/*
 * Browse tab listing trending streams. When the videos-banner experiment is on, its data source is
 * wrapped so that a promo row comes first. Its empty state fills a description template and offers
 * stream publishing.
 */
package com.obbevio.live.browse.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.obbevio.api.v1.response.StreamListResponse;
import com.obbevio.datasource.ActiveDataSource;
import com.obbevio.live.browse.StreamBrowseModel;
import com.obbevio.live.browse.recycler.StreamPromoBannersDataSource;
import com.obbevio.view.empty.EmptyView3;

import rx.Observable;

public class StreamBrowseTrendingView extends StreamBrowseView {

  public StreamBrowseTrendingView(@NonNull Context context) {
    super(context);
  }

  /**
   * Signature matches a click listener, so it is passed as the empty-state action by method
   * reference.
   */
  public void onPublishClick(View view) {
    streamPublishNavigator.navigateToStreamPublish();
  }

  @Override
  public void showEmptyState(EmptyView3 emptyView) {
    // The description resource is a template; the emoji placeholder is filled with a fixed
    // three-character string before formatting.
    Phrase phrase = Phrase.from(getContext(), R.string.stream_browse_trending_empty_desc);
    phrase.put("emoji", "\uD83C\uDF4B\uD83C\uDF4B\uD83C\uDF4B");
    CharSequence desc = phrase.format();

    emptyView.setTitle(R.string.stream_browse_trending_empty_title);
    emptyView.setSubtitle(desc);
    emptyView.setAction(R.string.stream_browse_trending_empty_action);
    emptyView.setOnActionClick(this::onPublishClick);
  }

  @Override
  public ActiveDataSource createDataSource() {
    // Checked once per data source creation, which happens on each attach. Each branch builds its
    // own base source, so only one is created.
    return streamExperiments.isVideosBannerOn()
        ? new StreamPromoBannersDataSource(super.createDataSource())
        : super.createDataSource();
  }

  @Override
  public void onAttachedToWindow() {
    // The experiment check in createDataSource runs inside the superclass attach, so injection has
    // to come first.
    getComponent().inject(this);
    super.onAttachedToWindow();
  }

  @Override
  public StreamBrowseModel createModel() {
    return new StreamBrowseModel() {
      @Override
      public int largeCardsCount() {
        return streamExperiments.feedTrendingLargeCardCount();
      }

      @Override
      public Observable<StreamListResponse> streams(String cursor) {
        return streamsRepo.trendingStreams(cursor);
      }
    };
  }
}
