/*
 * Adapts one already-loaded native ad into a ListView-style adapter that always holds a single row
 * and creates, prepares and renders a fresh ad view from that ad.
 */
package com.obbevio.ads.natives.header;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mopub.nativeads.NativeAd;

public class NativeHeaderListItemAdapter extends BaseAdapter {
    public final Activity activity;
    public final NativeAd nativeAd;

    public NativeHeaderListItemAdapter(Activity activity, NativeAd nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns a new placeholder object on each call.
        return new Object();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every getView call builds and renders a new ad view.
        View adView = nativeAd.createAdView(activity, parent);
        nativeAd.prepare(adView);
        nativeAd.renderAdView(adView);
        return adView;
    }
}
