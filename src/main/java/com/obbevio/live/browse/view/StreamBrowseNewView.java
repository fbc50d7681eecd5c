/*
 * Browse tab listing newly started streams. It uses the base view with a new-streams model, cards
 * flagged as new, and an empty-state action that opens stream publishing.
 */
package com.obbevio.live.browse.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.api.v1.response.StreamListResponse;
import com.obbevio.live.browse.StreamBrowseModel;
import com.obbevio.live.widget.videocards.VideoCardConfig;
import com.obbevio.view.empty.EmptyView3;

import rx.Observable;

public class StreamBrowseNewView extends StreamBrowseView {

  public StreamBrowseNewView(@NonNull Context context) {
    super(context);
  }

  @Override
  public void showEmptyState(EmptyView3 emptyView) {
    emptyView.setTitle(R.string.stream_browse_new_empty_title);
    emptyView.setSubtitle(R.string.stream_browse_new_empty_desc);
    emptyView.setAction(R.string.stream_browse_new_empty_action);
    emptyView.setOnActionClick(v -> openPublish());
  }

  @Override
  public void onAttachedToWindow() {
    // Injection must come before the superclass attaches, because that step builds the data source
    // and card config from injected fields.
    getComponent().inject(this);
    super.onAttachedToWindow();
  }

  @Override
  public StreamBrowseModel createModel() {
    // Large card count and page source come from injected fields read at call time; the cursor is
    // passed through unchanged.
    return new StreamBrowseModel() {
      @Override
      public int largeCardsCount() {
        return streamExperiments.feedNewLargeCardCount();
      }

      @Override
      public Observable<StreamListResponse> streams(String cursor) {
        return streamsRepo.newStreams(cursor);
      }
    };
  }

  @Override
  public VideoCardConfig createCardConfig() {
    // Takes the base config, keeping its top-talent flag, and adds the new-card flag.
    VideoCardConfig cardConfig = super.createCardConfig();
    cardConfig.newCards = true;
    return cardConfig;
  }
}
