/*
 * Shows gifts as pages of a ViewPager, where each page is a RecyclerView listing one inner list of
 * giftPages. For every page, instantiateItem inflates the list, fills a new StreamGiftDataSource
 * with that page's gifts and attaches an adapter whose binders load images and forward clicks to
 * the shared listener. All pages share one RecycledViewPool, so gift item views can be reused
 * across pages.
 */
package com.obbevio.live.stream.gifts.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.obbevio.R;
import com.obbevio.api.v1.model.StreamGift;
import com.obbevio.datasource.recycler.DataSourceRecyclerAdapter;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.stream.gifts.callback.OnGiftItemClickListener;
import com.obbevio.live.stream.gifts.source.StreamGiftDataSource;
import com.obbevio.live.stream.gifts.source.StreamGiftViewBinderFactory;
import com.obbevio.util.ViewUtils;

import java.util.Collections;
import java.util.List;

public class GiftPagerAdapter extends PagerAdapter {
  public final TaggedImageLoader imageLoader;
  public final OnGiftItemClickListener clickListener;
  public final RecyclerView.RecycledViewPool recycledViewPool;

  /**
   * Each inner list is one page; it starts empty, so getCount is 0 until callers assign pages.
   */
  public List<List<StreamGift>> giftPages = Collections.emptyList();

  public GiftPagerAdapter(TaggedImageLoader imageLoader, OnGiftItemClickListener clickListener) {
    this.imageLoader = imageLoader;
    this.clickListener = clickListener;
    this.recycledViewPool = new RecyclerView.RecycledViewPool();
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    return giftPages.size();
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    RecyclerView view = ViewUtils.inflate(container.getContext(), R.layout.stream_gift_pager_item, container, false);
    view.setRecycledViewPool(recycledViewPool);
    view.getLayoutManager().setAutoMeasureEnabled(true);

    StreamGiftDataSource dataSource = new StreamGiftDataSource();
    List<StreamGift> gifts = giftPages.get(position);
    // The data source is filled before setAdapter, so the first layout already sees the whole
    // page; the observer is notified only if one is already registered.
    dataSource.gifts.clear();
    dataSource.gifts.addAll(gifts);
    RecyclerView.AdapterDataObserver observer = dataSource.observer;
    if (observer != null) {
      observer.onChanged();
    }

    view.setAdapter(new DataSourceRecyclerAdapter(
        dataSource,
        new StreamGiftViewBinderFactory(imageLoader, clickListener)));

    container.addView(view);
    return view;
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    // Returning POSITION_NONE makes ViewPager drop and rebuild every page on notifyDataSetChanged,
    // so newly assigned giftPages always take effect.
    return POSITION_NONE;
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // instantiateItem returns the page view itself as the key, so an identity comparison is
    // enough.
    return view == object;
  }
}
