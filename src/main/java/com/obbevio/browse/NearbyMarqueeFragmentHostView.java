package com.obbevio.browse;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import io.wondrous.sns.data.config.NearbyMarqueeConfig;
import io.wondrous.sns.marquee.NearbyMarqueeFragment;

/**
 * A grid header that hosts the nearby streams marquee fragment in itself (its id is the fragment's
 * container). The fragment is added once a config is known, and can be taken out and put back
 * around state saving.
 */
public class NearbyMarqueeFragmentHostView extends FrameLayout {

    public final FragmentManager fragmentManager;

    @Nullable
    public NearbyMarqueeConfig config;

    public NearbyMarqueeFragmentHostView(Context context, @IdRes int containerId, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
        setId(containerId);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows the marquee for the given config; a changed config rebuilds the fragment. */
    public void setConfig(NearbyMarqueeConfig config) {
        if (!config.equals(this.config)) {
            removeFragment();
            this.config = config;
        }
        addFragment();
    }

    /**
     * Adds the marquee fragment while this view is in the window (the grid has laid it out), as
     * the fragment's view goes in it; otherwise attaching the view adds it.
     */
    public void addFragment() {
        if (config == null || !isAttachedToWindow() || fragmentManager.isStateSaved()
                || fragmentManager.findFragmentById(getId()) != null) {
            return;
        }
        fragmentManager.beginTransaction()
                .replace(getId(), NearbyMarqueeFragment.newInstance(config), NearbyMarqueeFragment.TAG)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addFragment();
    }

    public void removeFragment() {
        Fragment fragment = fragmentManager.findFragmentById(getId());
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }

    /** Reloads the marquee by building its fragment again. */
    public void refresh() {
        removeFragment();
        addFragment();
    }
}
