/*
 * Browse tab listing streams from the following feed, built on the shared browse view with its own
 * model and empty-state text. Its empty-state action opens browse navigation.
 */
package com.obbevio.live.browse.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.api.v1.response.StreamListResponse;
import com.obbevio.live.browse.StreamBrowseModel;
import com.obbevio.view.empty.EmptyView3;

import rx.Observable;

public class StreamBrowseFollowingView extends StreamBrowseView {

  public StreamBrowseFollowingView(@NonNull Context context) {
    super(context);
  }

  @Override
  public void showEmptyState(EmptyView3 emptyView) {
    emptyView.setTitle(R.string.stream_browse_following_empty_title);
    emptyView.setSubtitle(R.string.stream_browse_following_empty_desc);
    emptyView.setAction(R.string.stream_browse_following_empty_action);
    emptyView.setOnActionClick(v -> openBrowse());
  }

  @Override
  public void onAttachedToWindow() {
    // Injection has to happen before the superclass attaches, because that setup reads injected
    // fields through createDataSource, createCardConfig and the model.
    getComponent().inject(this);
    super.onAttachedToWindow();
  }

  @Override
  public StreamBrowseModel createModel() {
    // The anonymous model reads injected fields when it is called, not when it is created, so it
    // only works after injection.
    return new StreamBrowseModel() {
      @Override
      public int largeCardsCount() {
        return streamExperiments.feedFollowingLargeCardCount();
      }

      @Override
      public Observable<StreamListResponse> streams(String cursor) {
        return streamsRepo.followingStreams(cursor);
      }
    };
  }
}
