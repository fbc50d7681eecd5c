/*
 * Creates the view for a footer row and a binder that follows an ActiveDataSource. On bind, the
 * binder registers itself as an observer of the source. It keeps the progress bar indeterminate
 * only while the state is LOADING_NEXT_PAGE. A tap on the row asks the source for its next page.
 */
package com.obbevio.datasource.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.datasource.ActiveDataSource;
import com.obbevio.datasource.DataSource;
import com.obbevio.datasource.DataSourceViewBinder;
import com.obbevio.datasource.DataSourceViewBinderFactory;
import com.obbevio.util.ViewUtils;

public class FooterNextPageBinderFactory implements DataSourceViewBinderFactory {

    @Override
    public DataSourceViewBinder create(@NonNull final ViewGroup parent, final int viewType) {
        // The footer uses the same layout whatever viewType is requested.
        View view = ViewUtils.inflate(parent.getContext(), R.layout.stream_viewer_next_page_item, parent);
        return new Binder(view);
    }

    public static class Binder extends DataSourceViewBinder<Object, View>
        implements ActiveDataSource.ActiveObserver {
        public ProgressBar progressBar;

        public Binder(final View view) {
            super(view);
            this.progressBar = view.findViewById(R.id.footer_loading_view);
            // The listener reads the dataSource field, so a tap acts on the source from the latest
            // bind.
            view.setOnClickListener(this::onClick);
        }

        @Override
        public void bind(
            final @NonNull Object data,
            final @NonNull DataSource dataSource,
            final int position
        ) {
            isBound = true;
            this.data = data;
            this.dataSource = dataSource;
            // The data source must be an ActiveDataSource. Any other type fails this cast with
            // ClassCastException.
            ActiveDataSource ads = (ActiveDataSource) dataSource;
            // Subscribe this binder to the active source
            if (activeDataSource != null) {
                // A binder observes one source at a time. A second bind is accepted only after
                // activeDataSource has been cleared again.
                throw new RuntimeException(new StringBuilder("Already subscribed to ").append(activeDataSource).toString());
            }
            activeDataSource = ads;
            activeObserver = this;
            // The contains check keeps a single entry for this binder, even when it is already in
            // the list.
            if (!ads.observers.contains(this)) {
                ads.observers.add(this);
            }
            // This sets the bar from the current state, because onStateChanged only reports later
            // changes.
            progressBar.setIndeterminate(ads.state == ActiveDataSource.State.LOADING_NEXT_PAGE);
        }

        public void onClick(View v) {
            ((ActiveDataSource) dataSource).loadNextPage();
        }

        /**
         * New items do not affect the footer, so only state changes update it.
         */
        @Override
        public void onNewData() {

        }

        @Override
        public void onStateChanged(final ActiveDataSource.State state) {
            progressBar.setIndeterminate(state == ActiveDataSource.State.LOADING_NEXT_PAGE);
        }
    }
}
