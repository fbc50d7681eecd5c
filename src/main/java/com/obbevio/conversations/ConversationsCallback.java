package com.obbevio.conversations;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The conversations screen's deferred jobs. 0: after a load has been laid out, and 1: when the
 * selection mode ends, every row is bound again so its selection and swipe state are current. 2:
 * shows the VIP promo inside the screen's view.
 */
public final class ConversationsCallback implements Runnable {
    public final ConversationsFragment fragment;
    public final int type;

    public ConversationsCallback(ConversationsFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
            case 1: {
                RecyclerView recyclerView = fragment.recyclerView;
                if (recyclerView != null && recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                return;
            }
            default: {
                View promo = fragment.vipPromoView;
                View root = fragment.getView();
                if (promo != null && promo.getParent() == null && root instanceof ViewGroup) {
                    ((ViewGroup) root).addView(promo);
                }
                if (promo != null) {
                    promo.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
