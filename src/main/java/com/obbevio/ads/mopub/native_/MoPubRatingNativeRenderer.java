/*
 * Extends MoPub's static native renderer so it also shows a star rating and sets whether the
 * privacy icon shows, after the base renderer has filled the standard views.
 */
package com.obbevio.ads.mopub.native_;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.StaticNativeAd;
import com.mopub.nativeads.ViewBinder;
import com.obbevio.ads.AdUtils;
import com.obbevio.ads.R;

public class MoPubRatingNativeRenderer extends MoPubStaticNativeAdRenderer {

    public MoPubRatingNativeRenderer(ViewBinder viewBinder) {
        super(viewBinder);
    }

    @Override
    public void renderAdView(@NonNull View view, @NonNull StaticNativeAd staticNativeAd) {
        super.renderAdView(view, staticNativeAd);

        // Layouts without a rating widget skip this block.
        RatingWidget ratingWidget = view.findViewById(R.id.native_ad_rating);
        if (ratingWidget != null) {
            // The widget is hidden first, so a missing rating or one of 0.01 or less leaves no
            // stars from an earlier ad.
            ratingWidget.setVisibility(View.GONE);
            Double starRating = staticNativeAd.getStarRating();
            if (starRating != null && starRating > 0.01) {
                ratingWidget.setRating(starRating);
                ratingWidget.setVisibility(View.VISIBLE);
            }
        }

        // The privacy icon is shown only when the ad supplies a non-empty icon URL.
        AdUtils.setVisible((ImageView) view.findViewById(R.id.native_ad_privacy_icon_image),
                !TextUtils.isEmpty(staticNativeAd.getPrivacyInformationIconImageUrl()));
    }
}
