/*
 * Builds row binders for the stream browse list and picks each row's type. Layout resource ids
 * serve directly as view types: resolveItemType returns a layout id, and create inflates that same
 * id. The promo marker object gets a plain binder, and every other item gets a video card binder.
 */
package com.obbevio.live.browse.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.datasource.DataSource;
import com.obbevio.datasource.DataSourceViewBinder;
import com.obbevio.datasource.item.ViewItemTypeFactory;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.profile.adapter.listener.OnStreamSelectListener;
import com.obbevio.live.widget.videocards.VideoCardConfig;
import com.obbevio.live.widget.videocards.VideoCardView;
import com.obbevio.live.widget.videocards.VideoCardViewBinder;
import com.obbevio.util.ViewUtils;

public class StreamBrowseViewBinderFactory implements ViewItemTypeFactory {

  public final VideoCardConfig cardConfig;
  public final TaggedImageLoader imageLoader;
  public final OnStreamSelectListener selectListener;

  public StreamBrowseViewBinderFactory(
      VideoCardConfig cardConfig,
      TaggedImageLoader imageLoader,
      OnStreamSelectListener selectListener
  ) {
    this.cardConfig = cardConfig;
    this.imageLoader = imageLoader;
    this.selectListener = selectListener;
  }

  /**
   * The card config, image loader and select listener are shared by every card binder this factory
   * creates.
   */
  @Override public DataSourceViewBinder create(@NonNull ViewGroup parent, int viewType) {
    switch (viewType) {
      case R.layout.stream_browse_item:
        // The inflated root must be a VideoCardView, or the cast below throws ClassCastException.
        View view = ViewUtils.inflate(parent.getContext(), viewType, parent);
        return new VideoCardViewBinder((VideoCardView) view, cardConfig, imageLoader, selectListener);
      case R.layout.stream_browse_promo_item:
        // Promo rows use a plain binder and never receive the card config, loader or listener.
        return new DataSourceViewBinder<>(ViewUtils.inflate(parent.getContext(), viewType, parent));
      default:
        // Any view type this factory did not return from resolveItemType ends here.
        throw new IllegalArgumentException("Unknown view type: " + viewType);
    }
  }

  @Override
  public int resolveItemType(DataSource dataSource, int position) {
    // Compares by identity, so only the shared marker instance counts as a promo row.
    if (dataSource.getItem(position) == StreamPromoBannersDataSource.PROMO_MARKER) {
      return R.layout.stream_browse_promo_item;
    }
    return R.layout.stream_browse_item;
  }
}
