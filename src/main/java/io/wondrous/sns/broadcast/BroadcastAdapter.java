/*
 * Pages through a list of live broadcasts, giving each page a new BroadcastFragment whose
 * arguments carry the broadcast id, whether it is the final page, and a loading delay. The list
 * only grows: addVideos appends videos not already present and notifies the pager, getItemPosition
 * maps a live fragment back to its video's current index, and getItemId derives an id from the
 * broadcast id so the pager can find fragments it already made.
 */
package io.wondrous.sns.broadcast;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import io.wondrous.sns.BroadcastFragment;
import io.wondrous.sns.data.model.SnsVideo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class BroadcastAdapter extends FragmentPagerAdapter {

    /**
     * Defines page order; it is seeded from the constructor without removing duplicates, while
     * addVideos skips any video equal to one already held.
     */
    public final ArrayList<SnsVideo> videos = new ArrayList<>();
    public final long loadingDelayMillis;

    public BroadcastAdapter(@NonNull FragmentManager mgr, Collection<SnsVideo> videos, long loadingDelayMillis) {
        super(mgr);
        this.videos.addAll(videos);
        this.loadingDelayMillis = loadingDelayMillis;
    }

    public void addVideos(@NonNull List<SnsVideo> videos) {
        boolean changed = false;
        for (SnsVideo video : videos) {
            // contains uses equals, so each incoming video costs a linear scan;
            // notifyDataSetChanged fires at most once per call and not at all for an empty or
            // fully duplicate list.
            if (!this.videos.contains(video)) {
                this.videos.add(video);
                changed = true;
            }
        }
        if (changed) {
            notifyDataSetChanged();
        }
    }

    public SnsVideo getVideo(int position) {
        return videos.get(position);
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        String broadcastId = videos.get(position).getObjectId();
        // Fixed when the fragment is built: with 3 videos only position 2 gets true, and a
        // fragment made earlier keeps its value after more videos are appended.
        boolean lastInPager = position == getCount() - 1;
        Fragment fragment = new BroadcastFragment();
        Bundle args = new Bundle(3);
        args.putString("BroadcastFragment.ARG_BROADCAST_ID", broadcastId);
        args.putBoolean("BroadcastFragment.LAST_IN_PAGER", lastInPager);
        args.putLong("BroadcastFragment.LOADING_DELAY_MILLIS", loadingDelayMillis);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof BroadcastFragment) {
            SnsVideo video = ((BroadcastFragment) object).video;
            // A fragment whose video is still null keeps its place; a video no longer in the list
            // yields POSITION_NONE so the pager drops that page, otherwise its current index is
            // returned so the page can move.
            if (video != null) {
                int position = videos.indexOf(video);
                return position == -1 ? POSITION_NONE : position;
            } else {
                return POSITION_UNCHANGED;
            }
        }
        return POSITION_NONE;
    }

    /**
     * The item id is used as a prefix of the fragment tag that the FragmentPagerAdapter uses to
     * look up fragment instances in the FragmentManager, so it is always the same for a broadcast:
     * the hash of the broadcast id together with the reversed broadcast id.
     */
    @Override
    public long getItemId(int position) {
        // Needs a non-null object id, since new StringBuilder(null) throws. For two elements
        // Arrays.hashCode gives 961 + 31 * key.hashCode() + reversed.hashCode() in wrapping int
        // arithmetic, which is then widened to long.
        final String key = videos.get(position).getObjectId();
        final String r = new StringBuilder(key).reverse().toString();
        return Arrays.hashCode(new String[]{key, r});
    }
}
