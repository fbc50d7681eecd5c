/*
 * Routes each incoming value to one of 30 static helpers. An instance is built with an int
 * selector and a Kotlin Function1, and every accept call hands the value and that function to the
 * helper the selector picks. Selectors 0 through 28 each have their own case, and any other value,
 * negative or above 28, falls to the default branch. Both fields are final, so an instance reaches
 * the same helper for its whole life. Nothing is returned, so whatever the helper does with the
 * value is the only effect.
 */
package io.wondrous.sns.countdown;

import io.wondrous.sns.data.common.PagedBoundaryCallback;
import io.wondrous.sns.data.model.spotlight.SpotlightsDetailsDataSource;
import io.wondrous.sns.data.parse.ParseBroadcastRepository;
import io.wondrous.sns.data.parse.ParseProfileRepository;
import io.wondrous.sns.data.parse.ParseTagsDataSource;
import io.wondrous.sns.data.parse.ParseVideoRepository;
import io.wondrous.sns.data.search.LiveFiltersSource;
import io.wondrous.sns.favorites.AbsFavoritesDataSource;
import io.wondrous.sns.followers.notifications.usecase.FavoritesPushNagCardUseCase;
import io.wondrous.sns.followers.notifications.usecase.FavoritesPushRemoteSettingsUseCase;
import io.wondrous.sns.followers.notifications.usecase.FavoritesPushTooltipsUseCase;
import io.wondrous.sns.goals.viewmodel.GoalsStartViewModel;
import io.wondrous.sns.goals.viewmodel.GoalsViewModel;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * Consumer that forwards each value and its callback to the lambda body selected by {@link #id}.
 */
public final class CountDownActionConsumer implements Consumer {

    /**
     * Selector fixed at construction: 0 to 28 pick the matching case, and any other value, such as
     * 29 or -1, picks invokeOnEndGoal.
     */
    public final int id;
    /**
     * Kotlin function passed unchanged as the second argument to whichever helper the selector
     * picks; accept never invokes it itself.
     */
    public final Function1 function;

    /**
     * Argument order is id first, then function, unlike CurrencyInfoFactory and TmgCallDispatcher,
     * where the selector comes last.
     */
    public CountDownActionConsumer(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    /**
     * Any unchecked exception thrown by the chosen helper propagates out of accept; nothing here
     * catches it.
     */
    @Override
    public final void accept(Object arg) {

        // Each branch returns right after its call, so exactly one helper runs per value; for
        // example, id 15 calls only forwardAfterSuccess.
        switch (id) {

            // The id stored at construction is the only link to these helpers, so renumbering a
            // case changes which helper every instance built with that number reaches.
            case 0: {
                SnsCountDownView.acceptCountDown(arg, function);
                return;
            }

            case 1: {
                PagedBoundaryCallback.onInitialPage(arg, function);
                return;
            }

            case 2: {
                PagedBoundaryCallback.onNextPage(arg, function);
                return;
            }

            case 3: {
                SpotlightsDetailsDataSource.acceptModels(arg, function);
                return;
            }

            case 4: {
                SpotlightsDetailsDataSource.acceptSuggestions(arg, function);
                return;
            }

            case 5: {
                ParseBroadcastRepository.acceptBroadcastRequest(arg, function);
                return;
            }

            case 6: {
                ParseBroadcastRepository.acceptBroadcastModel(arg, function);
                return;
            }

            case 7: {
                ParseBroadcastRepository.acceptBroadcastUpdate(arg, function);
                return;
            }

            case 8: {
                ParseBroadcastRepository.acceptBroadcastChange(arg, function);
                return;
            }

            case 9: {
                ParseProfileRepository.acceptProfileAction(arg, function);
                return;
            }

            case 10: {
                ParseTagsDataSource.acceptTags(arg, function);
                return;
            }

            case 11: {
                ParseVideoRepository.acceptTags(arg, function);
                return;
            }

            case 12: {
                ParseVideoRepository.acceptViewScore(arg, function);
                return;
            }

            case 13: {
                ParseVideoRepository.acceptViewScoreUpdate(arg, function);
                return;
            }

            case 14: {
                LiveFiltersSource.acceptVideoResponse(arg, function);
                return;
            }

            case 15: {
                // Ids 15 through 18 all target AbsFavoritesDataSource, so only the number tells
                // those four helpers apart.
                AbsFavoritesDataSource.forwardAfterSuccess(arg, function);
                return;
            }

            case 16: {
                AbsFavoritesDataSource.forwardAfterError(arg, function);
                return;
            }

            case 17: {
                AbsFavoritesDataSource.forwardInitialError(arg, function);
                return;
            }

            case 18: {
                AbsFavoritesDataSource.forwardInitialSuccess(arg, function);
                return;
            }

            case 19: {
                FavoritesPushNagCardUseCase.acceptNagCardCount(arg, function);
                return;
            }

            case 20: {
                FavoritesPushRemoteSettingsUseCase.acceptAppConfig(arg, function);
                return;
            }

            case 21: {
                FavoritesPushRemoteSettingsUseCase.acceptCount(arg, function);
                return;
            }

            case 22: {
                FavoritesPushRemoteSettingsUseCase.acceptEnabled(arg, function);
                return;
            }

            case 23: {
                FavoritesPushRemoteSettingsUseCase.acceptSetting(arg, function);
                return;
            }

            case 24: {
                FavoritesPushTooltipsUseCase.acceptTooltipCount(arg, function);
                return;
            }

            case 25: {
                GoalsStartViewModel.invokeOnCreateGoal(arg, function);
                return;
            }

            case 26: {
                GoalsStartViewModel.invokeOnInit(arg, function);
                return;
            }

            case 27: {
                GoalsViewModel.invokeOnGoalUpdate(arg, function);
                return;
            }

            case 28: {
                GoalsViewModel.invokeOnGoalRealtime(arg, function);
                return;
            }

            // Takes every id not listed above instead of throwing, so a selector outside 0 to 28
            // still calls a helper.
            default: {
                GoalsViewModel.invokeOnEndGoal(arg, function);
                return;
            }

        }

    }

}
