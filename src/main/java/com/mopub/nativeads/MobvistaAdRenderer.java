/*
 * Renders a MobvistaStaticNativeAd into a layout inflated from the binder's layoutId. createAdView
 * inflates the layout and stores the context. renderAdView copies title, text and call to action
 * into TextViews and loads the main and icon image URLs into ImageViews. Each id is looked up in
 * the given view and skipped when not found, so a layout can leave out any of them.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MobvistaAdRenderer implements MoPubAdRenderer<MobvistaNative.MobvistaStaticNativeAd> {
    public Context mContext;
    public final MobvistaViewBinder mViewBinder;

    public MobvistaAdRenderer(final MobvistaViewBinder viewBinder) {
        mViewBinder = viewBinder;
    }

    @Override
    @NonNull
    public View createAdView(@NonNull final Context context, @Nullable final ViewGroup parent) {
        mContext = context;
        // attachToRoot is false, so parent only supplies layout parameters and the caller adds the
        // view itself.
        return LayoutInflater.from(context).inflate(mViewBinder.layoutId, parent, false);
    }

    @Override
    public boolean supports(@NonNull final BaseNativeAd nativeAd) {
        return nativeAd instanceof MobvistaNative.MobvistaStaticNativeAd;
    }

    @Override
    public void renderAdView(@NonNull final View view, @NonNull final MobvistaNative.MobvistaStaticNativeAd staticNativeAd) {
        TextView title = (TextView) view.findViewById(mViewBinder.titleId);
        if (title != null) {
            title.setText(staticNativeAd.getTitle());
        }

        TextView textView = (TextView) view.findViewById(mViewBinder.textId);
        if (textView != null) {
            textView.setText(staticNativeAd.getText());
        }

        TextView callToActionView = (TextView) view.findViewById(mViewBinder.callToActionId);
        if (callToActionView != null) {
            callToActionView.setText(staticNativeAd.getCallToAction());
        }

        ImageView mainImg = (ImageView) view.findViewById(mViewBinder.mainImageId);
        if (mainImg != null) {
            NativeImageHelper.loadImageView(staticNativeAd.getMainImageUrl(), mainImg);
        }
        ImageView iconImg = (ImageView) view.findViewById(mViewBinder.iconImageId);
        if (iconImg != null) {
            NativeImageHelper.loadImageView(staticNativeAd.getIconImageUrl(), iconImg);
        }
    }
}
