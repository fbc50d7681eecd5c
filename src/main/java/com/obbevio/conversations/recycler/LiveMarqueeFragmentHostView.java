package com.obbevio.conversations.recycler;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import io.wondrous.sns.data.config.ChatListMarqueeConfig;
import io.wondrous.sns.marquee.LiveMarqueeFragment;

/**
 * A conversations list row that hosts the live streams marquee fragment in itself (its id is the
 * fragment's container). The fragment can be taken out and put back around state saving.
 */
public class LiveMarqueeFragmentHostView extends FrameLayout {

    public final FragmentManager fragmentManager;

    public final ChatListMarqueeConfig config;

    public LiveMarqueeFragmentHostView(Context context, @IdRes int containerId, FragmentManager fragmentManager,
            ChatListMarqueeConfig config) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.config = config;
        setId(containerId);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Set when the fragment is asked for before the list has attached this row. */
    public boolean pendingAdd;

    public void addFragment() {
        if (fragmentManager.isStateSaved() || fragmentManager.findFragmentById(getId()) != null) {
            return;
        }
        // This row is the fragment's container, which the fragment manager finds only once the list
        // has attached it.
        if (!isAttachedToWindow()) {
            pendingAdd = true;
            return;
        }
        pendingAdd = false;
        fragmentManager.beginTransaction()
                .replace(getId(), LiveMarqueeFragment.fromConfig(config), LiveMarqueeFragment.TAG)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pendingAdd) {
            addFragment();
        }
    }

    public void removeFragment() {
        Fragment fragment = fragmentManager.findFragmentById(getId());
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /** Reloads the marquee by building its fragment again. */
    public void refresh() {
        removeFragment();
        fragmentManager.executePendingTransactions();
        addFragment();
    }
}
