/*
 * Browse tab listing nearby streams. It uses the location-based model and cards that show distance
 * instead of the stream icon. Its empty state offers a jump to the trending tab.
 */
package com.obbevio.live.browse.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.live.browse.StreamBrowseModel;
import com.obbevio.live.browse.model.StreamBrowseNearbyModel;
import com.obbevio.live.widget.videocards.VideoCardConfig;
import com.obbevio.view.empty.EmptyView3;

public class StreamBrowseNearbyView extends StreamBrowseView {

  public StreamBrowseNearbyView(@NonNull Context context) {
    super(context);
  }

  @Override
  public void showEmptyState(EmptyView3 emptyView) {
    // Title built from three Unicode code points: the int array is read from offset 0 for 3
    // entries.
    emptyView.setTitle(new String(new int[] {
      0x1F47B,
      0x1F47B,
      0x1F47B
    }, 0, 3));
    emptyView.setSubtitle(R.string.stream_browse_nearby_empty_desc);
    emptyView.setAction(R.string.stream_browse_nearby_empty_action);
    emptyView.setOnActionClick(v -> openTrendingTab());
  }

  @Override
  public void onAttachedToWindow() {
    // Injected before the superclass setup, which builds the model from streamsRepo,
    // streamExperiments and locationRepository.
    getComponent().inject(this);
    super.onAttachedToWindow();
  }

  @Override
  public StreamBrowseModel createModel() {
    // A new model is created for each call, so nearby location state is held per view.
    return new StreamBrowseNearbyModel(streamsRepo, streamExperiments, locationRepository);
  }

  @Override
  public VideoCardConfig createCardConfig() {
    // Starts from the base config, which already carries the top-talent flag, and then changes
    // only the distance and icon settings.
    VideoCardConfig cardConfig = super.createCardConfig();
    cardConfig.showDistance = true;
    cardConfig.showStreamIcon = false;
    return cardConfig;
  }
}
