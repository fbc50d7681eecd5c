/*
 * Supplies ViewPager pages for a list of promo banners, with one inflated view per banner. The
 * view itself serves as the page key, so instantiateItem adds and returns it, and destroyItem
 * removes it. Each page loads its small banner image, and a tap hands that banner to the listener.
 * The banner list is replaced as a whole from outside, followed by notifyDataSetChanged.
 */
package com.obbevio.live.promo;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.obbevio.R;
import com.obbevio.experiments.model.LivePromoBanner;
import com.obbevio.image.ImageSizeType;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.image.interfaces.ImageLoadingCallback;
import com.obbevio.util.ViewUtils;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.view.TaggedImageView;

import java.util.Collections;
import java.util.List;

public class PromoBannerPagerAdapter extends PagerAdapter {
    /**
     * Starts empty, so the pager shows no pages until banners are assigned.
     */
    public List<LivePromoBanner> banners = Collections.emptyList();
    public AnalyticsManager analyticsManager;
    public TaggedImageLoader imageLoader;
    public PromoBannerLocation location;
    public PromoBannerListener listener;


    public PromoBannerPagerAdapter(
            AnalyticsManager analyticsManager,
            TaggedImageLoader imageLoader,
            PromoBannerLocation location,
            PromoBannerListener listener
    ) {
        this.location = location;
        this.analyticsManager = analyticsManager;
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * POSITION_NONE makes ViewPager destroy and rebuild every page on notifyDataSetChanged, so a
     * replaced banner list never shows up in stale page views.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // position must be below getCount(), because the list is indexed directly.
        final LivePromoBanner banner = banners.get(position);
        // Inflated without being attached, so the page is added only once, by the addView call
        // below.
        View view = ViewUtils.inflateLayout(container.getContext(), R.layout.banner_item_layout, container, false);

        final ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        TaggedImageView bannerImage = view.findViewById(R.id.banner_image);

        // Only onSuccess hides the spinner and logs the impression. A recreated page logs another
        // impression when it loads again.
        imageLoader.load(ImageSizeType.FULLSCREEN, banner.getSmallBannerUrl())
                   .centerCrop()
                   .listener(new ImageLoadingCallback<Bitmap>() {
                       @Override
                       public void onSuccess(Bitmap resource) {
                           markImpression();
                       }

                       @Override
                       public void onFailure() {
                       }

                       public void markImpression() {
                           // Hide progress bar
                           progressBar.setVisibility(View.GONE);

                           // For banner id 7 this logs the key video.promo.banner.7 with the
                           // location's path.
                           analyticsManager.logImpression(
                                   "video.promo.banner." + banner.getBannerId(),
                                   location.mBannerLocation);
                       }
                   })
                   .into(bannerImage);

        // The banner captured here is the one at this page's position when the page was built.
        view.setOnClickListener(clickedView -> listener.onBannerSelected(banner));

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    public interface PromoBannerListener {
        void onBannerSelected(LivePromoBanner banner);
    }
}
