/*
 * Adapter backed by the loading_view_pagination layout resource.
 */
package com.obbevio.recycler;

import com.meetme.util.android.recyclerview.merge.LayoutRecyclerViewAdapter;
import com.obbevio.common.R;

public class LoadingFooterAdapter extends LayoutRecyclerViewAdapter {
    public LoadingFooterAdapter() {
        super(R.layout.loading_view_pagination);
    }
}
