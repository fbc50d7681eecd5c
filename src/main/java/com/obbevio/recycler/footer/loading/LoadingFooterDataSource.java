/*
 * Data source with no real items, built around one shared sentinel object, whose view binder
 * inflates the pagination loading layout as a footer.
 */
package com.obbevio.recycler.footer.loading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbevio.common.R;
import com.obbevio.datasource.DataSourceViewBinder;
import com.obbevio.datasource.NoItemDataSource;

public class LoadingFooterDataSource extends NoItemDataSource {

  /**
   * One object shared by every instance, so each footer passes the same reference to the
   * superclass.
   */
  public static final Object sentinel = new Object();

  public LoadingFooterDataSource() {
    super(sentinel);
  }

  public static DataSourceViewBinder createViewBinder(ViewGroup parent) {
    // Inflating with attachToRoot false uses the parent's layout params but leaves adding the view
    // to the RecyclerView.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view_pagination, parent,
        false);

    return new LoadingFooterViewBinder(view);
  }
}
