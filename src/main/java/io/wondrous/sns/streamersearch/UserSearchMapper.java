/*
 * Adapts a stored Kotlin single-argument function to RxJava's Function, forwarding each apply call
 * to one of thirty static helpers picked by id. The helpers span UserSearchViewModel,
 * subscription, follow, stream-history, HD stream preference and channel token classes, so the id
 * alone ties an instance to a feature. Each call passes the input first and the stored function
 * second, and the result is whatever the helper returns.
 */
package io.wondrous.sns.streamersearch;

import io.wondrous.sns.streamersubscription.IsUserSubscribedToCurrentUserUseCase;
import io.wondrous.sns.streamhistory.FollowUserUseCase;
import io.wondrous.sns.streamhistory.newfans.StreamNewFansViewModel;
import io.wondrous.sns.streamhistory.topgifters.StreamNoDiamondsFragment;
import io.wondrous.sns.streamhistory.topgifters.StreamTopGiftersViewModel;
import io.wondrous.sns.streamhistory.viewers.StreamViewersViewModel;
import io.wondrous.sns.subscriptions.SubscriberHdStreamPreference;
import io.wondrous.sns.tokens.ConfigurableChannelTokenManager;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class UserSearchMapper implements Function {
    // Selects which mapping this instance forwards to.
    public final int id;
    /**
     * Never invoked here; only handed to the helper selected by id.
     */
    public final Function1 function;

    public UserSearchMapper(int i, Function1 function) {
        this.id = i;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // Ids 0 to 28 have their own case; 29, any larger id and any negative id all reach
        // ConfigurableChannelTokenManager.switchToTokens. A mistyped id therefore runs the token
        // mapping instead of failing.
        switch (this.id) {
            case 0:
                // Ids 0 to 11 stay within UserSearchViewModel; the first three are distinct
                // previous-description visibility helpers.
                return UserSearchViewModel.invokePreviousDescriptionVisibilityNotEmpty(obj, this.function);
            case 1:
                return UserSearchViewModel.invokePreviousDescriptionVisibility(obj, this.function);
            case 2:
                return UserSearchViewModel.invokePreviousDescriptionVisibilityFromData(obj, this.function);
            case 3:
                return UserSearchViewModel.invokeCheckNameView(obj, this.function);
            case 4:
                return UserSearchViewModel.invokeCheckDescriptionView(obj, this.function);
            case 5:
                return UserSearchViewModel.invokeEmptyViewStyle(obj, this.function);
            case 6:
                return UserSearchViewModel.invokeQueryHint(obj, this.function);
            case 7:
                return UserSearchViewModel.invokeDescriptionSearchEnabled(obj, this.function);
            case 8:
                return UserSearchViewModel.invokeRenderConfig(obj, this.function);
            case 9:
                return UserSearchViewModel.invokeStreamerProfile(obj, this.function);
            case 10:
                return UserSearchViewModel.invokeUserProfile(obj, this.function);
            case 11:
                return UserSearchViewModel.invokeOpenLiveBroadcastParams(obj, this.function);
            case 12:
                return IsUserSubscribedToCurrentUserUseCase.applySubscribedMapper(obj, this.function);
            case 13:
                return FollowUserUseCase.applyFollowMapper(obj, this.function);
            case 14:
                // Ids 14 to 17, 19 to 22 and 23 to 26 repeat the same four-step pattern for
                // StreamNewFansViewModel, StreamTopGiftersViewModel and StreamViewersViewModel.
                // The steps are a follow flat-map, a favorited unit map, a location display map
                // and its fallback; id 18 sits between the first two groups.
                return StreamNewFansViewModel.invokeUserFavoritedFlatMap(obj, this.function);
            case 15:
                return StreamNewFansViewModel.invokeUserFavoritedUnit(obj, this.function);
            case 16:
                return StreamNewFansViewModel.invokeLocationDisplayMap(obj, this.function);
            case 17:
                return StreamNewFansViewModel.invokeLocationDisplayOnError(obj, this.function);
            case 18:
                return StreamNoDiamondsFragment.invokeUrlMapper(obj, this.function);
            case 19:
                return StreamTopGiftersViewModel.flatMapFollowUser(obj, this.function);
            case 20:
                return StreamTopGiftersViewModel.mapUserFavoritedUnit(obj, this.function);
            case 21:
                return StreamTopGiftersViewModel.mapLocationDisplayEnabled(obj, this.function);
            case 22:
                return StreamTopGiftersViewModel.mapLocationDisplayFallback(obj, this.function);
            case 23:
                return StreamViewersViewModel.flatMapFollowUser(obj, this.function);
            case 24:
                return StreamViewersViewModel.mapUserFavoritedUnit(obj, this.function);
            case 25:
                return StreamViewersViewModel.mapLocationDisplayEnabled(obj, this.function);
            case 26:
                return StreamViewersViewModel.mapLocationDisplayFallback(obj, this.function);
            case 27:
                // Ids 27 and 28 are the set and get sides of SubscriberHdStreamPreference.
                return SubscriberHdStreamPreference.applySetMapper(obj, this.function);
            case 28:
                return SubscriberHdStreamPreference.applyGetMapper(obj, this.function);
            default:
                return ConfigurableChannelTokenManager.switchToTokens(obj, this.function);
        }
    }
}
