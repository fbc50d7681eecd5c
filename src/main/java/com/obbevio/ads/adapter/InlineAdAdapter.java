package com.obbevio.ads.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.meetme.util.android.recyclerview.merge.DataSetChangedObserver;
import com.obbevio.ads.AdStartPositionOverrideStrategy;
import com.obbevio.ads.pool.LocalMrecPool;
import com.obbevio.ads.pool.MrecAdContainerView;

/**
 * Mixes MREC ad rows from a LocalMrecPool into the rows of the wrapped adapter: the first at
 * firstPosition (or where startPositionOverrideStrategy puts it), then one every interval rows, at
 * most maxAds of them unless loop is set.
 */
public class InlineAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_AD = Integer.MIN_VALUE;

    public final RecyclerView.Adapter wrappedAdapter;
    public final LocalMrecPool adPool;
    public final int firstPosition;
    public final int interval;
    public final int maxAds;
    public final boolean loop;

    public AdStartPositionOverrideStrategy startPositionOverrideStrategy;

    public InlineAdAdapter(
            RecyclerView.Adapter wrappedAdapter,
            LocalMrecPool adPool,
            int firstPosition,
            int interval,
            int maxAds,
            boolean loop) {
        this.wrappedAdapter = wrappedAdapter;
        this.adPool = adPool;
        this.firstPosition = firstPosition;
        this.interval = interval;
        this.maxAds = maxAds;
        this.loop = loop;
        // any change of the wrapped rows moves the ad rows too
        wrappedAdapter.registerAdapterDataObserver(new DataSetChangedObserver(this));
    }

    public RecyclerView.Adapter getAdapter() {
        return wrappedAdapter;
    }

    public int getStartPosition() {
        return startPositionOverrideStrategy != null
                ? startPositionOverrideStrategy.computeStartPosition(firstPosition, 1)
                : firstPosition;
    }

    /**
     * Ad rows in the list: an ad row needs a wrapped row before its place (or the list's end) and
     * none comes into an empty list.
     */
    public int getAdCount() {
        int itemCount = wrappedAdapter.getItemCount();
        int start = getStartPosition();
        if (itemCount == 0 || start < 0) return 0;
        int ads = 0;
        while (loop || ads < maxAds) {
            if (start + ads * interval > itemCount + ads) break;
            ads++;
            if (interval <= 0) break;
        }
        return ads;
    }

    public boolean isAd(int position) {
        int start = getStartPosition();
        if (position < start) return false;
        if (interval <= 0) return position == start && getAdCount() > 0;
        return (position - start) % interval == 0 && (position - start) / interval < getAdCount();
    }

    /** Position of the row in the wrapped adapter, for a position that is no ad. */
    public int getWrappedPosition(int position) {
        int start = getStartPosition();
        if (position <= start) return position;
        int adsBefore = interval <= 0 ? 1 : (position - start - 1) / interval + 1;
        return position - Math.min(adsBefore, getAdCount());
    }

    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount() + getAdCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? VIEW_TYPE_AD : wrappedAdapter.getItemViewType(getWrappedPosition(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != VIEW_TYPE_AD) {
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
        Context context = parent.getContext();
        MrecAdContainerView adView = new MrecAdContainerView(context);
        adView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Until its ad loads the row holds the MREC's height, so that it is on screen for the
        // container's visibility check (an empty row has no height and would never take an ad).
        adView.loadingView = new View(context);
        adView.addView(adView.loadingView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, AdSize.MEDIUM_RECTANGLE.getHeightInPixels(context)));
        adView.adContainer = new FrameLayout(context);
        adView.addView(adView.adContainer);
        adView.bindPool(adPool, true);
        return new AdViewHolder(adView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).adView.resumeAd();
        } else {
            wrappedAdapter.onBindViewHolder(holder, getWrappedPosition(position));
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).adView.destroyAd();
            // Back to its loading state (and height), so the reused row takes a new banner once on screen.
            ((AdViewHolder) holder).adView.bindPool(adPool, true);
        } else {
            wrappedAdapter.onViewRecycled(holder);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        adPool.destroy();
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public final MrecAdContainerView adView;

        public AdViewHolder(MrecAdContainerView adView) {
            super(adView);
            this.adView = adView;
        }
    }
}
