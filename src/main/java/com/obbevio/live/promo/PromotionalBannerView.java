/*
 * Hosts the promo banner ribbon, a ViewPager of banners with a page indicator, wired in the MVP
 * pattern. The constructor injects dependencies, reads the placement from XML attributes, builds
 * the pager adapter, and creates a model from the experiment's banners together with a presenter
 * over it. Banner taps go to the presenter. The view's showBanners fills the adapter, and
 * navigateToDetails opens the detail screen.
 */
package com.obbevio.live.promo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.obbevio.R;
import com.obbevio.activity.builder.ActivityBuilder;
import com.obbevio.di.Dagger2;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.experiments.model.LivePromoBanner;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.util.EnumUtils;
import com.obbevio.util.analytics.AnalyticsManager;
import com.viewpagerindicator.PageIndicator;

import com.meetme.util.android.ActivityUtils;
import com.obbevio.activity.TaggedActivity;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PromotionalBannerView extends MvpFrameLayout<PromotionalBannersMvp.View, PromotionalBannersMvp.Presenter>
        implements PromotionalBannersMvp.View {

    public PromoBannerPagerAdapter pagerAdapter;
    public final PromotionalBannersMvp.Presenter presenter;
    @Inject public StreamExperiments experiments;
    @Inject public AnalyticsManager analyticsManager;

    public PromotionalBannerView(Context context) {
        this(context, null);
    }

    public PromotionalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection must come first, because experiments and analyticsManager are used further
        // down in this constructor.
        Dagger2.fromContext(context).getAppComponent().inject(this);

        // The context must lead to a TaggedActivity, whose image loader every page uses.
        TaggedImageLoader imageLoader = ((TaggedActivity) ActivityUtils.findActivity(getContext())).getImageLoader();

        inflate(context, R.layout.banner_ribbon_layout, this);

        // Attribute index 0 of PromoVideoBanner, defaulting to 0, is mapped to a
        // PromoBannerLocation by EnumUtils.constantAt, and the array is recycled right after.
        TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.PromoVideoBanner, 0, 0);
        PromoBannerLocation location =
                (PromoBannerLocation) EnumUtils.constantAt(PromoBannerLocation.class, styled.getInt(0, 0));
        styled.recycle();

        pagerAdapter = new PromoBannerPagerAdapter(analyticsManager, imageLoader, location,
                banner -> ((PromotionalBannersMvp.Presenter) getPresenter()).bannerSelected(banner));

        ViewPager viewPager = findViewById(R.id.banner_viewpager);
        viewPager.setAdapter(pagerAdapter);

        ((PageIndicator) findViewById(R.id.indicator)).setViewPager(viewPager);

        PromotionalBannersMvp.Model model = new PromotionalBannersModel(experiments.videoPromoBanners(), location, analyticsManager);
        // Built once here and returned by createPresenter, so Mosby reuses this one instance.
        this.presenter = new PromotionalBannersPresenter(model);
    }

    @NonNull
    @Override
    public PromotionalBannersMvp.Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void navigateToDetails(LivePromoBanner banner, PromoBannerLocation location) {
        ActivityBuilder builder = PromoBannerDetailActivity.builder();
        // These are the keys PromoBannerDetailActivity reads back in onCreate.
        builder.intent.putExtra("extra_promo_banner", banner);
        builder.intent.putExtra("extra_promo_banner_location", location);
        Context context = getContext();
        Class activityClass = builder.targetClass;
        // Uses the builder's target class when it is set, and otherwise starts the intent as it
        // is.
        context.startActivity(activityClass != null ? builder.intent.setClass(context, activityClass) : builder.intent);
    }

    @Override public void showBanners(List<LivePromoBanner> banners) {
        // The adapter receives a read-only view of the list rather than a copy.
        pagerAdapter.banners = Collections.unmodifiableList(banners);
        pagerAdapter.notifyDataSetChanged();
    }
}
