package com.obbevio.home;

import android.app.Activity;
import android.content.Intent;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.navigation.route.TaggedRouter;
import com.obbevio.service.interfaces.IStartupService;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;

/**
 * Sends a logged-out user to sign in, an unvalidated user to validation, and everyone else to
 * the main screen.
 */
public class LaunchPresenterImpl implements LaunchMvp.Presenter {

    public static final int REQUEST_CODE_VALIDATION = 7001;

    public final LaunchMvp.Model model;
    public final LaunchMvp.View view;
    public final LaunchMvp.Logger logger;
    public final Activity activity;
    public final AuthenticationManager authenticationManager;
    public final TaggedRouter router;
    public final AdjustLogger adjustLogger;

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
        launch();
    }

    @Override
    public boolean onBackPressed() {
        return view.handleOnBackPressed();
    }
}
