package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * A list that shows a progress indicator as its last row while its next page loads.
 */
public class PaginatingListView extends ListView {
    private final ProgressBar loadingFooter;

    public PaginatingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingFooter = new ProgressBar(context);
    }

    public void showLoading() {
        removeFooterView(loadingFooter);
        addFooterView(loadingFooter, null, false);
    }

    public void hideLoading() {
        removeFooterView(loadingFooter);
    }
}
