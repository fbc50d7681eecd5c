/*
 * A single Consumer2 class that runs one of five actions on a stored target and argument, chosen
 * by actionId. Ids 0 to 3 act on a BroadcastViewerFragment: hide the live bonus view after its
 * animation, subscribe to goals metadata, post next-date settings work to a view, or build the
 * goal view and then complete an emitter. Any other id shows a Botw modal when the show preference
 * allows the key.
 */
package io.wondrous.sns;

import android.util.Pair;

import emitters.CompletionEmitter;
import io.wondrous.sns.botw.BotwModalData;
import io.wondrous.sns.botw.BotwModalShowPreference;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantData;
import io.wondrous.sns.livebonus.view.LiveBonusReceivedView;
import io.wondrous.sns.ui.views.goals.GoalView;
import modals.BotwModalViewModel;
import runnables.DispatchRunnable;

import com.meetme.util.android.ViewVisibilityUtils;

import callbacks.Consumer2;
import sns.mixins.RxDisposables;

/**
 * target, argument and the emitted value are cast according to actionId, so a wrong pairing fails
 * with ClassCastException inside accept. Ids 0 to 3 need a BroadcastViewerFragment target; any other
 * id needs a BotwModalViewModel.
 */
public final class MultiActionConsumer implements Consumer2 {
    public final int actionId;
    public final RxDisposables target;
    public final Object argument;

    /**
     * The parameter order differs from the field order: target, argument, then actionId.
     */
    public MultiActionConsumer(RxDisposables target, Object argument, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object obj) {
        int id = this.actionId;
        Object argument = this.argument;
        RxDisposables target = this.target;
        switch (id) {
            case 0: {
                BroadcastViewerFragment liveBroadcastActivity = (BroadcastViewerFragment) target;
                LiveBonusReceivedView liveBonusReceivedView = (LiveBonusReceivedView) argument;
                // The view is hidden before the emitted Boolean is forwarded to the live bonus
                // view model.
                Boolean animationResult = (Boolean) obj;
                ViewVisibilityUtils.hide(liveBonusReceivedView);
                liveBroadcastActivity.mLiveBonusViewModel.onBonusReceivedAnimationComplete(animationResult);
                return;
            }
            case 1: {
                BroadcastViewerFragment liveBroadcastActivity = (BroadcastViewerFragment) target;
                SnsVideo broadcast = (SnsVideo) argument;
                // A null emission throws on unboxing. False does nothing, and true subscribes to
                // goals metadata for the broadcast stored as argument.
                Boolean shouldSubscribe = (Boolean) obj;
                if (shouldSubscribe.booleanValue()) {
                    liveBroadcastActivity.mGoalsViewModel.subscribeToGoalsMetadata(broadcast);
                    return;
                }
                return;
            }
            case 2: {
                BroadcastViewerFragment liveBroadcastActivity = (BroadcastViewerFragment) target;
                SnsNextDateContestantData snsNextDateContestantData = (SnsNextDateContestantData) argument;
                // The work is posted to the next-date settings view instead of running now, so it
                // runs later on that view's message queue. DispatchRunnable id 21 carries the
                // fragment and the contestant data.
                liveBroadcastActivity.nextDateHost.getNextDateSettingsView().post(new DispatchRunnable(21, liveBroadcastActivity, snsNextDateContestantData));
                return;
            }
            case 3: {
                BroadcastViewerFragment liveBroadcastActivity = (BroadcastViewerFragment) target;
                io.reactivex.CompletableEmitter emitter = (io.reactivex.CompletableEmitter) argument;
                Pair pair = (Pair) obj;
                // Each call creates a new GoalView, replaces the fragment's goalView reference and
                // adds the view to goalsContainer. The container is made visible (0) before
                // layoutGoalView runs.
                liveBroadcastActivity.goalView = new GoalView(liveBroadcastActivity.themeContext);
                liveBroadcastActivity.goalsContainer.addView(liveBroadcastActivity.goalView);
                liveBroadcastActivity.goalsContainer.setVisibility(0);
                liveBroadcastActivity.layoutGoalView();
                // Only a streamer with a true pair.first gets the goal button and tooltip;
                // pair.second is never read. The emitter is cast to CompletionEmitter and
                // completed last, after the view is in place.
                if (liveBroadcastActivity.isStreamer && ((Boolean) pair.first).booleanValue()) {
                    liveBroadcastActivity.goalView.setupGoalButton(new ProviderFactory(liveBroadcastActivity, 15));
                    liveBroadcastActivity.goalView.displayTooltip(liveBroadcastActivity.mLiveBroadcastTooltipsHelper, liveBroadcastActivity.getTooltipHelper());
                }
                ((CompletionEmitter) emitter).complete();
                return;
            }
            default: {
                BotwModalViewModel viewModel = (BotwModalViewModel) target;
                String showKey = (String) argument;
                BotwModalData botwModalData = (BotwModalData) obj;
                // The key is marked shown before modalData is set. When shouldShow returns false,
                // the emitted data is dropped.
                BotwModalShowPreference botwModalShowPreference = viewModel.showPreference;
                if (botwModalShowPreference.shouldShow(showKey)) {
                    botwModalShowPreference.shown(showKey);
                    viewModel.modalData.setValue(botwModalData);
                    return;
                }
                return;
            }
        }
    }
}
