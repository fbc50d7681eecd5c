/*
 * Wraps another data source and puts one promo row in front of its items. Paging, refresh and
 * cancel calls go to the wrapped source, and its data and state callbacks are passed on to this
 * source's own observers.
 */
package com.obbevio.live.browse.recycler;

import com.obbevio.datasource.ActiveDataSource;
import com.obbevio.datasource.DataSourceUtils;

public class StreamPromoBannersDataSource extends ActiveDataSource
    implements ActiveDataSource.ActiveObserver {

  public static final Object PROMO_MARKER = new Object();

  public final ActiveDataSource source;

  public StreamPromoBannersDataSource(ActiveDataSource source) {
    super(DataSourceUtils.MAIN_HANDLER);
    this.source = source;
    // Registers itself at most once as an observer of the wrapped source.
    if (!source.observers.contains(this)) {
      source.observers.add(this);
    }
  }

  @Override
  public <T> T getItem(int position) {
    // Positions shift by one: position 3 reads item 2 of the wrapped source.
    return position == 0
        ? (T) PROMO_MARKER
        : this.source.getItem(position - 1);
  }

  @Override
  public int getCount() {
    // An empty source yields zero rows, so no banner appears alone; five items yield six rows.
    return source.getCount() == 0 ? 0 : source.getCount() + 1;
  }

  @Override
  public void cancelLoading() {
    // Unregisters before cancelling, so no further callbacks arrive from the wrapped source.
    this.source.observers.remove(this);
    this.source.cancelLoading();
  }

  @Override
  public boolean hasMore() {
    return this.source.hasMore();
  }

  @Override
  public void loadNextPage() {
    source.loadNextPage();
  }

  @Override
  public void refresh() {
    source.refresh();
  }

  @Override
  public void onNewData() {
    notifyNewData();
  }

  @Override
  public void onStateChanged(State state) {
    setState(state);
  }
}
