/*
 * Tells Dagger how to build one HomeActivity's launch model, view, logger and presenter, plus its
 * home analytics, config and view model. The presenter provider takes the model, view and logger,
 * so asking for the presenter builds the whole launch graph. None of these methods carries a
 * scope, so Dagger calls the method again for each injection request.
 */
package com.obbevio.home;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.di.arch.DaggerViewModelFactory;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.model.HomeItem;
import com.obbevio.navigation.route.TaggedRouter;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.FirebaseLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;
import com.obbevio.util.sync.VipSync;

import dagger.Module;
import dagger.Provides;

/**
 * The launch model, view, logger and presenter and the home view model of one HomeActivity.
 */
@Module
public class HomeActivityModule {

    @Provides
    public static LaunchMvp.Model providesLaunchModel(VipSync vipSync,
            AuthenticationManager authenticationManager,
            SharedPreferencesFactory sharedPreferencesFactory) {
        return new LaunchModelImpl(vipSync, authenticationManager, sharedPreferencesFactory);
    }

    @Provides
    public static HomeAnalytics providesHomeAnalytics(AnalyticsManager analyticsManager,
            FirebaseLogger firebaseLogger) {
        return new HomeAnalytics(analyticsManager, firebaseLogger);
    }

    @Provides
    public static HomeConfig providesHomeConfig(AppExperiments appExperiments) {
        // The home config is whatever the experiments return at injection time; it supplies both
        // the view model's landing screen and its set of selectable items.
        return appExperiments.homeConfig();
    }

    @Provides
    public static HomeViewModel providesHomeViewModel(HomeAnalytics homeAnalytics,
            HomeConfig homeConfig, @Nullable HomeItem.HomeItemType savedHomeItem) {
        // savedHomeItem is the value bound through the component builder and is null on a first
        // start; the view model then opens the configured landing screen.
        return new HomeViewModel(homeAnalytics, homeConfig, savedHomeItem);
    }

    @Provides
    public static HomeViewModel providesViewModel(FragmentActivity activity,
            DaggerViewModelFactory<HomeViewModel> viewModelFactory) {
        // ViewModelProvider keyed on the activity returns the instance it already holds for that
        // activity, so the same view model outlives a configuration change; the factory creates
        // one only on the first request.
        return new ViewModelProvider(activity, viewModelFactory).get(HomeViewModel.class);
    }

    @Provides
    public static LaunchMvp.View providesLaunchView(HomeActivity activity, HomeViewModel viewModel) {
        return new LaunchViewImpl(activity, viewModel);
    }

    @Provides
    public static LaunchMvp.Logger providesLaunchLogger(AnalyticsManager analyticsManager,
            RegFlowLogger regFlowLogger) {
        return new LaunchLoggerImpl(analyticsManager, regFlowLogger);
    }

    @Provides
    public static LaunchMvp.Presenter providesLaunchPresenter(HomeActivity activity,
            LaunchMvp.Model model, LaunchMvp.View view, LaunchMvp.Logger logger,
            AuthenticationManager authenticationManager, TaggedRouter router,
            AdjustLogger adjustLogger) {
        return new LaunchPresenterImpl(activity, model, view, logger, authenticationManager,
                router, adjustLogger);
    }
}
