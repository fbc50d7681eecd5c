/*
 * Packs many small RxJava consumers into one class. Each instance holds a fixed index and a Kotlin
 * Function1. Every accept call hands the emitted value and that function to one static helper
 * chosen by the index. Both fields are final, so an instance always routes to the same helper. The
 * helpers' behaviour lives in their own classes; this class only selects and forwards.
 */
package io.wondrous.sns.leaderboard.fragment;

import io.wondrous.sns.levels.view.LevelProfileBadgeView;
import io.wondrous.sns.livepreview.common.LivePreviewBroadcastsUseCase;
import io.wondrous.sns.nextdate.NextDateViewModel;
import io.wondrous.sns.nextdate.SuccessDateDialog;
import io.wondrous.sns.nextdate.dateshistory.DatesViewModel;
import io.wondrous.sns.nextguest.usecase.NextGuestSettingsUseCase;
import io.wondrous.sns.nextguest.usecase.NextGuestUpdateUseCase;
import io.wondrous.sns.profile.modular.modules.aboutme.SnsProfileAboutMeViewModel;
import io.wondrous.sns.profile.modular.modules.common.SnsProfileBaseFragment;
import io.wondrous.sns.push.fcm.FirebaseTokenSource;
import io.wondrous.sns.rewards.fyber.FyberRewardProvider;
import io.wondrous.sns.rewards.revu.RevURewardProvider;
import io.wondrous.sns.rewards.tapjoy.TapjoyRewardProvider;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

// Shared consumer that dispatches to the target selected by index.
public final class IndexedConsumer implements Consumer {
    /**
     * Chooses the helper that accept calls. Values 0 to 28 name specific helpers, and every other
     * value, negative ones included, reaches the default branch.
     */
    public final int index;
    /**
     * Passed unchanged as the second argument to whichever helper the index selects; accept never
     * invokes it or null-checks it.
     */
    public final Function1 function;

    public IndexedConsumer(int index, Function1 function) {
        this.index = index;
        this.function = function;
    }

    @Override
    public final void accept(Object p0) {
        // Cases are grouped by owning class: 0–3 LeaderboardPresenter, 4–5 LevelProfileBadgeView,
        // 6 LivePreviewBroadcastsUseCase, 7–11 NextDateViewModel, 12–14 SuccessDateDialog, 15
        // DatesViewModel, 16–17 the next-guest use cases, 18–19 profile classes, 20
        // FirebaseTokenSource, 21–23 Fyber, 24–26 RevU, and 27 onward Tapjoy. For example, index 8
        // with value x calls NextDateViewModel.forwardTo(x, function). The case numbers are the
        // only link between a caller's index and its helper, so inserting or reordering a case
        // changes what every later index reaches.
        switch(index) {
            case 0:
                LeaderboardPresenter.passTo(p0, function);
                break;
            case 1:
                LeaderboardPresenter.forwardTo(p0, function);
                break;
            case 2:
                LeaderboardPresenter.deliverTo(p0, function);
                break;
            case 3:
                LeaderboardPresenter.relayTo(p0, function);
                break;
            case 4:
                LevelProfileBadgeView.consume(p0, function);
                break;
            case 5:
                LevelProfileBadgeView.dispatch(p0, function);
                break;
            case 6:
                LivePreviewBroadcastsUseCase.applyIndexResetConsumer(p0, function);
                break;
            case 7:
                NextDateViewModel.passTo(p0, function);
                break;
            case 8:
                NextDateViewModel.forwardTo(p0, function);
                break;
            case 9:
                NextDateViewModel.deliverTo(p0, function);
                break;
            case 10:
                NextDateViewModel.relayTo(p0, function);
                break;
            case 11:
                NextDateViewModel.sendTo(p0, function);
                break;
            case 12:
                SuccessDateDialog.passTo(p0, function);
                break;
            case 13:
                SuccessDateDialog.forwardTo(p0, function);
                break;
            case 14:
                SuccessDateDialog.deliverTo(p0, function);
                break;
            case 15:
                DatesViewModel.passTo(p0, function);
                break;
            case 16:
                NextGuestSettingsUseCase.invokeForVoid(p0, function);
                break;
            case 17:
                NextGuestUpdateUseCase.invokeForVoid(p0, function);
                break;
            case 18:
                SnsProfileAboutMeViewModel.onProfileSubscribe(p0, function);
                break;
            case 19:
                SnsProfileBaseFragment.passTo(p0, function);
                break;
            case 20:
                FirebaseTokenSource.dispatchTokenEvent(p0, function);
                break;
            case 21:
                FyberRewardProvider.invokeClientCallback(p0, function);
                break;
            case 22:
                FyberRewardProvider.invokePrivacyCallback(p0, function);
                break;
            case 23:
                FyberRewardProvider.invokeConsumer(p0, function);
                break;
            case 24:
                RevURewardProvider.passTo(p0, function);
                break;
            case 25:
                RevURewardProvider.forwardTo(p0, function);
                break;
            case 26:
                RevURewardProvider.deliverTo(p0, function);
                break;
            case 27:
                TapjoyRewardProvider.acceptPrivacyResult(p0, function);
                break;
            case 28:
                TapjoyRewardProvider.acceptPrivacyEvent(p0, function);
                break;
            // Catches 29 and any index outside 0 to 28, so index 29 and index -1 both call
            // TapjoyRewardProvider.acceptActionEvent.
            default:
                TapjoyRewardProvider.acceptActionEvent(p0, function);
        }
    }
}
