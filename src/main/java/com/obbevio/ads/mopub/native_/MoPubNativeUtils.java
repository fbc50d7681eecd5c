/*
 * Builds MoPub renderers that fill one shared set of native-ad view ids inside a caller-supplied
 * layout. The static, rating, Facebook, Google Play and InMobi renderers all go through
 * createViewBinder and differ only in the extras map they pass. The video renderer uses its own
 * MediaViewBinder with a media view in place of the main image, and it binds no call-to-action or
 * privacy icon. Any layout passed in should contain the ids that its renderer binds.
 */
package com.obbevio.ads.mopub.native_;

import androidx.annotation.LayoutRes;

import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.InMobiNativeAdRenderer;
import com.mopub.nativeads.MediaViewBinder;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;
import com.obbevio.ads.R;

import java.util.HashMap;
import java.util.Map;

public class MoPubNativeUtils {

    /**
     * Uses an empty extras map, so it binds only the base views from createViewBinder, then wraps
     * them in the renderer that also fills the star rating and the privacy icon.
     */
    public static MoPubRatingNativeRenderer createRatingRenderer(@LayoutRes int layoutId) {
        ViewBinder viewBinder = createViewBinder(layoutId, new HashMap<String, Integer>());
        return new MoPubRatingNativeRenderer(viewBinder);
    }

    public static FacebookAdRenderer createFacebookRenderer(@LayoutRes int layoutId) {
        ViewBinder viewBinder = createViewBinder(layoutId, new HashMap<String, Integer>());
        return new FacebookAdRenderer(viewBinder);
    }

    /**
     * The extra ad_choices_container key points the renderer at the ad-choices icon view.
     */
    public static GooglePlayServicesAdRenderer createGooglePlayRenderer(@LayoutRes int layoutId) {
        Map<String, Integer> extras = new HashMap();
        extras.put("ad_choices_container", R.id.native_ad_choices_icon_image);
        ViewBinder viewBinder = createViewBinder(layoutId, extras);
        return new GooglePlayServicesAdRenderer(viewBinder);
    }

    /**
     * The extra primary_ad_view_layout key points the renderer at the optional container view.
     */
    public static InMobiNativeAdRenderer createInMobiRenderer(@LayoutRes int layoutId) {
        Map<String, Integer> extras = new HashMap();
        extras.put("primary_ad_view_layout", R.id.native_ad_optional_container);
        ViewBinder viewBinder = createViewBinder(layoutId, extras);
        return new InMobiNativeAdRenderer(viewBinder);
    }

    public static MoPubVideoNativeAdRenderer createVideoRenderer(@LayoutRes int layoutId) {
        MediaViewBinder mediaViewBinder = new MediaViewBinder.Builder(layoutId)
                .mediaLayoutId(R.id.native_ad_media_view)
                .iconImageId(R.id.native_ad_icon_image)
                .titleId(R.id.native_ad_title)
                .textId(R.id.native_ad_text)
                .build();
        return new MoPubVideoNativeAdRenderer(mediaViewBinder);
    }

    /**
     * Every renderer except the video one shares these six view ids, and the caller's extras are
     * added on top of them.
     */
    public static ViewBinder createViewBinder(
            @LayoutRes int layoutId, Map<String, Integer> extras) {
        return new ViewBinder.Builder(layoutId)
                .iconImageId(R.id.native_ad_icon_image)
                .mainImageId(R.id.native_ad_main_image)
                .titleId(R.id.native_ad_title)
                .textId(R.id.native_ad_text)
                .callToActionId(R.id.native_ad_action_btn)
                .privacyInformationIconImageId(R.id.native_ad_privacy_icon_image)
                .addExtras(extras)
                .build();
    }
}
