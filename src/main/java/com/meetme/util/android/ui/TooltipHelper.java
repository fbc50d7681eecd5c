package com.meetme.util.android.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import it.sephiroth.android.library.tooltip.Tooltip;

/**
 * Keeps the tooltips built through it by id, so that a tooltip can be hidden by its id, or all at
 * once. Every builder it makes reports back to it, and a tooltip leaves the list once it is closed,
 * hidden or fails to show.
 */
public class TooltipHelper implements Tooltip.Callback {

    private final SparseArray<Tooltip.TooltipView> tooltips = new SparseArray<>();

    public Tooltip.Builder createTooltipBuilder() {
        return createTooltipBuilder(0);
    }

    public Tooltip.Builder createTooltipBuilder(int id) {
        return new Tooltip.Builder(id).withCallback(this);
    }

    public void hideTooltip(int id) {
        Tooltip.TooltipView tooltip = tooltips.get(id);
        if (tooltip != null) {
            tooltips.remove(id);
            tooltip.hide();
        }
    }

    /** True while a tooltip of this id is shown. */
    public boolean hasToolTip(int id) {
        return tooltips.get(id) != null;
    }

    public void hideAllTooltips() {
        for (int i = tooltips.size() - 1; i >= 0; i--) {
            hideTooltip(tooltips.keyAt(i));
        }
    }

    /** The top of the activity window's visible frame, below the status bar. */
    public int getTooltipTopOffset(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    public static void showInWindow(Tooltip.TooltipView tooltip, View anchor) {
        showInWindow(tooltip, anchor, 0, 0);
    }

    /**
     * Shows the tooltip in the window of its anchor (a dialog's window too), moved by the offsets.
     */
    public static void showInWindow(Tooltip.TooltipView tooltip, View anchor, int xOffset, int yOffset) {
        View view = (View) tooltip;
        if (view.getParent() == null && anchor.getRootView() instanceof ViewGroup) {
            ((ViewGroup) anchor.getRootView()).addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        tooltip.offsetTo(xOffset, yOffset);
    }

    @Override
    public void onTooltipClose(Tooltip.TooltipView tooltip, boolean fromUser, boolean containsTouch) {
        tooltips.remove(tooltip.getTooltipId());
    }

    @Override
    public void onTooltipFailed(Tooltip.TooltipView tooltip) {
        tooltips.remove(tooltip.getTooltipId());
    }

    @Override
    public void onTooltipShown(Tooltip.TooltipView tooltip) {
        tooltips.put(tooltip.getTooltipId(), tooltip);
    }

    @Override
    public void onTooltipHidden(Tooltip.TooltipView tooltip) {
        tooltips.remove(tooltip.getTooltipId());
    }
}
