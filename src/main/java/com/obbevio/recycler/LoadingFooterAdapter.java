package com.obbevio.recycler;

import com.meetme.util.android.recyclerview.merge.RecyclerViewAdapter2;
import com.obbevio.common.R;

/**
 * Adapter showing the pagination loading layout as its content.
 */
public class LoadingFooterAdapter extends RecyclerViewAdapter2 {
    public LoadingFooterAdapter() {
        super(R.layout.loading_view_pagination);
    }
}
