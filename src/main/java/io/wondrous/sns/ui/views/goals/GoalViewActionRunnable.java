/*
 * Packages one deferred call as a `Runnable`. A fixed index picks the action, and two untyped
 * fields, target and argument, are cast to the types that action needs only when `run` executes.
 * Most indexes pass both values to a static method on the target's class: a goal view tooltip
 * refresh, helpers on the reporting, feature provider, bitmap downloader and viewability classes,
 * and profile-edit page notifications. Index 1 resumes a coroutine continuation and index 8 starts
 * a text view animation. Each index must be paired with objects of the matching types; a mismatch
 * shows up only at run time as `ClassCastException`.
 */
package io.wondrous.sns.ui.views.goals;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.widget.TextView;

import com.meetme.util.android.ui.TooltipHelper;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.rx2.SchedulerCoroutineDispatcher;

import net.pubnative.lite.sdk.analytics.ReportingController;
import net.pubnative.lite.sdk.analytics.ReportingEvent;
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;
import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider;
import net.pubnative.lite.sdk.utils.PNBitmapDownloader;
import net.pubnative.lite.sdk.viewability.ViewabilityManager;

import sns.profile.edit.page.ProfiledEditPageCallback;
import sns.profile.edit.page.module.aboutme.ProfileEditAboutMeModuleFragment;
import sns.profile.edit.page.module.gender.ProfileEditGenderModuleFragment;
import sns.profile.edit.page.module.height.ProfileEditHeightModuleFragment;
import sns.profile.edit.page.module.interests.ProfileEditInterestsModuleFragment;
import sns.profile.edit.page.module.location.ProfileEditLocationModuleFragment;
import sns.profile.edit.page.module.name.first.ProfileEditFirstNameModuleFragment;
import sns.profile.edit.page.module.name.full.ProfileEditFullNameModuleFragment;
import sns.profile.edit.page.module.select.ProfileEditSelectModuleFragment;

/**
 * Runs one of several deferred actions, selected by action index, on a target and an argument.
 */
public final class GoalViewActionRunnable implements Runnable {

    /**
     * Indexes 0 to 15 are matched explicitly; any other value runs the select-module page
     * notification.
     */
    public final int actionType;
    /**
     * The type depends on the index: `GoalView` for 0, `CancellableContinuation` for 1, `TextView`
     * for 8, and `ProfiledEditPageCallback` for 9 and above, including the default.
     */
    public final Object target;
    /**
     * The type also depends on the index: for example `TooltipHelper` for 0, `Animation` for 8,
     * and the module fragment itself for 9 and above.
     */
    public final Object argument;

    public GoalViewActionRunnable(int actionType, Object target, Object argument) {
        this.actionType = actionType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (actionType) {
            case 0:
                GoalView.refreshTooltip((GoalView) target, (TooltipHelper) argument);
                break;
            case 1:
                ((CancellableContinuation) target).resumeUndispatched((SchedulerCoroutineDispatcher) argument, kotlin.Unit.INSTANCE);
                break;
            case 2:
                // Indexes 2 and 3 call different static methods of the same class, as do 5 and 6.
                // Swapping indexes within a pair changes the call made, and for 5 and 6 it also
                // changes the expected argument type, `Exception` versus `Bitmap`.
                ReportingController.a((ReportingController) target, (ReportingTracker) argument);
                break;
            case 3:
                ReportingController.b((ReportingController) target, (ReportingEvent) argument);
                break;
            case 4:
                MRAIDNativeFeatureProvider.a((MRAIDNativeFeatureProvider) target, (String) argument);
                break;
            case 5:
                PNBitmapDownloader.b((PNBitmapDownloader) target, (Exception) argument);
                break;
            case 6:
                PNBitmapDownloader.a((PNBitmapDownloader) target, (Bitmap) argument);
                break;
            case 7:
                ViewabilityManager.a((ViewabilityManager) target, (Application) argument);
                break;
            case 8:
                ((TextView) target).startAnimation((Animation) argument);
                break;
            case 9:
                // Indexes 9 to 15 and the default share one shape: the page callback and the
                // module fragment go to that fragment class's `notifyPageCallback`. A new module
                // therefore needs its own index placed before the default.
                ProfileEditAboutMeModuleFragment.notifyPageCallback((ProfiledEditPageCallback) target, (ProfileEditAboutMeModuleFragment) argument);
                break;
            case 10:
                ProfileEditGenderModuleFragment.notifyPageCallback((ProfiledEditPageCallback) target, (ProfileEditGenderModuleFragment) argument);
                break;
            case 11:
                ProfileEditHeightModuleFragment.notifyPageCallback((ProfiledEditPageCallback) target, (ProfileEditHeightModuleFragment) argument);
                break;
            case 12:
                ProfileEditInterestsModuleFragment.notifyPageCallback((ProfiledEditPageCallback) target, (ProfileEditInterestsModuleFragment) argument);
                break;
            case 13:
                ProfileEditLocationModuleFragment.notifyPageCallback((ProfiledEditPageCallback) target, (ProfileEditLocationModuleFragment) argument);
                break;
            case 14:
                ProfileEditFirstNameModuleFragment.notifyPageCallback((ProfiledEditPageCallback) target, (ProfileEditFirstNameModuleFragment) argument);
                break;
            case 15:
                ProfileEditFullNameModuleFragment.notifyPageCallback((ProfiledEditPageCallback) target, (ProfileEditFullNameModuleFragment) argument);
                break;
            // Any index not matched above ends here, so an unexpected value is cast to the
            // select-module types and fails at run time if the objects do not match.
            default:
                ProfileEditSelectModuleFragment.notifyPageCallback((ProfiledEditPageCallback) target, (ProfileEditSelectModuleFragment) argument);
                break;
        }
    }
}
