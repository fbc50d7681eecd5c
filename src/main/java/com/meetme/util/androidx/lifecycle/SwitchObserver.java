/*
 * Routes each LiveData value to one of five handlers chosen by kind: forwarding into an Rx
 * emitter, showing or removing a nearby marquee in a browse grid's empty view, toggling a gold
 * reward container, passing a request pair to a guest requests fragment, or writing fan tab
 * diamond totals into a header and a cache. Both the target and the incoming value are cast per
 * kind. The emitting LiveData's value type must therefore match the kind, just as the target must.
 */
package com.meetme.util.androidx.lifecycle;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.obbevio.R;
import com.obbevio.browse.BrowseGridFragment;
import com.obbevio.browse.BrowseGridViewModel;
import com.obbevio.store.gold.GoldRewardHolder;

import io.reactivex.ObservableEmitter;
import io.wondrous.sns.broadcast.guest.request.GuestRequestsFragment;
import io.wondrous.sns.data.config.NearbyMarqueeConfig;
import io.wondrous.sns.data.rx.Result;
import io.wondrous.sns.fans.FansTabOptionalBroadcastModel;
import io.wondrous.sns.marquee.NearbyMarqueeFragment;
import io.wondrous.sns.ui.FansTabFragment;

import java.util.HashMap;

import kotlin.Pair;

import sns.rewards.RewardProvider;

/** Observer that dispatches on {@code kind} to one of several merged observer bodies. */
public final class SwitchObserver implements Observer {
    /**
     * Final, so one instance always runs the same branch.
     */
    public final int kind;
    public final Object target;

    /**
     * The target's type must match what the chosen kind casts it to: kind 0 needs a ObservableEmitter, 1 a
     * BrowseGridFragment, 2 a GoldRewardHolder, 3 a GuestRequestsFragment, anything else a
     * FansTabFragment. A mismatch throws ClassCastException on the first change.
     */
    public SwitchObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The value is passed on unchanged, turning each LiveData change into an item on
                // the emitter's Observable.
                LiveDataUtils.emitNext((ObservableEmitter) target, obj);
                return;
            case 1:
                BrowseGridFragment fragment = (BrowseGridFragment) target;
                BrowseGridViewModel.MarqueeConfig config = (BrowseGridViewModel.MarqueeConfig) obj;
                // getView() is called without a null check, so this branch needs the fragment's
                // view to exist when the value arrives; if the container is not in that view, the
                // branch does nothing.
                View container = fragment.getView().findViewById(R.id.live_marquee_container_empty);
                if (container != null) {
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    // The tag finds a marquee added by an earlier change, so a run of non-null
                    // configs adds the fragment only once and later configs do not replace it.
                    Fragment marqueeFragment = childFragmentManager.findFragmentByTag("fragments:empty_view_marquee");
                    NearbyMarqueeConfig nearbyConfig = config.getNearbyConfig();
                    if (nearbyConfig != null) {
                        container.setVisibility(View.VISIBLE);
                        // Example: the first non-null config adds a NearbyMarqueeFragment built
                        // from it; a second non-null config finds that fragment by tag and only
                        // keeps the container visible.
                        if (marqueeFragment == null) {
                            androidx.fragment.app.FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
                            int containerId = R.id.live_marquee_container_empty;
                            transaction.add(containerId, NearbyMarqueeFragment.newInstance(nearbyConfig), "fragments:empty_view_marquee");
                            transaction.commit();
                        }
                    } else {
                        // A null nearby config hides the container and removes any existing
                        // marquee, so the next non-null config creates a fresh fragment.
                        container.setVisibility(View.GONE);
                        if (marqueeFragment != null) {
                            androidx.fragment.app.FragmentTransaction removeTransaction = childFragmentManager.beginTransaction();
                            removeTransaction.remove(marqueeFragment);
                            removeTransaction.commit();
                        }
                    }
                }
                return;
            case 2:
                GoldRewardHolder rewardHolder = (GoldRewardHolder) target;
                // Visibility follows the Result's data field. When data is present it also becomes
                // the holder's reward provider; when it is absent, any earlier provider stays
                // assigned.
                Result result = (Result) obj;
                Object data = result.data;
                if (data != null) {
                    rewardHolder.rewardProvider = (RewardProvider) data;
                    rewardHolder.rewardContainer.setVisibility(View.VISIBLE);
                } else {
                    rewardHolder.rewardContainer.setVisibility(View.GONE);
                }
                return;
            case 3:
                GuestRequestsFragment.onRequestsPairChanged((GuestRequestsFragment) target, (Pair) obj);
                return;
            default:
                FansTabFragment fansTabFragment = (FansTabFragment) target;
                FansTabOptionalBroadcastModel fansTabOptionalBroadcastModel = (FansTabOptionalBroadcastModel) obj;
                // Each of the week, stream and all-time figures goes to the header at the position
                // the adapter reports for that tab.
                fansTabFragment.diamondInfoHeader.setTabValue(fansTabFragment.adapter.getWeekPosition(), fansTabOptionalBroadcastModel.getWeekRecord());
                fansTabFragment.diamondInfoHeader.setTabValue(fansTabFragment.adapter.getStreamPosition(), fansTabOptionalBroadcastModel.getBroadcastDiamonds());
                fansTabFragment.diamondInfoHeader.setTabValue(fansTabFragment.adapter.getAllPosition(), fansTabOptionalBroadcastModel.getAllRecord());
                // The cache uses fixed keys independent of the adapter positions: 0 for broadcast
                // diamonds, 1 for the week record, 2 for the all-time record.
                HashMap hashMap = fansTabFragment.tabCache;
                hashMap.put(0, fansTabOptionalBroadcastModel.getBroadcastDiamonds());
                hashMap.put(2, fansTabOptionalBroadcastModel.getAllRecord());
                hashMap.put(1, fansTabOptionalBroadcastModel.getWeekRecord());
                return;
        }
    }
}
