package com.obbevio.live.promo;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.experiments.model.LivePromoBanner;

import java.util.List;

/**
 * The live promotional banners: the view pages through them, the presenter opens the chosen one
 * and the model holds them with their location.
 */
public interface PromotionalBannersMvp {

    interface View extends MvpView {
        void navigateToDetails(LivePromoBanner banner, PromoBannerLocation location);

        void showBanners(List<LivePromoBanner> banners);
    }

    interface Presenter extends MvpPresenter<View> {
        void bannerSelected(LivePromoBanner banner);

        void loadContent();
    }

    interface Model {
        PromoBannerLocation bannerLocation();

        List<LivePromoBanner> banners();

        void logBannerSelected(LivePromoBanner banner);
    }
}
