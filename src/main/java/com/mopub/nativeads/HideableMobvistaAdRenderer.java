/*
 * Extends the Mobvista renderer with visibility rules. renderAdView capitalizes the call to
 * action, lets the parent fill text and images, then applies extras (rating bar, placeholder icon,
 * debug class label) and hides views whose data is empty. The plain MoPub ViewBinder is kept
 * because the rating and native_class extra ids are read from it. Afterwards the main image view
 * is made visible, and in landscape the text and call-to-action views are hidden.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.mobileads.common.LogHelper;

public class HideableMobvistaAdRenderer extends MobvistaAdRenderer {

    /**
     * Ratings below this hide the rating bar; for example, 2.9 hides it and 3.0 shows it.
     */
    public static final float MIN_RATING = 3;

    @NonNull
    public ViewBinder mViewBinder;

    public HideableMobvistaAdRenderer(@NonNull ViewBinder viewBinder) {
        // The parent gets a MobvistaViewBinder built from the same binder, so both classes look up
        // the same view ids and share one extras map.
        super(new MobvistaViewBinder.Builder(viewBinder).build());
        mViewBinder = viewBinder;
    }

    @Override
    @NonNull
    public View createAdView(@NonNull Context context, @Nullable ViewGroup parent) {
        return super.createAdView(context, parent);
    }

    @Override
    public boolean supports(@NonNull BaseNativeAd nativeAd) {
        return nativeAd instanceof MobvistaNative.MobvistaStaticNativeAd;
    }

    @Override
    public void renderAdView(@NonNull final View view, @NonNull final MobvistaNative.MobvistaStaticNativeAd staticNativeAd) {
        // Capitalizing before the parent renders ensures the parent writes the changed
        // call-to-action text.
        jitFixNativeAdFields(staticNativeAd);
        super.renderAdView(view, staticNativeAd);
        updateExtras(view, staticNativeAd);
        hideEmptyFields(view, staticNativeAd);

        View mainImg = view.findViewById(mViewBinder.mainImageId);
        if (mainImg != null) {
            // Makes the main image visible even when hideEmptyFields has just hidden it for an
            // empty URL.
            mainImg.setVisibility(View.VISIBLE);
        }

        // In landscape, with a main image view present, text and call to action are hidden whether
        // or not they have data.
        if (mainImg != null && view.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            View text = view.findViewById(mViewBinder.textId);
            if (text != null) {
                text.setVisibility(View.GONE);
            }

            View btn = view.findViewById(mViewBinder.callToActionId);
            if (btn != null) {
                btn.setVisibility(View.GONE);
            }
        }
    }

    private void updateExtras(View view, MobvistaNative.MobvistaStaticNativeAd staticNativeAd) {
        if (view == null) {
            return;
        }

        // The rating view is cast to RatingBar; setRating does nothing when the id finds no view.
        if (mViewBinder.extras.containsKey("rating")) {
            final int ratingId = mViewBinder.extras.get("rating");
            setRating((RatingBar) view.findViewById(ratingId), staticNativeAd.getStarRating());
        }

        final ImageView iconImg = (ImageView) view.findViewById(mViewBinder.iconImageId);
        // An empty icon URL gets a light gray placeholder and the icon view is still shown.
        if (TextUtils.isEmpty(staticNativeAd.getIconImageUrl()) && iconImg != null) {
            iconImg.setImageDrawable(new ColorDrawable(Color.LTGRAY));
            iconImg.setVisibility(View.VISIBLE);
        }

        // The class-name label is filled only while logging is on and the binder maps native_class
        // to a view.
        if (LogHelper.isLogging() && mViewBinder.extras.containsKey("native_class")) {
            String clazz = staticNativeAd.getClass().getSimpleName();
            int textViewId = mViewBinder.extras.get("native_class");
            TextView textView = (TextView) view.findViewById(textViewId);
            if (textView != null) {
                textView.setText(clazz);
                setViewVisibility(textView, clazz);
            }
        }
    }

    private void setRating(@Nullable RatingBar ratingBar, @Nullable Double rating) {
        if (ratingBar != null){
            // A null rating hides the bar just like a low one.
            if (rating != null && rating >= MIN_RATING){
                ratingBar.setRating(rating.floatValue());
                ratingBar.setVisibility(View.VISIBLE);
            } else {
                ratingBar.setVisibility(View.GONE);
            }
        }
    }

    private void hideEmptyFields(final View view, final MobvistaNative.MobvistaStaticNativeAd nativeAd) {
        // Hides the call-to-action view when its text is null or empty, and the main image view
        // when its URL is.
        setViewVisibility(view.findViewById(mViewBinder.callToActionId), nativeAd.getCallToAction());
        setViewVisibility(view.findViewById(mViewBinder.mainImageId), nativeAd.getMainImageUrl());
    }

    private void setViewVisibility(@Nullable View view, @Nullable String data) {
        if (view != null) {
            view.setVisibility(TextUtils.isEmpty(data) ? View.GONE : View.VISIBLE);
        }
    }

    private void jitFixNativeAdFields(final MobvistaNative.MobvistaStaticNativeAd nativeAd) {
        if (nativeAd == null) {
            return;
        }

        final String callToAction = nativeAd.getCallToAction();
        // Uppercases the first character with the default locale; for example, "install" becomes
        // "Install". Empty, null or one-character text is left unchanged.
        if (!TextUtils.isEmpty(callToAction) && callToAction.length() >= 2) {
            nativeAd.setCallToAction(callToAction.substring(0, 1).toUpperCase() + callToAction.substring(1));
        }
    }
}
