/*
 * Shows one native ad as the only item of a RecyclerView. The ad view is created, prepared and
 * rendered when the view holder is created, not when it is bound. The span size is set so the item
 * fills the full width of a grid.
 */
package com.obbevio.ads.natives.header;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.layout.GridSpanSizeLookup;
import com.mopub.nativeads.NativeAd;

public class NativeHeaderRecyclerItemAdapter extends RecyclerView.Adapter<NativeHeaderRecyclerItemAdapter.ViewHolder> implements GridSpanSizeLookup {
    public final Activity activity;
    public final NativeAd nativeAd;

    /**
     * Stays 1 until the adapter is attached to a RecyclerView.
     */
    public int spanCount = 1;

    public NativeHeaderRecyclerItemAdapter(Activity activity, NativeAd nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @NonNull
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View adView = nativeAd.createAdView(activity, parent);
        nativeAd.prepare(adView);
        nativeAd.renderAdView(adView);
        return new ViewHolder(adView);
    }

    @Override
    public int getSpanSize(int position) {
        return spanCount;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // In a 3-column GridLayoutManager this stores 3, so getSpanSize makes the single item span
        // all columns. Any other layout manager gives 1.
        spanCount = (layoutManager instanceof GridLayoutManager) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindAd();
    }

    public void bindAd() {

    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
