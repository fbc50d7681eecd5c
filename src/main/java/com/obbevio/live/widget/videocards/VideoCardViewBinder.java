package com.obbevio.live.widget.videocards;

import android.view.View;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.datasource.DataSource;
import com.obbevio.datasource.DataSourceViewBinder;
import com.obbevio.image.ImageSizeType;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.profile.adapter.listener.OnStreamSelectListener;
import com.obbevio.util.StringUtils;
import com.obbevio.util.ViewUtils;

/**
 * Fills a VideoCardView from a Stream and reports clicks on the card with the bound stream.
 */
public class VideoCardViewBinder<V extends VideoCardView> extends DataSourceViewBinder<Object, V> {

  public final OnStreamSelectListener streamSelectListener;
  public final TaggedImageLoader imageLoader;
  public final VideoCardConfig config;

  public VideoCardViewBinder(V view, VideoCardConfig config,
      TaggedImageLoader imageLoader,
      OnStreamSelectListener streamSelectListener) {
    super(view);
    this.config = config;
    this.streamSelectListener = streamSelectListener;
    this.imageLoader = imageLoader;

    view.setOnClickListener(this::onStreamClick);
  }

  @Override public void bind(@NonNull Object data, @NonNull DataSource dataSource, int index) {
    // Data must be a Stream, otherwise the cast throws ClassCastException.
    Stream stream = (Stream) data;
    isBound = true;
    this.data = stream;
    this.dataSource = dataSource;

    view.updateLiveState(stream, config.topTalent);

    imageLoader.load(ImageSizeType.NORMAL, stream.photoTemplateUrl()).into(view.coverPhoto);

    // An empty title falls back to the broadcaster's display name.
    if (!StringUtils.isEmpty(stream.title())) {
      view.setTitle(stream.title());
    } else {
      view.setTitle(stream.broadcaster().displayName());
    }

    view.setDescription(stream.broadcaster().formattedAgeCity());

    if (config.showDistance) {
      view.setDistance(stream.broadcaster().distanceKm());
    } else {
      // -1 is the value setDistance treats as hidden.
      view.setDistance(-1);
    }

    if (config.showViewerCount) {
      // When isLiveVisible is set, zero viewers hides the count instead of showing 0.
      if (config.isLiveVisible && stream.viewersCount() == 0) {
        ViewUtils.setVisible(view.viewerCountView, false);
      } else {
        ViewUtils.setVisible(view.viewerCountView, true);
        view.setViewerCount(stream.viewersCount());
      }
    } else {
      ViewUtils.setVisible(view.viewerCountView, false);
    }
  }

  public void onStreamClick(View v) {
    Stream stream = (Stream) this.data;
    // Clicks before the first bind have no data and are ignored.
    if (stream != null) {
      streamSelectListener.onStreamSelect(stream);
    }
  }
}
