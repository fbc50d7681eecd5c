/*
 * Supplies the granted-XP view model and its points formatter from the same fragment. The two
 * methods share no state and can be called in any order; only the view-model method also needs a
 * typed factory.
 */
package io.wondrous.sns.levels.grantxp;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.levels.progress.common.LevelProgressPointsFormatter;

import com.selvetor.di.viewmodel.TypedViewModelFactory;

import dagger.internal.Factory;
import io.wondrous.sns.levels.grantxp.ViewerGrantedXp.ViewerGrantedXpModule;
import dagger.internal.Preconditions;

/**
 * Static providers that delegate to ViewerGrantedXpModule and pass each result through
 * Preconditions.checkNotNullFromProvides before returning it.
 */
public abstract class ViewerGrantedXpProviders implements Factory {

    /**
     * Both arguments go to the module as given, with no checks of their own here.
     */
    public static ViewerGrantedXpViewModel provideViewerGrantedXpViewModel(
            Fragment frag,
            TypedViewModelFactory<ViewerGrantedXpViewModel> input
    ) {
        ViewerGrantedXpViewModel model =
                ViewerGrantedXpModule.providesViewerGrantedXpViewModel(frag, input);
        Preconditions.checkNotNullFromProvides(model);
        return model;
    }

    public static LevelProgressPointsFormatter provideProgressPointsFormatter(Fragment fragment) {
        LevelProgressPointsFormatter formatter = ViewerGrantedXpModule.providesProgressPointsFormatter(fragment);
        Preconditions.checkNotNullFromProvides(formatter);
        return formatter;
    }
}
