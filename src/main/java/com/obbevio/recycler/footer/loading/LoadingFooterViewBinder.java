/*
 * Wraps the inflated loading view in a binder that adds no binding logic of its own.
 */
package com.obbevio.recycler.footer.loading;

import android.view.View;

import com.obbevio.datasource.DataSourceViewBinder;

public class LoadingFooterViewBinder extends DataSourceViewBinder {
  public LoadingFooterViewBinder(View view) {
    super(view);
  }
}
