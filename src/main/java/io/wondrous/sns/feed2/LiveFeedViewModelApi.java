/*
 * Declares how a live feed list screen and its view model talk. The view model exposes state as
 * LiveData for the screen to observe, and some feature switches as RxJava Observables. The screen
 * reports back through plain calls: data source setup, impressions, reload, broadcast selection,
 * follow toggles and its own visibility. The paged list and its loading, error, empty and banned
 * states are read side by side, so a screen can show the list or one of these states.
 */
package io.wondrous.sns.feed2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import io.reactivex.Observable;
import io.wondrous.sns.ErrorState;
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast;
import io.wondrous.sns.data.model.ConnectableLiveData;
import io.wondrous.sns.data.model.discover.DiscoverCardType;
import io.wondrous.sns.data.model.feed.FeedCardDecorationStyle;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.paging.PaginationStatusDataSource;
import io.wondrous.sns.feed2.model.LiveFeedItem;

import java.util.Date;
import java.util.List;

/**
 * What a feed list screen reads from and tells its view model: the paged list with its loading,
 * error and empty states, the card decoration switches and the viewer's choices.
 */
public interface LiveFeedViewModelApi {

    LiveData<Boolean> getListVisible();

    /**
     * Sets where the paged items come from. Each PaginationStatusDataSource.Factory in this
     * package creates a new source from a status callback. NextDateConfigObserver calls this only
     * once the next date config reports enabled.
     */
    void setDataSourceFactory(@NonNull PaginationStatusDataSource.Factory<String, LiveFeedItem> dataSourceFactory);

    LiveData<PagedList<LiveFeedItem>> getList();

    LiveData<Boolean> getErrorVisible();

    LiveData<Boolean> getLoading();

    LiveData<Date> getBannedExpiration();

    LiveData<Boolean> isEmptyVisible();

    LiveData<ErrorState> getErrorState();

    LiveData<Boolean> getRefreshEnabled();

    LiveData<Boolean> isSpotlightVisible();

    LiveData<Boolean> isTrendingTabTopSpotDecorator();

    LiveData<Boolean> getSuggestedUsersEnabled();

    Observable<Boolean> isFavoritesManagementEnabled();

    void setImpressions(int first, int last);

    void reload();

    Observable<Boolean> isTopGifterFeedCardBadgeEnabled();

    Observable<Boolean> isRecommendedIndicatorEnabled();

    Observable<FeedCardDecorationStyle> getFeedCardDecorationStyle();

    LiveData<SnsNextDateConfig> getNextDateLiveFeedConfig();

    /**
     * Unlike the other getters it returns MutableLiveData, so a caller can also set the badge URL,
     * not just observe it.
     */
    MutableLiveData<String> getTopStreamerBadgeUrl();

    Observable<List<DiscoverCardType>> getDiscoverFollowBadgeEnabledByCard();

    LiveData<String> getTopStreamerLearnMoreUrl();

    LiveData<Boolean> isBattleTagEnabled();

    LiveData<Boolean> isVsIconEnabled();

    LiveData<Boolean> isNextDateDecorationEnabled();

    LiveData<Boolean> isStreamerAgeEnabled();

    LiveData<Boolean> isFeaturedDecorationEnabled();

    LiveData<Boolean> isNextGuestDecorationEnabled();

    LiveData<Boolean> getIsTopStreamerEnabled();

    /**
     * Returns a plain boolean at once rather than a stream, so it answers for the current moment
     * only.
     */
    boolean isCurrentUser(String userId);

    LiveData<Boolean> isDistanceDisplayEnabled();

    LiveData<Boolean> getIsStreamDescriptionsEnabled();

    LiveData<String> getCurrentUserId();

    ConnectableLiveData getDataSourceConnector();

    LiveData<Boolean> isTopSpotDecoratorEnabled();

    /**
     * Takes the chosen item together with the list it was chosen from and the ids of the live
     * broadcasts. videoFeedItem must not be null, while eventSourceTag, transitionContext and
     * filters may be.
     */
    void onBroadcastSelected(@NonNull LiveFeedItem videoFeedItem,
                             List<LiveFeedItem> liveFeedItems,
                             List<String> liveBroadcastIds,
                             String eventSourceId,
                             @Nullable String eventSourceTag,
                             @Nullable String transitionContext,
                             @Nullable SnsSearchFilters filters,
                             SnsEventLiveViewBroadcast broadcastLayout);

    LiveData<BroadcastViewerParams> getBroadcastViewerParams();

    Observable<LiveFeedSuggestionFollowEvent> getSuggestionFollowChanged();

    /**
     * userId must not be null; eventSourceTag may be.
     */
    void toggleFollowingStatus(@NonNull String userId, @Nullable String eventSourceTag);

    void onTopStreamerBadgeClicked();

    void onTopStreamerLearnMoreClicked();

    void setUserVisible(boolean isVisible);
}
