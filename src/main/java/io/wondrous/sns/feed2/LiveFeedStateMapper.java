/*
 * Supplies three callbacks for LiveFeedViewModel: an Rx function, a zero-argument
 * CompositeLiveData change handler and a four-input combiner. The constructor index chooses what
 * apply and the no-argument evaluate do. The four-input evaluate ignores the index and turns a
 * tab, a For You config and two flags into a Triple describing preview state. Several branches
 * read or write LiveData fields on the shared view model, so their results depend on its current
 * values.
 */
package io.wondrous.sns.feed2;

import io.reactivex.functions.Function;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.wondrous.sns.data.config.ForYouConfig;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.config.NextDateMarqueeConfig;
import io.wondrous.sns.data.model.CompositeLiveData;
import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.livepreview.PreviewSizeMode;
import io.wondrous.sns.nextdate.marquee.NextDateTab;

import kotlin.Pair;
import kotlin.Triple;

public final class LiveFeedStateMapper implements Function, CompositeLiveData.OnAnyChanged, CompositeLiveData.OnAnyChanged4 {
    private final int caseIndex;
    private final LiveFeedViewModel viewModel;

    public LiveFeedStateMapper(LiveFeedViewModel liveFeedViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = liveFeedViewModel;
    }

    /**
     * Index 0 maps a Next Date marquee config to a stream of broadcast pairs. Index 1 ignores its
     * Boolean and returns the view model's Next Date config. Any other index ignores the
     * LiveConfig and returns the profile warnings.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.caseIndex) {
            case 0:
                NextDateMarqueeConfig nextDateMarqueeConfig = (NextDateMarqueeConfig) obj;
                // LATEST keeps only the newest search filters under backpressure, and switchMap
                // drops the previous broadcast query when the filters change. Any error ends the
                // stream quietly through an empty Flowable instead of propagating.
                return this.viewModel.searchRepository.getSearchFilters().toFlowable(BackpressureStrategy.LATEST)
                        .switchMap(filters -> this.viewModel.videoRepository
                                .getNextDateNearbyMarqueeBroadcasts(nextDateMarqueeConfig.getSize(), null, filters)
                                .map(videos -> new Pair<>(videos, nextDateMarqueeConfig)))
                        .onErrorResumeNext(Flowable.empty());
            case 1:
                Boolean bool = (Boolean) obj;
                return this.viewModel.mNextDateConfig;
            default:
                LiveConfig liveConfig = (LiveConfig) obj;
                return this.viewModel.profileRepository.getWarnings();
        }
    }

    @Override
    public final Object evaluate(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean z = true;
        LiveFeedTab liveFeedTab = (LiveFeedTab) obj;
        ForYouConfig forYouConfig = (ForYouConfig) obj2;
        Boolean bool = (Boolean) obj3;
        Boolean bool2 = (Boolean) obj4;
        // A missing fourth input falls back to LiveFeedViewModel.initialSearchState.
        boolean booleanValue = bool2 == null ? LiveFeedViewModel.initialSearchState : bool2.booleanValue();
        // Preview shows only on the For You tab, when the fourth flag is false, a config exists
        // with preview enabled, and the third flag is false. The third flag is unboxed with no
        // null check. Example: FOR_YOU with preview enabled and both flags false gives true.
        boolean z2 = liveFeedTab == LiveFeedTab.FOR_YOU && !booleanValue && forYouConfig != null && forYouConfig.getPreviewEnabled() && !bool.booleanValue();
        // LONG needs both a shown preview and a "long" mode; every other case, a null config
        // included, gives MID. Short-circuiting on z2 keeps a null config from being dereferenced
        // here.
        PreviewSizeMode previewSizeMode = z2 && "long".equals(forYouConfig.getPreviewSizeMode()) ? PreviewSizeMode.LONG : PreviewSizeMode.MID;
        // The second Triple element follows only the small-screen setting, independent of tab and
        // flags, and is false when the config is null.
        if (forYouConfig == null || !forYouConfig.getPreviewEnabledForSmallScreen()) {
            z = false;
        }
        return new Triple(Boolean.valueOf(z2), Boolean.valueOf(z), previewSizeMode);
    }

    @Override
    public final Object evaluate() {
        // Index 1 fires a Next Date refresh when that tab is selected and tabItems holds TRUE. It
        // clears singleEvent before setting refreshTrigger, then returns whether it fired.
        LiveFeedViewModel liveFeedViewModel;
        switch (this.caseIndex) {
            case 1:
                liveFeedViewModel = this.viewModel;
                boolean z = liveFeedViewModel.tabSelection.getValue() == LiveFeedTab.NEXT_DATE && Boolean.TRUE.equals(liveFeedViewModel.tabItems.getValue());
                if (z) {
                    liveFeedViewModel.singleEvent.setValue(null);
                    liveFeedViewModel.refreshTrigger.setValue(NextDateTab.NEXT_DATE);
                }
                return Boolean.valueOf(z);
            default:
                liveFeedViewModel = this.viewModel;
                // Every other index, including 0 and 2, reports true only when a near-me marquee
                // exists and the refresh trigger points at Next Date.
                return liveFeedViewModel.tabSelectionMediator.getValue() != null && liveFeedViewModel.refreshTrigger.getValue() == NextDateTab.NEXT_DATE;
        }
    }
}
