/*
 * Placeholder for the browse grid while it loads. The constructor inflates a layout that holds a
 * grid and a progress bar, and configures both. setAdapter then fills the given adapter with
 * twenty rows built from one empty user, so the grid draws twenty identical cells.
 */
package com.obbevio.browse.grid;

import android.content.Context;
import android.database.MatrixCursor;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obbevio.R;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.UserImpl;
import com.obbevio.model.mapper.UserCursorMapper;
import com.obbevio.provider.FriendsColumns;
import com.obbevio.recycler.GridRecyclerView;
import com.obbevio.util.CursorUtils;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import interpolation.ProgressInterpolator;

import touch.ItemTouchInterceptor;

import com.obbevio.browse.grid.adapter.BrowseAdapter;

public class BrowsePlaceHolderView extends FrameLayout {

    public final GridRecyclerView recyclerView;

    public BrowsePlaceHolderView(Context context) {
        this(context, null);
    }

    public BrowsePlaceHolderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrowsePlaceHolderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(context, R.layout.browse_loading_view, this);
        // The span count comes from the users grid column-count resource, so the placeholder has
        // the same number of columns.
        int columns = getResources().getInteger(R.integer.users_grid_column_count);
        recyclerView = (GridRecyclerView) findViewById(R.id.loadingView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setSpanCount(columns);
        recyclerView.setOffscreenLayoutRatio(0f);
        recyclerView.addOnItemTouchListener(new ItemTouchInterceptor(this, 0));
        SmoothProgressBar progressBarView = (SmoothProgressBar) findViewById(R.id.progressbar);
        progressBarView.setInterpolator(new ProgressInterpolator());
    }

    public void setAdapter(BrowseAdapter adapter) {
        // Every row comes from one user built with no fields set. It is turned into content values
        // and ordered by the cursor's columns, so all twenty rows are identical.
        User user = UserImpl.builder().build();
        MatrixCursor cursor = new MatrixCursor(FriendsColumns.USER_COLUMNS);
        for (int i = 0; i < 20; i++) {
            cursor.addRow(CursorUtils.valuesToArray(UserCursorMapper.toUserContentValues(user), cursor));
        }
        // The cursor is swapped in before the adapter is attached, so the grid has twenty rows on
        // its first layout. setupRecyclerView is called last, once the adapter is on the grid.
        adapter.swapCursor(cursor);
        recyclerView.setAdapter(adapter);
        adapter.setupRecyclerView(recyclerView);
    }

}
