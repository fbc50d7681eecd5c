/*
 * Renders Facebook native ads through FacebookAdRenderer, then changes some views. It can override
 * the privacy icon from extras and fills a missing icon with a gray placeholder. While logging, it
 * can label the ad's class name. It hides an empty call-to-action, forces the media view visible,
 * and hides the text and call-to-action in landscape. Ads of any other type get only the base
 * rendering.
 */
package com.mopub.nativeads;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mopub.mobileads.common.LogHelper;

// Shows a placeholder for a missing icon and hides the text and CTA fields where needed.
public class HideableFacebookVideoAdRenderer extends FacebookAdRenderer {
    /**
     * A separate reference is kept because the native_class view id is read from the binder's h
     * map.
     */
    @NonNull public final ViewBinder viewBinder;

    public HideableFacebookVideoAdRenderer(@NonNull final ViewBinder viewBinder) {
        super(viewBinder);
        this.viewBinder = viewBinder;
    }

    @Override
    public void renderAdView(@NonNull final View view, @NonNull final BaseNativeAd baseNativeAd) {
        // Base rendering runs first, so every change below overrides what it set.
        super.renderAdView(view, baseNativeAd);

        // Non-Facebook ads keep the base rendering unchanged.
        if (!(baseNativeAd instanceof FacebookNative.BaseFacebookNative)) {
            return;
        }

        final FacebookNative.BaseFacebookNative facebookNative = (FacebookNative.BaseFacebookNative) baseNativeAd;
        final FacebookNativeViewHolder holder = b.get(view);

        if (holder.getMainView() != null) {
            // Replace the privacy icon if an override is given.
            final ImageView privacyInformationIconImageView = holder.getPrivacyInformationIconImageView();
            // The override applies only when the icon view exists, is already visible after base
            // rendering, and the extras contain the key. A hidden privacy icon stays hidden.
            if (privacyInformationIconImageView != null
                    && privacyInformationIconImageView.getVisibility() == View.VISIBLE
                    && baseNativeAd.getExtras().containsKey("daa_icon_override")) {
                final String iconImageUrl = (String) baseNativeAd.getExtra("daa_icon_override");
                privacyInformationIconImageView.setVisibility(View.VISIBLE);
                NativeImageHelper.loadImageView(iconImageUrl, privacyInformationIconImageView);
            }

            // Inject a light gray placeholder if no icon.
            if (TextUtils.isEmpty(facebookNative.getIconImageUrl()) && holder.getIconImageView() != null) {
                // A null or empty icon URL gets a light gray drawable, and the view is forced
                // visible so the icon slot still shows.
                holder.getIconImageView().setImageDrawable(new ColorDrawable(Color.LTGRAY));
                holder.getIconImageView().setVisibility(View.VISIBLE);
            }

            // Optionally apply native ad class.
            if (LogHelper.isLogging() && viewBinder.h.containsKey("native_class")
                    && holder.getMainView() != null) {
                // Runs only while logging and only when the binder maps a native_class id.
                final TextView txtView = holder.getMainView().findViewById(viewBinder.h.get("native_class"));
                if (txtView != null) {
                    final String className = ((Object) facebookNative).getClass().getSimpleName();
                    txtView.setText(className);
                    // An anonymous class has an empty simple name, which hides the label.
                    txtView.setVisibility(TextUtils.isEmpty(className) ? View.GONE : View.VISIBLE);
                }
            }
        }

        if (holder.getCallToActionView() != null) {
            final String ctaStr = facebookNative.getCallToAction();
            // A null or empty call-to-action hides its view; otherwise the view is shown.
            holder.getCallToActionView().setVisibility(TextUtils.isEmpty(ctaStr) ? View.GONE : View.VISIBLE);
        }

        if (holder.getMediaView() != null) {
            // The media view is always shown when the layout has one.
            holder.getMediaView().setVisibility(View.VISIBLE);
        }

        if (holder.getMediaView() != null) {
            int orientation = view.getResources().getConfiguration().orientation;
            // This check comes after the call-to-action visibility above, so in landscape the text
            // and call-to-action are hidden even when the call-to-action has text.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (holder.getTextView() != null) {
                    holder.getTextView().setVisibility(View.GONE);
                }
                if (holder.getCallToActionView() != null) {
                    holder.getCallToActionView().setVisibility(View.GONE);
                }
            }
        }
    }
}
