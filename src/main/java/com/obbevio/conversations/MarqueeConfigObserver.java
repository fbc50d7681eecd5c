package com.obbevio.conversations;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.obbevio.R;
import com.obbevio.conversations.recycler.LiveMarqueeFragmentHostView;

import io.wondrous.sns.data.config.ChatListMarqueeConfig;
import recycler.ItemType;

/**
 * Puts the live streams marquee into the conversations list once its config arrives; a null
 * config (marquee off) adds nothing. The marquee is added once per view.
 */
public final class MarqueeConfigObserver implements Observer<ChatListMarqueeConfig> {
    public final ConversationsFragment fragment;

    public MarqueeConfigObserver(ConversationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable ChatListMarqueeConfig config) {
        if (config == null || fragment.contentAdapter == null || fragment.marqueeHostView != null) {
            return;
        }
        LiveMarqueeFragmentHostView hostView = new LiveMarqueeFragmentHostView(fragment.requireContext(),
                R.id.conversations_live_marquee, fragment.getChildFragmentManager(), config);
        fragment.marqueeHostView = hostView;
        fragment.contentAdapter.addView(ItemType.STREAM_CAROUSEL.ordinal(), hostView);
        hostView.addFragment();
    }
}
