/*
 * Android fragment for the video chat screen. In onCreate it builds a VideoChatModel and a
 * VideoChatPresenter, in onViewCreated it hands the inflated layout to a VideoChatView, and from
 * then on it acts as the callback the presenter drives to show dialogs and gift animations, handle
 * permissions and apply beauty effects. Dialogs open through showForResult under fixed request
 * ids, and onActivityResult maps each id and result code back to a presenter call. Lifecycle
 * events go both to the presenter (start, stop, view detach) and to an AGTrackerWrapper, whose
 * lifecycle calls run on the io scheduler. Dependencies must be injected in onAttach before
 * onCreate reads them.
 */
package io.wondrous.sns.video_chat.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.meetme.facefilters.AGTrackerWrapper;
import com.meetme.facefilters.VideoPreProcessing;
import com.meetme.util.android.FragmentUtils;
import com.meetme.util.android.Fragments;
import com.meetme.util.android.PermissionUtils;
import com.meetme.util.android.SimpleDialogFragment;
import com.meetme.util.android.Toaster;
import com.meetme.util.android.internal.InternalHUD;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.GiftSelectedListener;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.chat.store.RechargeBottomSheet;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.VideoChatRepository;
import io.wondrous.sns.data.model.Product;
import io.wondrous.sns.data.model.VideoGiftProduct;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.economy.QuickChatGiftMenuDialogFragment;
import io.wondrous.sns.economy.RechargeMenuSource;
import io.wondrous.sns.fragment.SnsFragment;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.ui.InternalAgoraView;
import io.wondrous.sns.ui.views.lottie.AnimationMedia;
import io.wondrous.sns.ui.views.lottie.AnimationMediaCallbacks;
import io.wondrous.sns.ui.views.lottie.AnimationsDisplayManager;
import io.wondrous.sns.ui.views.lottie.SequenceAnimationMedia;
import io.wondrous.sns.ui.views.lottie.UrlAnimationMedia;
import io.wondrous.sns.ui.views.lottie.WindowAnimationsDisplayManager;
import io.wondrous.sns.util.OnBackPressedListener;
import io.wondrous.sns.util.navigation.NavigationController;
import io.wondrous.sns.video_chat.utils.ReportScreenshotTask;

import javax.inject.Inject;

public class VideoChatFragment extends SnsFragment implements VideoChatView.Callback, GiftSelectedListener, RechargeBottomSheet.RechargeBottomSheetCallback, OnBackPressedListener {

    public static final String logTag = "VideoChatFragment";

    /**
     * Each dialog tag is built on logTag, which makes it specific to this fragment; the show
     * methods use a tag to find an open dialog, and the dismiss methods use it to close that
     * dialog.
     */
    public static final String confirmLeaveDialogTag = logTag + ".DIALOG_TAG_CONFIRM_LEAVE_VIDEO_CHAT";
    public static final String reportUserDialogTag = logTag + ".DIALOG_TAG_REPORT_USER";
    /**
     * Extra key for the reported member id, built from the report tag: it reads
     * VideoChatFragment.DIALOG_TAG_REPORT_USER.extras.memberId.
     */
    public static final String memberIdExtra = reportUserDialogTag + ".extras.memberId";

    public static final String moreCurrencyDialogTag = logTag + ".DIALOG_TAG_MORE_CURRENCY_NEEDED";

    public static final String userBannedDialogTag = logTag + ".DIALOG_TAG_USER_BANNED";

    public static final String currencyEarnedDialogTag = logTag + ".DIALOG_TAG_CURRENCY_EARNED_COUNTDOWN_CLOCK_ENDS";
    public static final String countdownDialogTag = logTag + ".DIALOG_TAG_COUNTDOWN_CLOCK_ENDS";

    @Inject
    public SnsAppSpecifics appSpecifics;
    @Inject
    public SnsTracker tracker;
    /**
     * Injected as nullable, but onCreate throws if it is still null, so video chat cannot start
     * without it.
     */
    @Inject
    @Nullable
    public VideoChatRepository videoChatRepository;
    @Inject
    public NavigationController.Factory navigationFactory;
    @Inject
    public GiftsRepository giftsRepository;
    @Inject
    public SnsEconomyManager economyManager;
    @Inject
    public SnsImageLoader imageLoader;

    /**
     * Presenter, navigation controller, tracker wrapper and animation manager stay null until
     * onCreate creates them, so the view callbacks depend on onCreate having run.
     */
    public VideoChatMvp.Presenter presenter;
    public NavigationController navigationController;
    public AGTrackerWrapper agTrackerWrapper;
    /**
     * Holds the pending report screenshot from showReportDialog until onActivityResult uses it;
     * set to null when the report dialog ends with any result other than RESULT_OK.
     */
    @Nullable
    public Single<byte[]> screenshotSingle;
    public AnimationsDisplayManager animationsDisplayManager;

    public final AnimationMediaCallbacks animationCallbacks = new AnimationMediaCallbacks() {
        @Override
        public void onAnimationFinished(@NonNull AnimationMedia media) {
            // Only media whose attached data is a VideoGiftProduct is reported back, which tells
            // the presenter which gift finished; all other media end without a call.
            Object product = media.getData();
            if (product instanceof VideoGiftProduct) {
                presenter.onGiftAnimationFinished((VideoGiftProduct) product);
            }
        }
    };

    @Override
    public void showMoreCurrencyNeededDialog() {
        // The currency name is looked up once and used in both the title and the message; the
        // answer comes back through onActivityResult, where OK starts a recharge and any other
        // result declines.
        String currencyName = getString(economyManager.getCurrencyNameRes());
        new SimpleDialogFragment.Builder()
                .setTitleText(getString(R.string.sns_video_chat_more_currency_needed_title, currencyName))
                .setMessageText(getString(R.string.sns_video_chat_more_currency_needed_message, currencyName))
                .setNegativeButton(R.string.sns_video_chat_more_currency_needed_negative)
                .setPositiveButton(R.string.sns_video_chat_more_currency_needed_positive)
                .setStyle(R.style.SnsSimpleFragmentDialogStyle)
                .showForResult(getChildFragmentManager(), moreCurrencyDialogTag, R.id.sns_request_video_chat_more_currency_needed);
    }

    @Override
    public void showGiftAnimation(VideoGiftProduct giftProduct, boolean isPending) {
        // A sequence animation takes priority over a URL animation; the user sees the
        // not-available toast only when both are null, and debug builds also log a warning.
        if (giftProduct.getSequenceAnimation() != null) {
            animationsDisplayManager.show(
                    new SequenceAnimationMedia(giftProduct.getSequenceAnimation(), giftProduct.getAnimationData()), animationCallbacks);
        } else if (giftProduct.getAnimationUrl() != null) {
            animationsDisplayManager.show(
                    new UrlAnimationMedia(giftProduct.getAnimationUrl(), giftProduct.getAnimationData()), animationCallbacks);
        } else {
            if (appSpecifics.isDebugging()) {
                Log.w(logTag, "Received gift without lottie animation: " + giftProduct.getName());
            }
            Toaster.show(getContext(), R.string.sns_gift_not_available);
        }
    }

    @Override
    public void hideAnimations() {
        // Clears queued and running animations as well as hiding the layer, whereas onPause only
        // hides it.
        animationsDisplayManager.clear();
        animationsDisplayManager.setVisibility(View.GONE);
    }

    @Override
    public void showReportDialog(GLSurfaceView glSurfaceView, String memberId, @Nullable String userName) {
        // Returns early while a report dialog is already showing, so a repeated tap neither starts
        // a second capture nor stacks a second dialog.
        if (Fragments.findByTag(getChildFragmentManager(), reportUserDialogTag) != null) {
            return;
        }


        // Wraps the callback-based screenshot capture in a Single: the frame is taken at the
        // surface's current width and height, and the success and error callbacks feed the
        // emitter.
        screenshotSingle = Single.create((SingleOnSubscribe<byte[]>) emitter -> {
            ReportScreenshotTask.capture(glSurfaceView, glSurfaceView.getWidth(), glSurfaceView.getHeight(),
                    new ReportScreenshotTask.ScreenShotCallback() {
                        @Override
                        public void onScreenShotCaptured(@NonNull byte[] data) {
                            emitter.onSuccess(data);
                        }

                        @Override
                        public void onScreenShotError(@NonNull Exception exception) {
                            emitter.a(exception);
                        }
                    });
        }).e();

        // Subscribes at once, with handlers that ignore both outcomes, and tracks the subscription
        // through addDisposable; onActivityResult subscribes to the same stored object again to
        // get the bytes.
        addDisposable(screenshotSingle.subscribe(b -> { }, t -> { }));

        // Uses a generic message when the user name is null.
        String message = userName == null
                ? getString(R.string.sns_video_chat_report_message_unknown)
                : getString(R.string.sns_video_chat_report_message, userName);
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder()
                .setTitle(R.string.sns_video_chat_confirm_end_title)
                .setMessageText(message)
                .setNegativeButton(R.string.sns_video_chat_report_negative)
                .setPositiveButton(R.string.sns_video_chat_report_positive)
                .setStyle(R.style.SnsSimpleFragmentDialogStyle);
        // The member id travels in the dialog's result data under memberIdExtra, which is how
        // onActivityResult learns which member to report.
        builder.showForResult(getChildFragmentManager(), reportUserDialogTag, R.id.sns_request_report)
                .getResultData().putExtra(memberIdExtra, memberId);
    }

    @Override
    public void applyBeautyEffects(boolean isEnabled) {
        // Copied to a local so the io-thread task uses the wrapper present at call time; nothing
        // is scheduled while no wrapper exists.
        AGTrackerWrapper wrapper = agTrackerWrapper;
        if (wrapper != null) {
            addDisposable(Single.just(wrapper)
                    .subscribeOn(Schedulers.io())
                    .subscribe((tracker) -> {

                        // Pre-processing is switched on or off to match isEnabled, and the same
                        // fixed skin values are applied in both cases.
                        VideoPreProcessing videoPreProcessing = new VideoPreProcessing();
                        videoPreProcessing.enablePreProcessing(isEnabled);

                        wrapper.setBeautyEnabled(isEnabled);
                        wrapper.setSkinBlemishRemoval(100);
                        wrapper.setSkinWhitening(47);
                        wrapper.setSkinSaturation(65);
                        wrapper.setSkinTenderness(55);
                    }));
        }
    }

    @Override
    public void setBeautyFilter(boolean enabled) {
        // Unlike applyBeautyEffects, this only toggles the beauty flag and leaves pre-processing
        // and the skin values unchanged.
        addDisposable(Single.just(agTrackerWrapper)
                .subscribeOn(Schedulers.io())
                .subscribe((wrapper) -> {
                    wrapper.setBeautyEnabled(enabled);
                }));
    }

    @Override
    public int checkPermissions(String... permissions) {
        // Returns the combined status from PermissionUtils for the given permissions unchanged;
        // the presenter interprets the value.
        final int permissionsGranted = PermissionUtils.getPermissionStatus(getActivity(), permissions);
        return permissionsGranted;
    }

    @Override
    public void requestAppPermissions(String[] permissions) {
        // Resets the requested flag before asking. Request code 3 must match the check in
        // onRequestPermissionsResult, or the presenter never hears the outcome.
        PermissionUtils.setPermissionsRequested(getActivity(), false);
        requestPermissions(permissions, 3);
    }

    @Override
    public void openPermissionSettings() {
        getActivity().startActivity(PermissionUtils.getAppSettingsIntent(getActivity()));
    }

    @Override
    public void onGiftSelected(VideoGiftProduct product) {
        presenter.onGiftSelected((Product) product);
    }

    @Override
    public boolean hasRequiredPermissions() {
        // Delegates to the host app's own permission check rather than checking each permission
        // here.
        return appSpecifics.arePermissionsGranted(getActivity());
    }

    @Override
    public void setKeepScreenOn(boolean enabled) {
        // The flag is set on the host activity's window, so it stays in effect until a call with
        // false clears it.
        Window window = getActivity().getWindow();
        if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void showQuickChatGiftMenu(boolean freeGift) {
        // The gift menu and the recharge sheet are mutually exclusive: neither one opens while
        // either is showing.
        if (hasOpenDialog()) {
            return;
        }

        QuickChatGiftMenuDialogFragment.newInstance(freeGift).show(getChildFragmentManager(),
                QuickChatGiftMenuDialogFragment.TAG);
    }

    @Override
    public void showRechargeMenu() {
        if (hasOpenDialog()) {
            return;
        }

        RechargeBottomSheet.showMenu(getChildFragmentManager(), RechargeMenuSource.QUICK);
    }

    @Override
    public void dismissQuickChatGiftMenu() {
        FragmentUtils.dismissByTag(getChildFragmentManager(), QuickChatGiftMenuDialogFragment.TAG);
    }

    @Override
    public void dismissConfirmLeaveDialog() {
        FragmentUtils.dismissByTag(getChildFragmentManager(), confirmLeaveDialogTag);
    }

    @Override
    public void showUserBannedDialog() {
        // Shown with a plain tag and no result request, so closing it sends nothing back to
        // onActivityResult.
        new SimpleDialogFragment.Builder()
                .setTitle(R.string.sns_video_chat_user_banned_dialog_title)
                .setMessage(R.string.sns_video_chat_user_banned_dialog_message)
                .setPositiveButton(R.string.btn_ok)
                .setStyle(R.style.SnsSimpleFragmentDialogStyle)
                .show(getChildFragmentManager(), userBannedDialogTag);
    }

    @Override
    public void showCountdownRewardDialog(String type, int countDownAmount) {
        // Skipped while the reward dialog is already showing.
        if (Fragments.findByTag(getChildFragmentManager(), currencyEarnedDialogTag) != null) {
            return;
        }
        // The type string selects the currency label. For example, type DMD with amount 5 shows
        // the diamonds name and 5; any other type, including null, uses the economy manager's
        // currency name.
        String currencyName = getString("DMD".equals(type) ?
                R.string.sns_diamonds : economyManager.getCurrencyNameRes());
        new SimpleDialogFragment.Builder()
                .setTitleText(getString(R.string.sns_video_chat_countdown_meaning_reward_title, currencyName))
                .setMessageText(getString(R.string.sns_video_chat_countdown_meaning_reward_message,
                        countDownAmount, currencyName))
                .setPositiveButton(R.string.btn_ok)
                .setStyle(R.style.SnsSimpleFragmentDialogStyle)
                .show(getChildFragmentManager(), currencyEarnedDialogTag);
    }

    @Override
    public void showCountdownMeaningDialog() {
        // Guarded by its own tag, so repeated calls show only one dialog.
        if (getChildFragmentManager().findFragmentByTag(countdownDialogTag) != null) {
            return;
        }
        new SimpleDialogFragment.Builder()
                .setTitle(R.string.sns_video_chat_countdown_meaning_title)
                .setMessage(R.string.sns_video_chat_countdown_meaning_message)
                .setPositiveButton(R.string.btn_ok)
                .setStyle(R.style.SnsSimpleFragmentDialogStyle)
                .show(getChildFragmentManager(), countdownDialogTag);
    }

    /**
     * Checks two tags in the child fragment manager. The recharge sheet is matched by the literal
     * SnsRechargeBottomSheet, which must equal the tag the sheet is added under for this check to
     * find it.
     */
    public final boolean hasOpenDialog() {
        return Fragments.findByTag(getChildFragmentManager(), "SnsRechargeBottomSheet") != null ||
                    Fragments.findByTag(getChildFragmentManager(),
                    QuickChatGiftMenuDialogFragment.TAG) != null;
    }

    // Recharge Bottom Sheet

    @Override
    public void onRechargeDismissed() {
        if (appSpecifics.isDebugging()) {
            Log.i(logTag, "onRechargeDismissed");
        }

        // Forwarded to the presenter only while the fragment is added to an activity.
        if (isAdded()) {
            presenter.onRechargeDismissed();
        }
    }

    @Override
    public void showNoInternetDialog() {
        // Uses a null tag, so no tag lookup guards it and each call adds a new dialog.
        new SimpleDialogFragment.Builder()
                .setTitle(R.string.sns_video_chat_no_internet_dialog_title)
                .setMessage(R.string.sns_video_chat_no_internet_dialog_message)
                .setPositiveButton(R.string.sns_video_chat_no_internet_dialog_button)
                .setStyle(R.style.SnsSimpleFragmentDialogStyle)
                .showForResult(getChildFragmentManager(), null, R.id.sns_request_video_chat_no_internet);
    }

    @Override
    public void showDroppedConnectionDialog() {
        new SimpleDialogFragment.Builder()
                .setTitle(R.string.sns_video_chat_dropped_connection_dialog_title)
                .setMessage(R.string.sns_video_chat_dropped_connection_dialog_message)
                .setPositiveButton(R.string.sns_video_chat_no_internet_dialog_button)
                .setStyle(R.style.SnsSimpleFragmentDialogStyle)
                .showForResult(getChildFragmentManager(), null, R.id.sns_request_video_chat_dropped_connection);
    }

    @Override
    public void showConfirmEndDialog() {
        // Tagged with confirmLeaveDialogTag so dismissConfirmLeaveDialog can close it; an OK
        // result leads to presenter.onEndConfirmed.
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder()
                .setTitle(R.string.sns_video_chat_confirm_end_title)
                .setMessage(R.string.sns_video_chat_confirm_end_message)
                .setNegativeButton(R.string.sns_video_chat_confirm_end_negative)
                .setPositiveButton(R.string.sns_video_chat_confirm_end_positive)
                .setStyle(R.style.SnsSimpleFragmentDialogStyle);
        builder.showForResult(getChildFragmentManager(), confirmLeaveDialogTag, R.id.sns_request_end_broadcast);
    }

    @Override
    public void showGenderFilterCostDialog(int cost, boolean freeFilterApplied) {
        // Cannot be cancelled, so the user must press a button. The Cancel button is added only
        // when freeFilterApplied is true; otherwise the positive button is the only choice.
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder()
                .setTitle(R.string.sns_video_chat_gender_filter_cost_dialog_title)
                .setMessageText(getString(R.string.sns_video_chat_gender_filter_cost_dialog_message, cost, getString(economyManager.getCurrencyNameRes())))
                .setPositiveButton(R.string.sns_video_chat_gender_filter_cost_dialog_positive)
                .setCancelable(false)
                .setStyle(R.style.SnsSimpleFragmentDialogStyle);
        if (freeFilterApplied) {
            builder.setNegativeButton(R.string.sns_cancel);
        }
        builder.showForResult(getChildFragmentManager(), null, R.id.sns_video_chat_gender_filter_cost);
    }

    @Override
    public void showGenderFilterRechargeDialog(int cost) {
        // Uses the same cost message as the cost dialog but always offers Cancel; its result is
        // handled together with the more-currency dialog's result.
        new SimpleDialogFragment.Builder()
                .setTitle(R.string.sns_video_chat_gender_filter_recharge_dialog_title)
                .setMessageText(getString(R.string.sns_video_chat_gender_filter_cost_dialog_message, cost, getString(economyManager.getCurrencyNameRes())))
                .setNegativeButton(R.string.sns_cancel)
                .setPositiveButton(R.string.sns_video_chat_gender_filter_recharge_dialog_positive)
                .setCancelable(false)
                .setStyle(R.style.SnsSimpleFragmentDialogStyle)
                .showForResult(getChildFragmentManager(), null, R.id.sns_video_chat_gender_filter_recharge);
    }

    @Override
    public void closeScreen() {
        navigationController.close();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the request ids passed to showForResult; ids with no branch here are
        // ignored.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == R.id.sns_request_end_broadcast) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onEndConfirmed();
            }
        } else if (requestCode == R.id.sns_request_report) {
            if (resultCode == Activity.RESULT_OK) {
                // Reads back the member id that showReportDialog put into the result data.
                final String memberId = data.getStringExtra(memberIdExtra);
                // If the capture fails or is gone, the report is still filed, with a null image.
                if (screenshotSingle == null) {
                    presenter.reportUser(memberId, null);
                } else {
                    addDisposable(screenshotSingle.subscribe(b -> presenter.reportUser(memberId, b),
                            t -> presenter.reportUser(memberId, null)));
                }
            } else {
                // Declining drops the pending screenshot so that a later report cannot send it.
                screenshotSingle = null;
            }
        } else if (requestCode == R.id.sns_video_chat_gender_filter_cost) {
            // Only result code -2 counts as declining; every other code, RESULT_OK included,
            // accepts the filter cost.
            if (resultCode == -2) {
                presenter.onPurchaseDeclined();
            } else {
                presenter.onGenderFilterCostAccepted();
            }
        } else if (requestCode == R.id.sns_video_chat_gender_filter_recharge
                || requestCode == R.id.sns_request_video_chat_more_currency_needed) {
            // Both recharge prompts share one outcome: OK starts a recharge and any other code
            // declines the purchase.
            if (resultCode == Activity.RESULT_OK) {
                presenter.onRechargeAccepted();
            } else {
                presenter.onPurchaseDeclined();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so every injected field is set before onCreate
        // reads appSpecifics and the repositories.
        Injector.get(getContext()).fragmentBuilder().fragment(this).build().videoChatComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (appSpecifics.isDebugging()) {
            Log.i(logTag, "onCreate");
        }

        // Stops early when the nullable repository was not provided, before the model would be
        // built with it.
        if (videoChatRepository == null) {
            throw new IllegalArgumentException("VideoChatRepository must be provided for Video Chat to work.");
        }
        navigationController = navigationFactory.create(this);

        // The window-based animation manager is bound to the host activity, which must be attached
        // here; onDestroy releases it.
        animationsDisplayManager = new WindowAnimationsDisplayManager(requireActivity());

        // The model is built first and the presenter is built around it; every later lifecycle
        // call and view callback talks to the presenter.
        VideoChatModel model = new VideoChatModel(getContext(), appSpecifics, economyManager, giftsRepository, videoChatRepository);
        presenter = new VideoChatPresenter(getContext(), model, tracker, appSpecifics);

        // The wrapper's onCreate runs on the io scheduler, and so do its pause, resume and destroy
        // calls below.
        agTrackerWrapper = new AGTrackerWrapper(getActivity(), 1);
        addDisposable(Single.just(agTrackerWrapper)
                .subscribeOn(Schedulers.io())
                .subscribe((tracker) -> {
                    // The lambda's tracker parameter is the AGTrackerWrapper and shadows the
                    // injected SnsTracker field. The activity is checked because the task runs
                    // later on another thread, when the fragment may already be detached.
                    FragmentActivity activity = getActivity();
                    if (getActivity() != null) {
                        tracker.onCreate(activity);
                    }
                }));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; onViewCreated wires up the view.
        return inflater.inflate(R.layout.sns_fragment_video_chat, container, false);
    }

    @Override
    public void onDestroy() {

        if (appSpecifics.isDebugging()) {
            Log.i(logTag, "onDestroy");
        }

        // Animation resources are released on the main thread before the wrapper's destroy is
        // queued, and the queued task skips the call if the activity is gone.
        animationsDisplayManager.release();

        addDisposable(Single.just(agTrackerWrapper)
                .subscribeOn(Schedulers.io())
                .subscribe((tracker) -> {
                    FragmentActivity activity = getActivity();
                    if (getActivity() != null) {
                        tracker.onDestroy(activity);
                    }
                }));
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (appSpecifics.isDebugging()) {
            Log.i(logTag, "onDestroyView");
        }

        super.onDestroyView();
        // The presenter is detached after super.onDestroyView, which pairs with onViewAttached in
        // onViewCreated.
        presenter.onViewDetached();
    }

    @Override
    public void onPause() {
        if (appSpecifics.isDebugging()) {
            Log.i(logTag, "onPause");
        }

        addDisposable(Single.just(agTrackerWrapper)
                .subscribeOn(Schedulers.io())
                .subscribe((tracker) -> {
                    FragmentActivity activity = getActivity();
                    if (getActivity() != null) {
                        tracker.onPause(activity);
                    }
                }));

        // Hides the animation layer during the pause without clearing it; hideAnimations also
        // clears.
        animationsDisplayManager.setVisibility(View.GONE);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 3, the code used by requestAppPermissions, reaches the presenter; the
        // permission and grant arrays are not passed on.
        if (requestCode == 3) {
            presenter.onPermissionsResult();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (appSpecifics.isDebugging()) {
            Log.i(logTag, "onResume");
        }

        addDisposable(Single.just(agTrackerWrapper)
                .subscribeOn(Schedulers.io())
                .subscribe((tracker) -> {
                    FragmentActivity activity = getActivity();
                    if (getActivity() != null) {
                        tracker.onResume(activity);
                    }
                }));
    }

    @Override
    public void onStart() {
        super.onStart();

        if (appSpecifics.isDebugging()) {
            Log.i(logTag, "onStart");
        }

        // Presenter start and stop follow the fragment's started span, running after super.onStart
        // and after super.onStop.
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (appSpecifics.isDebugging()) {
            Log.i(logTag, "onStop");
        }

        presenter.stop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (appSpecifics.isDebugging()) {
            Log.i(logTag, "onViewCreated");
        }
        // The view receives the root view, the presenter, the image loader, this fragment as its
        // callback and a Listener found by FragmentUtils; it is then attached so the presenter can
        // drive it.
        presenter.onViewAttached(new VideoChatView(view, presenter, imageLoader, this,
                FragmentUtils.getListener(this, VideoChatView.Listener.class)));

        // When the internal HUD is enabled, an Agora debug view is attached under the root view's
        // id and the HUD view is made visible.
        if (appSpecifics.isInternalHudEnabled()) {
            InternalHUD.attach(view.getId(), new InternalAgoraView(getContext()));
            view.findViewById(InternalHUD.VIEW_ID).setVisibility(View.VISIBLE);
        }
    }
}
