/*
 * Creates row binders for a stream list and maps each data source item to a view type, using
 * layout resource ids as the type values. resolveItemType gives the loading layout id for the
 * pagination footer sentinel and the stream row id for Stream items. create receives those ids
 * back and builds the matching binder. Each stream row binder gets the shared formatters and the
 * select and delete listeners.
 */
package com.obbevio.live.profile.primary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.datasource.DataSource;
import com.obbevio.datasource.DataSourceViewBinder;
import com.obbevio.datasource.item.ViewItemTypeFactory;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.R;
import com.obbevio.live.profile.adapter.binder.PrimarySmallStreamViewBinder;
import com.obbevio.live.profile.adapter.listener.OnStreamDeleteListener;
import com.obbevio.live.profile.adapter.listener.OnStreamSelectListener;
import com.obbevio.live.text.formater.DecimalFormatter;
import com.obbevio.live.text.formater.DurationFormatter;
import com.obbevio.live.text.formater.StreamTimeFormatter;
import com.obbevio.recycler.footer.loading.LoadingFooterDataSource;
import com.obbevio.util.ViewUtils;

public class PrimarySmallStreamsBinderFactory implements ViewItemTypeFactory {
  public final TaggedImageLoader imageLoader;
  public final OnStreamDeleteListener deleteListener;
  public final OnStreamSelectListener selectListener;
  public final DecimalFormatter decimalFormatter;
  public final StreamTimeFormatter streamTimeFormatter;
  public final DurationFormatter durationFormatter;

  public PrimarySmallStreamsBinderFactory(Context context,
      TaggedImageLoader imageLoader,
      OnStreamSelectListener selectStreamListener,
      OnStreamDeleteListener deleteStreamListener) {
    this.imageLoader = imageLoader;
    // The formatters are built once here and shared by every stream row binder this factory
    // creates.
    this.decimalFormatter = new DecimalFormatter();
    this.durationFormatter = new DurationFormatter();
    this.streamTimeFormatter = new StreamTimeFormatter(context);
    this.selectListener = selectStreamListener;
    this.deleteListener = deleteStreamListener;
  }

  @Override
  public DataSourceViewBinder create(@NonNull ViewGroup parent, int viewType) {
    // The loading layout id comes from com.obbevio.live.R, while the stream row id comes from
    // com.obbevio.R; both are used directly as view types.
    if (viewType == R.layout.loading_view_pagination) {
      return LoadingFooterDataSource.createViewBinder(parent);
    } else if (viewType == com.obbevio.R.layout.stream_primary_small_item) {
      View view = ViewUtils.inflate(parent.getContext(), com.obbevio.R.layout.stream_primary_small_item, parent);
      return new PrimarySmallStreamViewBinder(view, imageLoader, durationFormatter, streamTimeFormatter, decimalFormatter, selectListener, deleteListener);
    } else {
      // A view type other than the two layout ids is an error rather than an empty row.
      throw new RuntimeException("Unknown view type: " + viewType);
    }
  }

  @Override
  public int resolveItemType(DataSource dataSource, int position) {
    // The ids returned here are the viewType values later passed to create, so both methods must
    // cover the same cases.
    Object item = dataSource.getItem(position);
    // The footer sentinel is matched by identity, so only that exact object counts; any other item
    // that is not a Stream throws.
    if (item == LoadingFooterDataSource.sentinel) {
      return R.layout.loading_view_pagination;
    } else if (item instanceof Stream) {
      return com.obbevio.R.layout.stream_primary_small_item;
    } else {
      throw new RuntimeException("Unknown item: " + item);
    }
  }
}
