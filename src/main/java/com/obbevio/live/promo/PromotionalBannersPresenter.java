/*
 * Presents promotional banners: attaching a view pushes the model's banners to it at once. A
 * banner tap is logged through the model before the view opens that banner's details.
 */
package com.obbevio.live.promo;

import androidx.annotation.NonNull;

import com.obbevio.experiments.model.LivePromoBanner;
import com.obbevio.rx.MvpRxJavaPresenter;

public class PromotionalBannersPresenter extends MvpRxJavaPresenter<PromotionalBannersMvp.View> implements PromotionalBannersMvp.Presenter {

    public final PromotionalBannersMvp.Model model;

    public PromotionalBannersPresenter(PromotionalBannersMvp.Model model) {
        this.model = model;
    }

    @Override
    public void attachView(@NonNull PromotionalBannersMvp.View view) {
        super.attachView(view);
        loadContent();
    }

    @Override
    public void bannerSelected(LivePromoBanner banner) {
        model.logBannerSelected(banner);
        getView().navigateToDetails(banner, model.bannerLocation());
    }

    @Override
    public void loadContent() {
        // An empty banner list leaves the view untouched, so no empty strip is shown.
        if (!model.banners().isEmpty()) {
            getView().showBanners(model.banners());
        }
    }
}
