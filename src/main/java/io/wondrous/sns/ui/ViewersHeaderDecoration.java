/*
 * Draws the sticky header over a BroadcastFansFragment's fan list and decides, on every header
 * draw, whether viewer-selection controls apply. When they do, it shows either the select button
 * or the select-all and cancel labels, depending on inSelectionMode. It also tracks stickyActive.
 * The constructor attaches an ItemTouchInterceptor to the RecyclerView so touches pass through
 * this decoration. The header's control views are looked up lazily, the first time selection
 * applies.
 */
package io.wondrous.sns.ui;

import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.StickyHeaderDecoration;

import io.wondrous.sns.ui.adapters.BroadcastFansAdapter;

import sns.core.R;

import touch.ItemTouchInterceptor;

public final class ViewersHeaderDecoration extends StickyHeaderDecoration {

    public final FansHostCallbacks adapter;
    public TextView selectAllLabel;
    public View cancelLabel;
    public View selectButton;
    public boolean stickyActive = false;
    public boolean inSelectionMode = false;
    /**
     * The fragment is stored as FansHostCallbacks, and drawHeader casts it back, which holds
     * because the constructor only accepts a BroadcastFansFragment.
     */
    public ViewersHeaderDecoration(int alignment, BroadcastFansFragment adapter, RecyclerView recyclerView) {
        super(alignment, true, adapter, R.layout.sns_viewers_header_broadcaster_end, R.id.sns_header_title);
        this.adapter = adapter;
        recyclerView.addOnItemTouchListener(new ItemTouchInterceptor(this, 1));
    }

    @Override
    public final void drawHeader(Canvas c, View child, View header) {
        final RecyclerView recyclerView = (RecyclerView) child.getParent();
        final int childAdapterPosition = recyclerView.getChildAdapterPosition(child);
        final BroadcastFansFragment fragment = (BroadcastFansFragment) adapter;
        BroadcastFansAdapter fansAdapter;
        // Selection applies only while broadcasting on the end screen, with a fans adapter
        // present. The child must also sit before getGifterCount; later positions never qualify.
        final boolean canSelect = fragment.isBroadcasting
                && fragment.isOnEndScreen
                && (fansAdapter = fragment.fansAdapter) != null
                && childAdapterPosition < fansAdapter.getGifterCount();
        // Views are looked up only on the first draw where canSelect holds. On that draw only the
        // select button is made visible; the labels keep their layout visibility until the next
        // draw reaches the else branch.
        if (selectButton == null) {
            if (canSelect) {
                selectAllLabel = (TextView) mHeaderView.findViewById(R.id.sns_lbl_select_all);
                cancelLabel = mHeaderView.findViewById(R.id.sns_lbl_cancel);
                selectButton = mHeaderView.findViewById(R.id.sns_btn_select_viewers);
                selectButton.setVisibility(View.VISIBLE);
            }
        } else {
            selectAllLabel.setVisibility(canSelect && inSelectionMode ? View.VISIBLE : View.GONE);
            cancelLabel.setVisibility(canSelect && inSelectionMode ? View.VISIBLE : View.GONE);
            selectButton.setVisibility(canSelect && !inSelectionMode ? View.VISIBLE : View.GONE);
        }
        // stickyActive turns on while selection applies. Otherwise it clears only once the child's
        // top is within the header height. With a 48px header, a top of 60 keeps the previous
        // value and a top of 40 clears it.
        if (canSelect) {
            stickyActive = true;
        } else if (child.getTop() <= header.getHeight()) {
            stickyActive = false;
        }
        // The superclass draws last, so the header renders with the visibilities set above.
        super.drawHeader(c, child, header);
    }
}
