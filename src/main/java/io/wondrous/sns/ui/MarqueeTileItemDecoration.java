package io.wondrous.sns.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the tiles of a horizontal marquee: the first tile gets the margin on its left and every
 * tile gets it on its right.
 */
public class MarqueeTileItemDecoration extends RecyclerView.ItemDecoration {

    private final int margin;

    public MarqueeTileItemDecoration(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = margin;
        }
        outRect.right = margin;
    }
}
