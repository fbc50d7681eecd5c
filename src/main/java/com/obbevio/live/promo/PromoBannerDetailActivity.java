/*
 * Shows one promo banner full screen with a call-to-action button, reading the banner and its
 * location from the extras of the launching intent. The large image loads first; only after it
 * succeeds is the button shown (when it has a label), the spinner hidden and an impression logged.
 * Tapping the button opens the banner's in-app link through the router, or else its web URL, and
 * logs the tap either way.
 */
package com.obbevio.live.promo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.obbevio.R;
import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.activity.WebViewActivity;
import com.obbevio.activity.builder.ActivityBuilder;
import com.obbevio.experiments.model.LivePromoBanner;
import com.obbevio.home.HomeActivity;
import com.obbevio.image.ImageSizeType;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.image.interfaces.ImageLoadingCallback;
import com.obbevio.navigation.route.Route;
import com.obbevio.navigation.route.TaggedRouter;
import com.obbevio.util.BundleUtils;
import com.obbevio.view.TaggedImageView;

import javax.inject.Inject;

public class PromoBannerDetailActivity extends TaggedAuthActivity {

    @Inject
    public TaggedRouter mTaggedRouter;

    public ProgressBar mProgressBar;
    public LivePromoBanner mLivePromoBanner;
    public Button mLaunchLinkButton;
    public TaggedImageView mBannerImage;
    public PromoBannerLocation mPromoBannerLocation;

    public PromoBannerDetailActivity() {
        super("PromoBannerDetailActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection, which sets mTaggedRouter, runs only for a logged-in user, and it runs before
        // super.onCreate.
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }

        super.onCreate(savedInstanceState);

        // When the base class's shouldReturn reports true, setup stops before any view or extra is
        // read.
        if (shouldReturn()) {
            return;
        }

        setContentView(R.layout.banner_detail_layout);

        // These extra keys must match the ones PromotionalBannerView.navigateToDetails puts.
        mLivePromoBanner = (LivePromoBanner) getIntent().getExtras().get("extra_promo_banner");
        mPromoBannerLocation = (PromoBannerLocation) getIntent().getExtras().get(
                "extra_promo_banner_location");

        mBannerImage = findViewById(R.id.large_banner_image);
        mProgressBar = findViewById(R.id.progress_bar);
        mLaunchLinkButton = findViewById(R.id.action_button);
        ImageView closeButton = findViewById(R.id.close_banner);

        loadBanner();

        closeButton.setOnClickListener(view -> onBackPressed());

        // The label is set here, but the button's visibility is decided only when the image loads.
        mLaunchLinkButton.setText(mLivePromoBanner.getCtaText());
        mLaunchLinkButton.setOnClickListener(view -> navigateToPromoLink());
    }

    private void loadBanner() {

        ((TaggedImageLoader) getSystemService("com.obbevio.image.TaggedImageLoader"))
            .load(ImageSizeType.NORMAL, mLivePromoBanner.getFullBannerUrl())
            .listener(new ImageLoadingCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap resource) {
                    updateViews();
                }

                @Override
                public void onFailure() {
                }

                // An empty or null CTA text hides the button; after a failed load neither the
                // button nor the spinner is changed.
                public void updateViews() {
                    // Action button is not shown when a button label text is not present
                    mLaunchLinkButton.setVisibility(
                            TextUtils.isEmpty(mLivePromoBanner.getCtaText()) ? View.GONE : View.VISIBLE);

                    // Hide progress bar
                    mProgressBar.setVisibility(View.GONE);

                    // For banner id 42 at TRENDING this logs the key video.promo.expanded.42 with
                    // the location /videos/trending.
                    mAnalyticsManager.logImpression(
                            "video.promo.expanded." + mLivePromoBanner.getBannerId(),
                            mPromoBannerLocation.mBannerLocation);
                }
            }).into(mBannerImage);
    }

    private void navigateToPromoLink() {
        String appLink = mLivePromoBanner.getAppLink();
        String targetUrl = mLivePromoBanner.getTargetUrl();

        // An in-app link takes priority, and the web URL is used only when that link is empty.
        if (!TextUtils.isEmpty(appLink)) {
            // The router resolves the link wrapped in a VIEW intent. The resolved route builds an
            // intent with HomeActivity and the parameters read from the link's Uri, and that
            // intent is started with CLEAR_TOP and SINGLE_TOP.
            startActivity(mTaggedRouter.resolve(from(appLink)).route
                .toIntent(this, HomeActivity.class, Route.getParameters(Uri.parse(appLink)))
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));

        } else if (!TextUtils.isEmpty(targetUrl)) {
            WebViewActivity.showPage(this, targetUrl);
        }

        // Logged even when both links are empty and nothing opens; the label sent is "Button: "
        // followed by the CTA text.
        mAnalyticsManager.logIntent(
                "video.promo.expanded." + mLivePromoBanner.getBannerId(),
                mPromoBannerLocation.mBannerLocation,
                "Button: " + mLivePromoBanner.getCtaText());
    }

    private Intent from(String link) {
        return new Intent(Intent.ACTION_VIEW).setData(Uri.parse(link));
    }

    /**
     * Passes this activity's class to ActivityBuilder; callers add the extras to its intent.
     */
    public static class Builder extends ActivityBuilder {
        public Builder() {
            super(PromoBannerDetailActivity.class);
        }
    }

    public static Builder builder() {
        return new PromoBannerDetailActivity.Builder();
    }
}
