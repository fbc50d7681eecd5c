/*
 * Makes the view binders for a gift page. Each new binder gets a fresh GiftItemView, built from
 * the parent's context, along with the image loader and click listener held here. Every binder
 * made by one factory shares those two.
 */
package com.obbevio.live.stream.gifts.source;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obbevio.datasource.DataSource;
import com.obbevio.datasource.DataSourceViewBinder;
import com.obbevio.datasource.item.ViewItemTypeFactory;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.stream.gifts.callback.OnGiftItemClickListener;

/**
 * Every row of a gift page is a GiftItemView bound by a StreamGiftViewBinder.
 */
public class StreamGiftViewBinderFactory implements ViewItemTypeFactory {
  public final TaggedImageLoader imageLoader;
  public final OnGiftItemClickListener clickListener;

  public StreamGiftViewBinderFactory(TaggedImageLoader imageLoader, OnGiftItemClickListener clickListener) {
    this.imageLoader = imageLoader;
    this.clickListener = clickListener;
  }

  @Override
  public DataSourceViewBinder create(@NonNull ViewGroup parent, int viewType) {
    // viewType is not read, because resolveItemType returns 0 for every position.
    return new StreamGiftViewBinder(new GiftItemView(parent.getContext()), imageLoader, clickListener);
  }

  @Override
  public int resolveItemType(DataSource dataSource, int position) {
    // One view type for all rows, whatever the data source or position.
    return 0;
  }
}
