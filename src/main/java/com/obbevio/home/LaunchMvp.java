/*
 * Declares the four roles of the home launch. The presenter reads login and validation state from
 * the model, asks the view to redirect or show screens, and reports each step to the logger. The
 * activity drives the presenter through its lifecycle calls.
 */
package com.obbevio.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.model.HomeItem;
import com.obbevio.navigation.route.RouteInfo;
import com.obbevio.service.interfaces.IStartupService;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;

/**
 * The start of the home screen: the model holds the launch state, the view shows the screens, the
 * logger records the steps and the presenter decides where the launch goes.
 */
public interface LaunchMvp {

    interface View {
        /**
         * The presenter passes false for ccpaApplies.
         */
        void addMainFragmentSync(boolean ccpaApplies);

        /**
         * True means the back press was consumed and the activity skips its default handling.
         */
        boolean handleOnBackPressed();

        boolean isTaskRoot();

        void redirectToAuthenticationActivity();

        void redirectToFishedNotification(Uri intentUri);

        void redirectToLogin();

        void redirectToResetPassword(Uri intentUri);

        void routeToFeatureInMainFragment(@Nullable HomeItem.HomeItemType homeItemType, @Nullable Bundle additionalRouteParams);

        void showLoading();

        void startRouteAdditionalActivity(RouteInfo routeInfo);

        /**
         * The result comes back through Presenter.onActivityResult with this same request code.
         */
        void startValidationActivity(int requestCode);
    }

    interface Model {
        String getAction();

        Intent getIntent();

        @Nullable
        Uri getIntentUri();

        @Nullable
        String getIntentUriString();

        String getUserId();

        String getUsername();

        void init(IStartupService startupService);

        boolean isLoggedIn();

        boolean isVipStatusChanged();

        /**
         * Together with isValidated, this decides whether the validation screen is started again;
         * once it is set, launch goes on to the main screen.
         */
        boolean wasValidationCanceled();

        boolean isHomeStartingFromScratch();

        boolean isValidated();

        void saveVipStatus();

        void setHomeStartingFromScratch(boolean isHomeStartingFromScratch);

        void setIntent(Intent intent);

        void setValidated();

        void setValidationWasCanceled(boolean wasCanceled);

        /**
         * The presenter passes isHomeStartingFromScratch, so the flag is true only on the launch
         * of a freshly created activity.
         */
        void warmUpCurrentUserData(boolean moveNotSeenMatchesToTop);
    }

    interface Logger {
        void checkIntentForDeepLinkAndLog(Intent intent);

        void codeVerification(RegFlowLogger.State state);

        void logFirstLoad();

        void logProfileFetchError();
    }

    interface Presenter {
        /**
         * Starts the launch for the intent the activity was created with.
         */
        void onCreate(Intent intent, boolean homeStartingFromScratch, IStartupService startupService);

        /**
         * Re-runs the launch decision for an intent delivered to the existing activity.
         */
        void onNewIntent(Intent intent);

        void onActivityResult(int requestCode, int resultCode);

        boolean onBackPressed();
    }
}
