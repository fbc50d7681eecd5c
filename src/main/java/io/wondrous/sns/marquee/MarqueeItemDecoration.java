/*
 * After the children draw, asks the provider for each visible tile's metadata by adapter position.
 * It paints the date-night frame and label over tiles whose video has that mode on, when the
 * enabled set allows it. updateDecorConfigs swaps the enabled set, but the change only shows at
 * the list's next redraw, since nothing here invalidates it. The date-night strategy is built
 * lazily on first need and then reused.
 */
package io.wondrous.sns.marquee;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.wondrous.sns.data.model.VideoMetadata;
import io.wondrous.sns.ui.decorations.DrawDecorationStrategy;
import io.wondrous.sns.ui.decorations.DrawDecorationStrategyFactory;
import io.wondrous.sns.ui.decorations.EnabledItemDecorations;
import io.wondrous.sns.ui.decorations.MarqueeDateNightFrameDrawStrategy;

/**
 * Draws the frame and label of a marquee tile whose video is in a decorated mode that the enabled
 * decorations allow; the metadata of each tile comes from the provider.
 */
public class MarqueeItemDecoration extends RecyclerView.ItemDecoration {

    private final DrawDecorationStrategyFactory strategyFactory;

    private final ItemDataProvider itemDataProvider;

    private EnabledItemDecorations enabledItemDecorations;

    /**
     * Null until a tile first needs the date-night frame, then built from the list's context and
     * kept for every later draw.
     */
    @Nullable
    private DrawDecorationStrategy dateNightStrategy;

    public MarqueeItemDecoration(@NonNull DrawDecorationStrategyFactory strategyFactory,
                                 @NonNull EnabledItemDecorations enabledItemDecorations,
                                 @NonNull ItemDataProvider itemDataProvider) {
        this.strategyFactory = strategyFactory;
        this.enabledItemDecorations = enabledItemDecorations;
        this.itemDataProvider = itemDataProvider;
    }

    public void updateDecorConfigs(@NonNull EnabledItemDecorations enabledItemDecorations) {
        this.enabledItemDecorations = enabledItemDecorations;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are walked, so the provider is never asked about off-screen
        // positions.
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children with no adapter position, such as ones being removed, are skipped because
            // there is no position to look up.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            VideoMetadata metadata = itemDataProvider.provideMetadata(position);
            // Metadata is null-checked first because the provider may have none at a position. The
            // frame is drawn before the label, so the label sits on top.
            if (metadata != null && enabledItemDecorations.isDateNightEnabled() && metadata.isDateNightModeActivated) {
                if (dateNightStrategy == null) {
                    dateNightStrategy = new MarqueeDateNightFrameDrawStrategy(parent.getContext());
                }
                dateNightStrategy.drawFrame(child, canvas);
                dateNightStrategy.drawLabel(child, canvas);
            }
        }
    }
}
