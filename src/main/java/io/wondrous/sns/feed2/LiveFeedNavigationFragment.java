/*
 * Headless fragment that turns events from the activity-scoped LiveFeedNavigationViewModel into
 * screens, dialogs, permission requests and web links. onCreate fetches the shared view model and
 * builds the NavigationController, so field injection must already have run by then.
 * onActivityCreated then registers one observer per LiveData. Results of the dialogs and screens
 * it starts come back through onActivityResult, keyed by request code. The filter flow has three
 * steps: searchFilters triggers a permission request with code 1, that result opens
 * LiveFiltersActivity with code 258, and its result is saved to preferences and to the filters
 * repository.
 */
package io.wondrous.sns.feed2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.meetme.util.Strings;
import com.meetme.util.android.Bundles;
import com.meetme.util.android.SimpleDialogFragment;
import com.meetme.util.android.Toaster;
import com.obbevio.sns.SnsAppSpecificsTagged;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.LiveFiltersActivity;
import io.wondrous.sns.LiveUtils;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.contentguidelines.ContentGuidelinesFragment;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.config.TopStreamerConfig;
import io.wondrous.sns.data.config.VideoFeedConfig;
import io.wondrous.sns.data.config.VideoFeedbackConfig;
import io.wondrous.sns.data.model.SnsAnnouncementItem;
import io.wondrous.sns.data.model.SnsMiniProfile;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.rx.SingleSubscriber;
import io.wondrous.sns.di.SnsInjector;
import io.wondrous.sns.feed.LiveFeedFiltersHelper;
import io.wondrous.sns.fragment.SnsDaggerFragment;
import io.wondrous.sns.livetools.LiveToolsDialogFragment;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.TrackingEvent;
import io.wondrous.sns.util.navigation.NavigationController;
import io.wondrous.sns.util.permissions.RequestPermissionsFragment;

import javax.inject.Inject;

public class LiveFeedNavigationFragment extends SnsDaggerFragment<LiveFeedNavigationFragment> {

    public static final String TAG = LiveFeedNavigationFragment.class.getSimpleName();

    @Inject
    public SnsAppSpecifics appSpecifics;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public NavigationController.Factory navigationControllerFactory;
    @Inject
    public SnsTracker tracker;

    /**
     * Built in onCreate from the injected factory and bound to this fragment; it is null before
     * onCreate.
     */
    public NavigationController navigationController;

    /**
     * Obtained from the activity's ViewModel store in onCreate, so fragments of the same activity
     * share this instance and its LiveData.
     */
    public LiveFeedNavigationViewModel viewModel;

    @Inject
    public ProfileRepository profileRepository;

    @Inject
    public ConfigRepository configRepository;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No layout is inflated; the fragment only coordinates navigation and dialogs.
        return null;
    }

    @NonNull
    @Override
    public SnsInjector<LiveFeedNavigationFragment> createInjector() {
        // The injector delegates to inject, which fills the @Inject fields from the feed
        // component.
        return this::inject;
    }

    public void inject(LiveFeedNavigationFragment fragment) {
        snsComponent().feedComponent().inject(fragment);
    }

    /**
     * The fragment itself is the lifecycle owner for every observer, because with no view there is
     * no view lifecycle to use.
     */
    @SuppressLint("FragmentLiveDataObserve")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.announcement.observe(this, this::handleAnnouncementTap);
        viewModel.cameraPermissionRequired.observe(this, v -> Toaster.toast(getActivity(), R.string.sns_broadcast_no_camera));
        viewModel.broadcastAllowed.observe(this, v -> onStartBroadcasting());
        viewModel.connectionAlert.observe(this, v -> showConnectionAlert(true));
        // These observers ignore the emitted value. shareRequested opens the live-unavailable
        // fallback, and refreshRequested opens the app store.
        viewModel.shareRequested.observe(this, v -> navigationController.navigateToLiveUnavailableFallback());
        viewModel.refreshRequested.observe(this, v -> navigationController.navigateToAppStore());
        // Starts the filter flow by requesting permissions with the filters attached; see
        // requestFiltersPermissions.
        viewModel.searchFilters.observe(this, this::requestFiltersPermissions);

        // scrollToTop shows the live tools dialog. onActivityResult sets it again after the tools
        // dialog returns OK.
        viewModel.scrollToTop.observe(this, v -> showLiveToolsDialog());

        // Opens the content guidelines screen that appSpecifics builds from the guidelines and
        // terms-of-service URLs.
        viewModel.broadcastPermissions.observe(this, permissions -> {
            startActivity(appSpecifics.getContentGuidelinesIntent(requireContext(), permissions.getGuidelinesUrl(), permissions.getTermsOfServicesUrl()));
        });

        viewModel.cooldownRemaining.observe(this, this::onShowStreamCooldown);
        viewModel.broadcastDenied.observe(this, v -> {
            navigationController.startBroadcasting();
        });

        // toastMessage carries a URL string that is parsed and opened as a web link. The top
        // streamer branch of onActivityResult posts into it.
        viewModel.toastMessage.observe(this, s -> {
            navigationController.openWebLink(Uri.parse(s));
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fetches the top streamer learn-more URL from the live config on the io scheduler and
        // posts it to toastMessage on the main thread, whose observer opens it. The subscription
        // is held by the view model's disposables. The error toast is shown only while the
        // fragment is still added, because getString needs an attached fragment.
        if (requestCode == R.id.sns_request_top_streamer_learn_more && resultCode == Activity.RESULT_OK) {
            viewModel.addDisposable(
                    viewModel.configRepository.getLiveConfig()
                            .map(LiveConfig::getTopStreamerConfig)
                            .map(TopStreamerConfig::getLearnMoreUrl)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    viewModel.toastMessage::postValue,
                                    e -> {
                                        if (isAdded()) {
                                            Toast.makeText(getContext(), getString(R.string.sns_generic_error), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                            )
            );
        } else if (requestCode == R.id.sns_request_top_gifter_learn_more && resultCode == Activity.RESULT_OK) {
            // The top gifter result carries a URL in this extra; an empty value leads to no
            // navigation.
            String url = data.getStringExtra("com.meetme.intent.extra.topGifterDialogIntentResult");
            if (!Strings.isEmpty(url)) {
                navigationController.openWebLink(Uri.parse(url));
            }
        }  else if (requestCode == R.id.sns_request_permissions_rationale && resultCode == Activity.RESULT_OK) {
            navigationController.openPermissionSettings();
        } else if (requestCode == R.id.sns_request_connectionAlert_broadcaster) {
            // Any result code, OK or not, is passed to the view model.
            viewModel.onConnectionAlertResult(resultCode);
        } else if (requestCode == 3) {
            // result of the broadcast permissions request
            if (resultCode == 1) {
                viewModel.fetchBroadcastPermissions();
            }
        } else if (requestCode == 1) {
            // result of the filters permissions request
            LiveFiltersActivity.startForResult(this, (SnsSearchFilters) data.getParcelableExtra("filters"), 258);
        } else if (requestCode == 258) {
            // result of the filters screen
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Preferences are written synchronously first. The repository update then runs
                // through the view model's scheduler transformer with a SingleSubscriber.
                SnsSearchFilters filters = data.getParcelableExtra("filters");
                Context context = requireContext();
                LiveFeedFiltersHelper.saveFiltersToPreferences(context, filters);
                viewModel.filtersRepository.updateSearchFilters(filters).c(viewModel.rxTransformer.composeSingleSchedulers())
                        .subscribe(new SingleSubscriber<>());
            }
        } else if (requestCode == R.id.sns_request_tools_dialog && resultCode == Activity.RESULT_OK) {
            // setValue notifies the scrollToTop observer registered in onActivityCreated.
            viewModel.scrollToTop.setValue(null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity as the ViewModel scope, so viewModelFactory must be injected before
        // this line runs.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(LiveFeedNavigationViewModel.class);
        navigationController = navigationControllerFactory.create(this);
    }

    /**
     * Shows the cooldown dialog with the app name and a formatted remaining duration; its result
     * uses sns_request_stream_cooldown. The cast assumes appSpecifics is an SnsAppSpecificsTagged,
     * as do the other casts in this class.
     */
    public final void onShowStreamCooldown(long cooldownRemainingMillis) {
        String appName = ((SnsAppSpecificsTagged) appSpecifics).appInfo.getAppName();
        Resources resources = getResources();
        String duration = ContentGuidelinesFragment.getCooldownDurationString(resources, cooldownRemainingMillis);
        SimpleDialogFragment.builder()
                .setTitle(R.string.sns_guidelines_cooldown_dialog_title)
                .setMessage(getString(R.string.sns_guidelines_cooldown_dialog_message, appName, duration))
                .setNegativeButton(R.string.btn_close)
                .setPositiveButton(R.string.sns_guidelines_cooldown_dialog_guidlines_btn)
                .show(requireFragmentManager(), null, R.id.sns_request_stream_cooldown);
    }

    public final void onStartBroadcasting() {
        // The rationale mentions storage only when the streamer can send photo messages.
        int messageId = viewModel.streamerCanSendPhotoMessages ? R.string.sns_broadcast_permissions_body_w_storage : R.string.sns_broadcast_permissions_body;
        RequestPermissionsFragment.Builder builder = RequestPermissionsFragment.newBuilder();
        // Code 3 routes the permission result to the broadcast branch of onActivityResult.
        builder.setTargetRequestCode(3);
        builder.setRationaleTitle(R.string.sns_broadcast_permissions_title);
        builder.setRationaleMessage(getString(messageId, ((SnsAppSpecificsTagged) appSpecifics).appInfo.getAppName()));
        builder.show(this);
    }

    /**
     * Expects the current user's mini profile first and the feedback address second, as zipped in
     * handleAnnouncementTap. It does nothing once the fragment is detached.
     */
    public void sendFeedbackEmail(Pair<SnsMiniProfile, String> result) throws Exception {
        SnsMiniProfile profile = result.first;
        String email = result.second;

        if (isAdded()) {
            String subject = getString(R.string.sns_feedback_email_subject, ((SnsAppSpecificsTagged) appSpecifics).appInfo.getAppName());
            String body = LiveUtils.buildFeedbackBody(getContext(), profile.getUserDetails().getNetworkUserId(),
                    ((SnsAppSpecificsTagged) appSpecifics).appInfo.getAppVersion(), ((SnsAppSpecificsTagged) appSpecifics).appInfo.getAppName());
            LiveUtils.sendFeedbackEmail(getContext(), email, subject, body);
        }

    }

    public void handleAnnouncementTap(SnsAnnouncementItem item) {
        // Web link items are tracked with their URL before being opened.
        if ("webLink".equals(item.getType())) {
            String url = item.getWebUrl();
            tracker.track(TrackingEvent.EVENT_RIBBON_TAP, Bundles.createSingleStringBundle("url", url));
            navigationController.openWebLink(Uri.parse(url));
        } else if ("feedback".equals(item.getType())) {
            // Looks up the current user's mini profile by object id, chained through n and I.
            Observable<SnsMiniProfile> currentUser = profileRepository.getCurrentUser()
                    .n(user -> profileRepository.getMiniProfile(user.getObjectId(), null))
                    .I();
            Observable<String> feedbackEmail = configRepository.getLiveConfig()
                    .map(LiveConfig::getVideoFeedConfig)
                    .map(VideoFeedConfig::getFeedbackConfig)
                    .map(VideoFeedbackConfig::getLiveFeedbackModuleEmail);

            // zip pairs profiles and addresses in emission order and emits only once both sources
            // have emitted. subscribeOn moves the work to io, and observeOn delivers each pair to
            // sendFeedbackEmail on the main thread.
            addDisposable(Observable.zip(currentUser, feedbackEmail, Pair::create)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            this::sendFeedbackEmail,
                            e -> {
                                if (LiveFeedNavigationFragment.this.isAdded()) {
                                    Toast.makeText(getContext(), getString(R.string.sns_generic_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                    )
            );

        } else {
            // Other item types trigger no navigation.
            item.getType();
        }
    }

    /**
     * Packs the filters under "filters" inside the resultExtras argument and requests permissions
     * with target code 1. onActivityResult uses that code to open the filters screen.
     */
    public final void requestFiltersPermissions(SnsSearchFilters filters) {
        RequestPermissionsFragment.Builder builder = RequestPermissionsFragment.newBuilder();
        builder.setTargetRequestCode(1);
        Bundles.Builder bundleBuilder = new Bundles.Builder();
        bundleBuilder.bundle.putParcelable("filters", filters);
        Bundle extras = bundleBuilder.build();
        builder.arguments.putBundle("resultExtras", extras);
        builder.show(this);
    }

    public final void showConnectionAlert(boolean isBroadcaster) {
        final String TAG = "connectionAlert";
        final int broadcasterResultId = R.id.sns_request_connectionAlert_broadcaster;
        final int viewerResultId = R.id.sns_request_connectionAlert_viewer;
        // The tag lookup keeps a second alert from stacking while one is attached. The broadcaster
        // code leads to onConnectionAlertResult in onActivityResult.
        if (getChildFragmentManager().findFragmentByTag(TAG) == null) {
            int requestId = isBroadcaster ? broadcasterResultId : viewerResultId;
            //noinspection ConstantConditions
            new SimpleDialogFragment.Builder()
                    .setMessage(R.string.sns_broadcast_connection_msg)
                    .setNegativeButton(R.string.cancel)
                    .setPositiveButton(R.string.btn_continue)
                    .show(getChildFragmentManager(), TAG, requestId);
        }
    }

    public final void showLiveToolsDialog() {
        final String tag = LiveToolsDialogFragment.class.getSimpleName();
        // Tracking fires only when a new dialog is shown, not when one with this tag already
        // exists.
        if (getChildFragmentManager().findFragmentByTag(tag) == null) {
            tracker.track(TrackingEvent.STREAMER_TOOLS_OPENED_MENU);
            LiveToolsDialogFragment.showDialog(this);
        }
    }
}
