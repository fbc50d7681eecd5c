/*
 * Screen where a logged-in user either keeps VIP or confirms its cancellation. start() opens it
 * for a result, with a flag saying whether VIP is already canceled. If the flag is set, only a
 * canceled message is revealed; otherwise a feature list and Keep/Cancel buttons are wired up.
 * Confirming in the dialog leads to onMessageDialogPositiveClick, which shows a blocking loading
 * view and calls IVipService.cancelVipSubscription. An OK status finishes with RESULT_OK, and
 * REDIRECT opens a RedirectDialog that can send the user to a URL. The static access methods let
 * other classes, such as the redirect link listener, reach private members.
 */
package com.obbevio.vip.cancel;

import com.obbevio.util.TaggedUtility;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.obbevio.R;
import com.obbevio.activity.ActivityInjector;
import com.obbevio.activity.ActivityTracker;
import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.ads.TaggedAdsManager;
import com.obbevio.ads.TaggedAdsPrivacy;
import com.obbevio.ads.config.AdIds;
import com.obbevio.api.v1.response.VipCancelResponse;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.caspr.callback.CompleteCallback;
import com.obbevio.di.graph.CasprModule;
import com.obbevio.di.graph.module.ImagesModule;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.experiments.Experiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fcm.FcmTokenManager;
import com.obbevio.fragment.dialog.MessageDialog;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.interfaces.IVipService;
import com.obbevio.service.usecase.CcpaApplicabilityChecked;
import com.obbevio.util.AppUpdateNotifier;
import com.obbevio.util.ToastUtils;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.FacebookLogger;
import com.obbevio.util.analytics.loggers.tmg.TmgEventsTracker;
import com.obbevio.util.sync.VipSync;
import com.obbevio.view.BlockingLoadingView;
import com.obbevio.view.TaggedAlertDialog;
import com.obbevio.vip.help.VipFeaturesAdapter;

import app.image2.ImageLoader;

import javax.inject.Inject;

import dagger.internal.Preconditions;
import contracts.ContractRegistry;

public class VipCancelActivity extends TaggedAuthActivity implements MessageDialog.MessageDialogListener {
    public static final String EXTRA_VIP_CANCELED = "EXTRA_VIP_CANCELED";
    /**
     * Set in onCreate only when the layout is inflated. While it is visible, Back and Up are
     * ignored.
     */
    private BlockingLoadingView mLoadingView;
    /**
     * Injected only for logged-in users, in onCreate before super.onCreate.
     */
    @Inject public IVipService mVipService;

    public VipCancelActivity() {
        super("VipCancelActivity");
    }

    /**
     * Reached from the confirm dialog's "change mind" button, which is that dialog's positive
     * button. It routes to the negative handler, which keeps the subscription and finishes. The
     * null fragment and bundle are fine because that handler never reads them.
     */
    private void dispatchNegativeClick(DialogInterface dialog, int which) {
        this.onMessageDialogNegativeClick(null, null);
    }

    /**
     * Reached from the "confirm cancellation" button, which is that dialog's negative button. It
     * routes to the positive handler, which starts the cancellation request.
     */
    private void dispatchPositiveClick(DialogInterface dialog, int which) {
        this.onMessageDialogPositiveClick(null, null);
    }

    private void finishOnClick(View v) {
        this.finish();
    }

    /**
     * Opens the URL with an ACTION_VIEW intent, then finishes with -1 (RESULT_OK), the same result
     * the caller gets from a completed cancellation.
     */
    private void redirect(String str) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(str));
        this.startActivity(intent);
        this.setResult(-1);
        this.finish();
    }

    private void showCancelConfirmDialog(View v) {
        // The "change mind" button keeps the subscription, the other one cancels it
        TaggedAlertDialog.create(this).setTitle(R.string.vip_cancel_confirm_title).setMessage(R.string.vip_cancel_confirm_message).setPositiveButton(R.string.vip_change_mind_cancellation_btn, (dialog, which) -> dispatchNegativeClick(dialog, which)).setNegativeButton(R.string.vip_confirm_cancellation_btn, (dialog, which) -> dispatchPositiveClick(dialog, which)).show();
    }

    public static void accessDispatchPositiveClick(VipCancelActivity activity, DialogInterface dialog, int which) {
        activity.dispatchPositiveClick(dialog, which);
    }


    public static void accessDispatchNegativeClick(VipCancelActivity activity, DialogInterface dialog, int which) {
        activity.dispatchNegativeClick(dialog, which);

    }

    public static BlockingLoadingView accessLoadingView(VipCancelActivity activity) {
        return activity.mLoadingView;
    }


    public static void accessRedirect(VipCancelActivity activity, String s) {
        activity.redirect(s);
    }

    public static void accessShowCancelConfirmDialog(VipCancelActivity activity, View view) {
        activity.showCancelConfirmDialog(view);
    }

    public static void accessFinishOnClick(VipCancelActivity activity, View view) {
        activity.finishOnClick(view);
    }

    /**
     * Uses request code 0. Passing true makes onCreate skip the buttons and feature list and just
     * show the canceled message.
     */
    public static void start(Activity activity, boolean z) {
        Intent intent = new Intent(activity, VipCancelActivity.class);
        intent.putExtra(VipCancelActivity.EXTRA_VIP_CANCELED, z);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Stops the user from leaving while the cancellation request is in flight.
     */
    @Override public void onBackPressed() {
        if (!mLoadingView.isShown()) {
            super.onBackPressed();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Member injection from the user-scoped activity component
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }

        super.onCreate(savedInstanceState);
        // When the base class says to return, no layout is set and mLoadingView stays null.
        // onOptionsItemSelected allows for that case.
        if (!shouldReturn()) {
            setContentView(R.layout.vip_cancel_activity);
            mLoadingView = findViewById(R.id.loading);

            setDisplayHomeAsUpEnabled(true);
            if (getIntent().getBooleanExtra(EXTRA_VIP_CANCELED, false)) {
                findViewById(R.id.vip_canceled_message).setVisibility(View.VISIBLE);
            } else {
                Button keepVip = findViewById(R.id.keep);
                keepVip.setOnClickListener(v -> finishOnClick(v));

                Button cancelMembership = findViewById(R.id.cancel_vip);
                cancelMembership.setOnClickListener(v -> showCancelConfirmDialog(v));

                View titleView = LayoutInflater.from(this).inflate(R.layout.vip_cancel_title, null);
                // With the free-views experiment on, the adapter leaves out the profile-viewer
                // entry.
                boolean freeViewExperimentOn = Experiments.PROFILE_FREE_VIEWS.isOn(mExperimentsManager);
                ListView featuresListView = findViewById(R.id.features_list);
                // The title is added as a list header so it scrolls with the features. It is added
                // before setAdapter, which older ListView versions require.
                featuresListView.addHeaderView(titleView);

                VipFeaturesAdapter adapter = new VipFeaturesAdapter(this, R.drawable.ic_vip_cancel_minus, freeViewExperimentOn);
                featuresListView.setAdapter(adapter);
            }
        }
    }

    /**
     * Result 0 is RESULT_CANCELED, so the caller learns nothing was canceled.
     */
    @Override public void onMessageDialogNegativeClick(DialogFragment dialog, Bundle resultArgs) {
        this.setResult(0);
        this.finish();
    }

    /**
     * Showing the loading view here also blocks Back and Up until onComplete hides it again.
     */
    @Override public void onMessageDialogPositiveClick(DialogFragment dialog, Bundle resultArgs) {
        mLoadingView.messageView.setText(R.string.vip_canceling_subscription);
        mLoadingView.setVisibility(View.VISIBLE);
        mVipService.cancelVipSubscription(getPrimaryUserId(), new CompleteCallback<VipCancelResponse>() {
            // Only this callback hides the loading view. onSuccess and onError leave it to this
            // method.
            @Override public void onComplete() {
                mLoadingView.setVisibility(View.GONE);
            }

            // Shows the same network error message whatever errorCode is, and the activity stays
            // open so the user can try again.
            @Override public void onError(int errorCode) {
                TaggedUtility.showErrorDialog(getSupportFragmentManager(), getString(R.string.api_network_error));
            }

            @Override public void onSuccess(VipCancelResponse response) {
                switch (response.getStatus()) {
                    case OK:
                        ToastUtils.showToastFromAppContext(R.string.vip_cancel_confirm_toast);
                        setResult(Activity.RESULT_OK);
                        finish();
                        break;

                    // The response is attached before show() because the dialog's link and Cancel
                    // button read its activity and URL.
                    case REDIRECT:
                        RedirectDialog d = new RedirectDialog(VipCancelActivity.this);
                        d.redirectResponse = new RedirectResponse(VipCancelActivity.this, response);
                        d.show();
                        break;

                    // Other statuses do nothing here, leaving the user on this screen.
                    default:
                        break;
                }
            }
        });
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            // Up behaves like Back: it is ignored during a request, yet still returns true so the
            // event counts as handled. The null check covers the case where onCreate never set the
            // layout.
            if (mLoadingView == null || !mLoadingView.isShown()) {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
