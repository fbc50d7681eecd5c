/*
 * Paints backgrounds and dividers behind the replay and header rows of the secondary streams list,
 * choosing by the layout id that the adapter reports as the view type. Live rows and
 * loading-footer rows get nothing. Headers get a top divider, and replays get a bottom divider
 * that is inset, full width, or left out when the loading footer follows.
 */
package com.obbevio.live.profile.secondary.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.datasource.recycler.DataSourceItemDecoration;
import com.obbevio.datasource.recycler.DataSourceRecyclerAdapter;
import com.obbevio.live.R;
import com.obbevio.recycler.footer.loading.LoadingFooterDataSource;
import com.obbevio.util.TaggedUtility;

public class SecondaryStreamsItemDecoration extends DataSourceItemDecoration {
    public final ColorDrawable whiteBackground;
    public final Drawable dividerDrawable;
    /**
     * One dp in pixels, the thickness of every divider.
     */
    public final int dividerHeight;
    /**
     * 128 dp in pixels, the left indent of dividers between consecutive items.
     */
    public final int dividerInset;

    public SecondaryStreamsItemDecoration(Context context) {
        Resources resources = context.getResources();
        whiteBackground = new ColorDrawable(resources.getColor(com.obbevio.live.R.color.white));
        dividerDrawable = new ColorDrawable(resources.getColor(com.obbevio.R.color.divider_for_white_bg));
        dividerHeight = TaggedUtility.dpToPx(context, 1);
        dividerInset = TaggedUtility.dpToPx(context, 128);
    }

    @Override
    public void drawChild(
            Canvas canvas,
            View child,
            RecyclerView.Adapter adapter,
            int position
    ) {
        // View types are the layout ids returned by
        // SecondaryStreamsViewBinderFactory.resolveItemType, so they compare directly with
        // R.layout values.
        int viewType = adapter.getItemViewType(position);

        if (viewType == com.obbevio.R.layout.stream_secondary_replay_item
                || viewType == com.obbevio.R.layout.stream_secondary_header_item) {
            // Fills the child's exact bounds with white first, so any divider is drawn on top of
            // it.
            whiteBackground.setBounds(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            whiteBackground.draw(canvas);


            if (com.obbevio.R.layout.stream_secondary_header_item == viewType) {
                // Header has a divider at the top
                dividerDrawable.setBounds(
                        child.getLeft(),
                        child.getTop(),
                        child.getRight(),
                        child.getTop() + dividerHeight
                );
                dividerDrawable.draw(canvas);
            } else {
                int itemCount = resolveItemCount(adapter);
                // True only when the next position is the adapter's last item and that item is the
                // loading-footer sentinel; for example, with 5 items a replay at position 3 checks
                // item 4. The cast requires the adapter to be a DataSourceRecyclerAdapter.
                boolean nextItemIsLoadingFooter = ((position + 1 == itemCount - 1)
                        && ((DataSourceRecyclerAdapter) adapter).getDataSource().getItem(position + 1)
                            == LoadingFooterDataSource.sentinel);

                // Last replay before the loading footer doesn't have divider
                if (nextItemIsLoadingFooter) {
                    return;
                }

                // With 5 items and no footer, replays at positions 0 to 3 get the 128 dp inset
                // divider, while position 4 takes the full-width branch.
                if (position < itemCount - 1) {
                    // Divider for item preceding another item is inset
                    dividerDrawable.setBounds(
                            child.getLeft() + dividerInset,
                            child.getBottom() - dividerHeight,
                            child.getRight(),
                            child.getBottom()
                    );
                    dividerDrawable.draw(canvas);
                } else {
                    // Divider for the last item isn't inset
                    dividerDrawable.setBounds(
                            child.getLeft(),
                            child.getBottom() - dividerHeight,
                            child.getRight(),
                            child.getBottom()
                    );
                    dividerDrawable.draw(canvas);
                }
            }
        }
    }
}
