/*
 * Decides where HomeActivity goes: onCreate and onNewIntent store the intent in the model and call
 * launch, which checks login, then validation, then shows the main fragment and opens the intent's
 * route. Validation runs as its own activity, and its result re-enters through onActivityResult,
 * which calls launch again.
 */
package com.obbevio.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.navigation.route.Route;
import com.obbevio.navigation.route.RouteInfo;
import com.obbevio.navigation.route.TaggedRouter;
import com.obbevio.service.interfaces.IStartupService;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;

/**
 * Sends a logged-out user to sign in, an unvalidated user to validation, and everyone else to
 * the main screen.
 */
public class LaunchPresenterImpl implements LaunchMvp.Presenter {

    /**
     * onActivityResult ignores every other request code, so this value must not collide with other
     * codes the activity receives.
     */
    public static final int REQUEST_CODE_VALIDATION = 7001;

    public final LaunchMvp.Model model;
    public final LaunchMvp.View view;
    public final LaunchMvp.Logger logger;
    public final Activity activity;
    public final AuthenticationManager authenticationManager;
    public final TaggedRouter router;
    public final AdjustLogger adjustLogger;
    /** The intent whose route was opened last: each intent's route opens once. */
    public Intent routedIntent;

    public LaunchPresenterImpl(Activity activity, LaunchMvp.Model model, LaunchMvp.View view,
            LaunchMvp.Logger logger, AuthenticationManager authenticationManager,
            TaggedRouter router, AdjustLogger adjustLogger) {
        this.activity = activity;
        this.model = model;
        this.view = view;
        this.logger = logger;
        this.authenticationManager = authenticationManager;
        this.router = router;
        this.adjustLogger = adjustLogger;
    }

    @Override
    public void onCreate(Intent intent, boolean homeStartingFromScratch, IStartupService startupService) {
        model.init(startupService);
        model.setHomeStartingFromScratch(homeStartingFromScratch);
        model.setIntent(intent);
        logger.checkIntentForDeepLinkAndLog(intent);
        // Only a fresh start logs the first load, and only a logged-in fresh start reports the app
        // open.
        if (homeStartingFromScratch) {
            logger.logFirstLoad();
            if (model.isLoggedIn()) {
                adjustLogger.onAppOpened();
            }
        }
        launch();
    }

    @Override
    public void onNewIntent(Intent intent) {
        model.setIntent(intent);
        logger.checkIntentForDeepLinkAndLog(intent);
        launch();
    }

    public void launch() {
        // Example: a logged-in but unvalidated user gets the validation screen; after a cancel,
        // wasValidationCanceled is true, so the next launch reaches the main screen. A logged-out
        // user leaves home, because the activity finishes.
        if (!model.isLoggedIn()) {
            view.redirectToAuthenticationActivity();
            activity.finish();
        } else if (!model.isValidated() && !model.wasValidationCanceled()) {
            logger.codeVerification(RegFlowLogger.State.START);
            view.showLoading();
            view.startValidationActivity(REQUEST_CODE_VALIDATION);
        } else {
            view.addMainFragmentSync(false);
            model.warmUpCurrentUserData(model.isHomeStartingFromScratch());
            // Because of routedIntent, a repeat launch with the same intent object shows the main
            // screen but opens no route again.
            route(model.getIntent());
        }
    }

    /**
     * Opens the screen the intent's route names (a notification's route, or a link that a route's
     * filter matches): a home item in the main fragment, a phished-account link in the web view,
     * any other route's own screen on top.
     */
    public void route(Intent intent) {
        // The check is by identity, so a new Intent object with the same data is routed again.
        if (intent == null || intent.getData() == null || intent == routedIntent) {
            return;
        }
        routedIntent = intent;
        Uri uri = intent.getData();
        RouteInfo info;
        // Canonical routes carry their route id in the URI and are looked up directly, and an
        // unknown id opens nothing; other links go through the router's filters.
        if (Route.hasCanonicalRoute(intent)) {
            Route route = router.getRoute(Route.getId(uri));
            info = route == null ? null : new RouteInfo(route, Route.getParameters(uri));
        } else {
            info = router.resolve(intent);
        }
        if (info == null) {
            return;
        }
        if (info.route.getId() == TaggedRouter.RouteType.VERIFY_PHISHED_ACCOUNT) {
            view.redirectToFishedNotification(uri);
        } else if (info.route.getHomeItemType() != null) {
            Bundle args = new Bundle();
            if (info.route.getExtras() != null) {
                args.putAll(info.route.getExtras());
            }
            // Parameters go in after the extras, so for extras {tab=a} and a parameter tab=b the
            // fragment gets tab=b.
            for (Pair<String, String> param : info.params) {
                args.putString(param.first, param.second);
            }
            view.routeToFeatureInMainFragment(info.route.getHomeItemType(), args);
        } else {
            view.startRouteAdditionalActivity(info);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode) {
        if (requestCode != REQUEST_CODE_VALIDATION) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            logger.codeVerification(RegFlowLogger.State.SUCCESS);
            model.setValidated();
        } else {
            logger.codeVerification(RegFlowLogger.State.CANCEL);
            model.setValidationWasCanceled(true);
        }
        // Either outcome ends validation: launch now sees validated or cancelled and, for a
        // logged-in user, goes on to the main screen.
        launch();
    }

    @Override
    public boolean onBackPressed() {
        // A false result lets HomeActivity fall back to its default back handling.
        return view.handleOnBackPressed();
    }
}
