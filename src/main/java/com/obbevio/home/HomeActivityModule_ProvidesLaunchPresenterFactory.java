/*
 * Dagger's factory for the launch presenter: it holds one Provider per argument of
 * HomeActivityModule.providesLaunchPresenter and resolves all of them on each get().
 */
package com.obbevio.home;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.navigation.route.TaggedRouter;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the launch presenter. Every get() calls the module again with fresh provider values.
 */
public final class HomeActivityModule_ProvidesLaunchPresenterFactory implements Factory<LaunchMvp.Presenter> {
    /**
     * The seven providers are only stored here; none is resolved until get() runs.
     */
    public final Provider<HomeActivity> activity;

    public final Provider<LaunchMvp.Model> model;

    public final Provider<LaunchMvp.View> view;

    public final Provider<LaunchMvp.Logger> logger;

    public final Provider<AuthenticationManager> authenticationManager;

    public final Provider<TaggedRouter> router;

    public final Provider<AdjustLogger> adjustLogger;

    public HomeActivityModule_ProvidesLaunchPresenterFactory(Provider<HomeActivity> activity,
          Provider<LaunchMvp.Model> model, Provider<LaunchMvp.View> view,
          Provider<LaunchMvp.Logger> logger, Provider<AuthenticationManager> authenticationManager,
          Provider<TaggedRouter> router, Provider<AdjustLogger> adjustLogger) {
        this.activity = activity;
        this.model = model;
        this.view = view;
        this.logger = logger;
        this.authenticationManager = authenticationManager;
        this.router = router;
        this.adjustLogger = adjustLogger;
    }

    @Override
    public LaunchMvp.Presenter get() {
        // Arguments are resolved left to right in the module method's order, each through its own
        // provider, so an unscoped dependency is built anew for every presenter.
        LaunchMvp.Presenter presenter = HomeActivityModule.providesLaunchPresenter(activity.get(),
                model.get(), view.get(), logger.get(), authenticationManager.get(), router.get(),
                adjustLogger.get());
        // A null from the module becomes a NullPointerException with this message, so a null
        // presenter never reaches the injected field.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
