/*
 * Lists the VIP features as text rows, each with the same start-side icon supplied by the caller.
 * The strings are built once in the constructor in a fixed order. newView inflates a row and
 * bindView fills in its text and icon.
 */
package com.obbevio.vip.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.obbevio.R;

import java.util.ArrayList;
import java.util.List;


import adapters.ItemViewAdapter;

public final class VipFeaturesAdapter extends ItemViewAdapter<String> {
    public final int iconRes;

    public VipFeaturesAdapter(Context context, @DrawableRes int iconRes, boolean isFreeViewExperimentOn) {
        super(context);
        this.iconRes = iconRes;

        List<String> features = new ArrayList<>();
        features.add(context.getString(R.string.vip_feature_likes_you));

        // This gives seven rows when the experiment flag is true and eight when it is false. For
        // example, with the flag on, the list goes from likes-you straight to popular.
        if (!isFreeViewExperimentOn) {
            features.add(context.getString(R.string.vip_feature_profile_viewer));
        }
        features.add(context.getString(R.string.vip_feature_popular));
        features.add(context.getString(R.string.vip_feature_message_status));
        features.add(context.getString(R.string.vip_feature_new_users));
        features.add(context.getString(R.string.vip_feature_filter));
        features.add(context.getString(R.string.vip_feature_premium_support));
        features.add(context.getString(R.string.vip_feature_ad_free));
        setItems(features);
    }

    @Override public void bindView(View view, int i, String item) {

        TextView vipFeature = (TextView) view;
        vipFeature.setText(item);
        // The relative variant puts the icon at the start edge, so it moves to the right in
        // right-to-left layouts. The zeros leave the other three sides without a drawable.
        vipFeature.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    @Override
    public View newView(LayoutInflater inflater, int i, String s, ViewGroup parent) {

        @LayoutRes int resource = R.layout.vip_features_item;

        // The cast assumes the root of vip_features_item is a TextView. bindView relies on that
        // when it casts the recycled view.
        return (TextView) inflater.inflate(resource, parent, false);
    }
}
