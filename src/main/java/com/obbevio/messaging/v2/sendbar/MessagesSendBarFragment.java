/*
 * Hosts the chat send bar: a ViewFlipper that switches between a text bar (child 0), a media and
 * stickers bar (child 1) and a GIF search bar (child 2). User actions from these child views
 * arrive through the listener interfaces and are mostly passed on to the injected presenter. The
 * presenter answers through the SendBarMvp.View methods here to clear text, show errors, open
 * gifts or start the camera, gallery and video call flows. Dependencies are injected in onAttach,
 * views are bound and the presenter attached in onViewCreated, and onDestroyView tears down the
 * dialog, typing sender, presenter and gift animations in that order.
 */
package com.obbevio.messaging.v2.sendbar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.meetme.util.android.Fragments;
import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.obbevio.activity.MediaActivity;
import com.obbevio.activity.MediaBucketActivity;
import com.obbevio.api.v1.model.Gender;
import com.obbevio.api.v1.model.Message;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.experiments.Experiments;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.giphy.service.IGiphyService;
import com.obbevio.messaging.base.MessagesActionsController;
import com.obbevio.messaging.model.GiftProduct;
import com.obbevio.messaging.v2.ChatStateSender;
import com.obbevio.messaging.v2.MessagesMainCallback;
import com.obbevio.messaging.v2.gifts.GiftsAnimationManager;
import com.obbevio.messaging.v2.sendbar.giphy.SendBarGiphyView;
import com.obbevio.messaging.v2.sendbar.media.SendBarAddPhotoView;
import com.obbevio.messaging.v2.sendbar.media.SendBarMediaView;
import com.obbevio.messaging.v2.sendbar.media.choose_image.LocalImagesLoader;
import com.obbevio.messaging.v2.sendbar.media.choose_image.SendBarChooseImageView;
import com.obbevio.messaging.v2.sendbar.media.stickers.SendBarStickerView;
import com.obbevio.messaging.v2.sendbar.text.SendBarTextView;
import com.obbevio.messaging.v2.sendbar.text.formatter.GiftsEducationContentFormatter;
import com.obbevio.messaging.v2.sns.SnsGiftMenuFragmentUtils;
import com.obbevio.messaging.v2.view.onetap.OneTapBar;
import com.obbevio.model.MediaImage;
import com.obbevio.permissions.PermissionsHandler;
import com.obbevio.permissions.PermissionsUtils;
import com.obbevio.service.MessagePaginationResult;
import com.obbevio.service.interfaces.IConversationService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.store.products.CurrencyProductPurchaseListener;
import com.obbevio.util.DialogUtils;
import com.obbevio.util.FragmentState;
import com.obbevio.util.FragmentUtils;
import com.obbevio.util.MediaUtils;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.ToastUtils;
import com.obbevio.util.ViewUtils;
import com.obbevio.videocalling.VideoCallActivity;
import com.obbevio.view.TaggedDialogBuilder;
import com.selvetor.sns.features.SnsFeature;
import com.selvetor.sns.features.SnsFeatures;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.GiftSelectedListener;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.model.VideoGiftProduct;
import io.wondrous.sns.data.model.userids.UserIds;
import io.wondrous.sns.economy.ChatGiftMenuDialogFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements several listener interfaces so that one instance receives callbacks from the child
 * bars, the local images loader, the gift menu and purchases; the same instance is also handed to
 * the component as its callback in onAttach.
 */
public class MessagesSendBarFragment extends TaggedAuthFragment
    implements MessagesActionsController.ActionsCallback,
    LocalImagesLoader.Callback,
    SendBarMediaView.Listener,
    SendBarTextView.Listener,
    SendBarGiphyView.Listener,
    SendBarMvp.View,
    GiftSelectedListener,
    CurrencyProductPurchaseListener {

    /**
     * Key under which newInstance stores the string resource id that onViewCreated passes to
     * textBar.setText; the user id travels under the literal key user_id instead.
     */
    private static final String ARG_MESSAGE_RES_ID = "arg_message_res_id";

    public SendBarTextView textBar;
    public SendBarGiphyView giphyBar;
    public SendBarMediaView mediaBar;
    public ViewFlipper flipper;
    public LocalImagesLoader imagesLoader;
    /**
     * Raw other-user id read from the arguments in onCreate and used to build the ChatStateSender,
     * while startVideoCall converts the argument separately through UserIds.
     */
    public String userId;
    /**
     * Gifts education dialog currently shown, if any; it is kept so that a new one can dismiss the
     * old one and onDestroyView can dismiss it before the view goes away.
     */
    @Nullable public Dialog dialog;
    @Inject public IMessagesService messagesService;
    @Inject public IGiphyService giphyService;
    @Inject public IConversationService conversationService;
    public MessagesMainCallback mainCallback;
    public OneTapBar oneTapBar;
    /**
     * When true, showOneTapMessages leaves the text bar extras hidden, even for a conversation
     * with none of my messages.
     */
    public boolean oneTapHidden;
    /**
     * Target uri returned by startImageCapture, held until onActivityResult receives the camera
     * result for request 911 and posts it.
     */
    @Nullable public Uri pendingPhotoUri;
    /**
     * Created only when the typing notification experiment is on, so every use checks for null;
     * onDestroyView pauses it, flags it destroyed and drops it.
     */
    @Nullable public ChatStateSender chatStateSender;
    /**
     * Assigned in onViewCreated, so onPause and onDestroyView depend on the view having been
     * created first.
     */
    @NonNull
    public GiftsAnimationManager giftsAnimationManager;

    @Inject public SendBarMvp.Presenter presenter;
    @Inject public SendBarMvp.Model model;
    @Inject public AppExperiments experiments;
    @Inject public SnsFeatures snsFeatures;
    @Inject public SnsAppSpecifics snsAppSpecifics;

    /**
     * Returns fragment state rather than a fragment instance: the user id and the message resource
     * id are packed into args and handed to FragmentState.create together with this class.
     */
    public static Bundle newInstance(String userId, @StringRes int messageResId) {
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putInt(ARG_MESSAGE_RES_ID, messageResId);
        return FragmentState.create(MessagesSendBarFragment.class, args);
    }

    /**
     * SendBarMvp.View
     */
    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public void updateVisibility(boolean visible) {
        ViewUtils.setVisible(flipper, visible);
    }

    @Override
    public void clearMessageText() {
        textBar.messageInput.setText("");
    }

    @Override
    public void startCameraPermissionFlow() {
        // On grant the camera is launched with request code 911 and the returned uri is remembered
        // for onActivityResult; on denial the media chooser is shown instead.
        PermissionsHandler.Builder builder = PermissionsUtils.createCameraBuilder(getActivity());
        builder.grantedAction = () -> pendingPhotoUri = MediaUtils.startImageCapture(getActivity(), 911);
        builder.deniedAction = this::showMediaChooserOnDenied;
        builder.request();
    }

    @Override
    public void startVideoCall() {
        // The stored user id is converted with the tagged namespace; a null or empty result shows
        // a generic error toast instead of opening the call screen.
        String userId = UserIds.toUserId(getArguments().getString("user_id"), "tagged");
        if (userId != null && !userId.isEmpty()) {
            startActivity(VideoCallActivity.createIntent(requireContext(), userId, null));
        } else {
            ToastUtils.showToast(getContext(), R.string.video_call_error_generic);
        }
    }

    @Override
    public void startGalleryPermissionFlow() {
        PermissionsHandler.Builder builder = PermissionsUtils.createExternalStorageBuilder(getActivity());
        // Granted storage access loads recent images into the media bar; denial falls back to the
        // media chooser child.
        builder.grantedAction = this::showGalleryImages;
        builder.deniedAction = this::showMediaChooser;
        builder.request();
    }

    @Override
    public boolean hasProfilePhoto() {
        return mainCallback.hasProfilePhoto();
    }

    @Override
    public void showMissingPhotoPrompt() {
        mainCallback.onPrimaryUserMissingProfilePicture();
    }

    @Override
    public void showCurrencyBalance(long balance) {

    }

    @Override
    public void showLastMessage() {
        mainCallback.showLastMessage();
    }

    @Override
    public void showUserBlocked() {
        ToastUtils.showToast(getContext(), R.string.store_error_user_validation_failed);
    }

    @Override
    public void showNoChatsFromFarUserVideoCallError() {
        ToastUtils.showToast(getContext(), R.string.video_call_error_no_messages);
    }

    @Override
    public void showNoChatsFromFarUserMediaError() {
        ToastUtils.showToast(getContext(), R.string.messages_no_chat_from_far_user_camera_error);
    }

    @Override
    public void navigateToGifts() {
        FragmentManager fm = getChildFragmentManager();

        // Looks up an existing gift menu by tag first, so repeated calls show at most one menu in
        // the child fragment manager.
        ChatGiftMenuDialogFragment dialog = (ChatGiftMenuDialogFragment) fm.findFragmentByTag(SnsGiftMenuFragmentUtils.CHAT_GIFT_MENU_TAG);
        if (dialog == null) {
            dialog = ChatGiftMenuDialogFragment.newInstance(false);
            dialog.show(fm, SnsGiftMenuFragmentUtils.CHAT_GIFT_MENU_TAG);
        }
    }

    @Override
    public void navigateToGiftsEducation(@NonNull String username, @NonNull Gender gender) {
        // Dismisses any previous education dialog before a new one replaces the field.
        DialogUtils.dismiss(dialog);

        Context context = new GiftsEducationContentFormatter(requireContext()).context;
        // Picks the content string by enum ordinal: 0 gives the male text, 1 the female text and
        // any other ordinal the unknown text; the username placeholder is then filled in.
        int ordinal = gender.ordinal();
        Phrase phrase = Phrase.from(context,
            ordinal != 0
                ? ordinal != 1 ? R.string.messages_gifts_fue_dialog_content_unknown
                : R.string.messages_gifts_fue_dialog_content_female
                : R.string.messages_gifts_fue_dialog_content_male);
        phrase.put("username", username);
        CharSequence content = phrase.format();
        MaterialDialog.Builder builder = new TaggedDialogBuilder(getContext());
        builder.title(R.string.messages_gifts_fue_dialog_title);
        builder.content(content);
        builder.positiveText(R.string.okay);
        // Confirming tells the presenter that the education is finished; the shown dialog is kept
        // in the field so it can be dismissed later.
        builder.onPositive((dialog, which) -> presenter.giftsEducationFinished());
        dialog = builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled camera or gallery results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 910: {
                    // Result of the MediaBucketActivity started in onShowGallery with request 910;
                    // although multi-select is enabled, only the first uri is posted, and an empty
                    // list posts nothing.
                    List<Uri> selection = data.getParcelableArrayListExtra("extra_uris");
                    if (!selection.isEmpty()) {
                        onPostImage(selection.get(0));
                    }
                    break;
                }

                case 911: {
                    if (pendingPhotoUri != null) {
                        // Scans the captured file into the media store before posting it; if
                        // pendingPhotoUri was never set, nothing is sent.
                        MediaUtils.scanMediaFile(getContext(), pendingPhotoUri);
                        onPostImage(pendingPhotoUri);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        // Builds the send bar component with this fragment as its callback and injects the @Inject
        // fields before super.onAttach, so the presenter, model and services are set before
        // onCreate and onViewCreated use them.
        fragmentUserLocalComponent()
            .messageComponentBuilder()
            .callback(this)
            .build()
            .sendBarComponent()
            .inject(this);

        super.onAttach(context);
        // Many methods use this callback to show the last message, hide the header and report sent
        // messages, so it must be set before any child bar fires.
        mainCallback = FragmentUtils.getCallback(this, MessagesMainCallback.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is created with this fragment as its callback, so loaded images reach
        // onImagesLoaded and from there the media bar's recent images.
        imagesLoader = new LocalImagesLoader(getActivity(), this);
        userId = getArguments().getString("user_id");
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.messages_send_bar_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        // Teardown order: dismiss the dialog, stop and flag the typing sender so later onTyping
        // calls skip it, detach the presenter, and only after super clear queued gift animations
        // and mark the manager destroyed.
        DialogUtils.dismiss(dialog);
        dialog = null;
        if (chatStateSender != null) {
            chatStateSender.pause();
            chatStateSender.destroyed = true;
            chatStateSender = null;
        }
        presenter.detachView(false);
        super.onDestroyView();

        giftsAnimationManager.displayManager.requestQueue.clear();
        giftsAnimationManager.destroyed = true;
    }

    @Override
    public void onImagesLoaded(List<MediaImage> result) {
        mediaBar.setRecentImages(result);
    }

    @Override
    public void onMessageSent(Message message) {
        // The main callback is told first, then the presenter; if typing notifications are on, the
        // sender is then set active.
        mainCallback.onMessageSent(message);
        presenter.onMessageSent(message);
        if (chatStateSender != null) {
            message.content();
            chatStateSender.setActive();
        }
    }

    @Override
    public void onNavigateToGif() {
        // Clears Glide's memory cache before showing the GIF grid (flipper child 2), then shows
        // the keyboard and re-runs the search with whatever text is already in the input.
        Glide.get(getActivity()).clearMemory();
        flipper.setDisplayedChild(2);
        TaggedUtility.showKeyboard(giphyBar.searchInput);
        giphyBar.gifGrid.setSearchText(giphyBar.searchInput.getText().toString());
        mainCallback.showLastMessage();
    }

    @Override
    public void onNavigateToGifts() {
        presenter.giftsSelected();
    }

    @Override
    public void onNavigateToStickers() {
        TaggedUtility.hideKeyboard(getActivity());
        // Hides the keyboard first and shows the stickers panel 200 ms later through the
        // fragment's handler, so the panel switch happens after the hide request rather than in
        // the same call.
        handler().postDelayed(this::showStickersPanel, 200L);
    }

    @Override
    public void onNavigateToText() {
        // Returns to the text bar (flipper child 0), hides the one-tap extras and the header, and
        // opens the keyboard on the message input.
        flipper.setDisplayedChild(0);
        textBar.extrasView.setVisibility(View.GONE);
        textBar.extrasDivider.setVisibility(View.GONE);
        TaggedUtility.showKeyboard(textBar.messageInput);
        mainCallback.hideHeader();
        mainCallback.showLastMessage();
    }

    @Override
    public void onPause() {
        // The context is cast to Activity, so this relies on the fragment being attached to an
        // activity; running gift animations are finished when the fragment pauses.
        TaggedUtility.hideKeyboard((Activity) getContext());
        giftsAnimationManager.finishAnimations();
        super.onPause();
    }

    @Override
    public void onPinched() {
        presenter.onPinched();
    }

    @Override
    public void onPinched(Profile profile) {
        mainCallback.onPinched(profile);
    }

    @Override
    public void onPostImage(Uri uri) {
        // Every posted image, whether from the camera or the gallery, goes through the presenter
        // and then switches the bar back to text mode.
        presenter.sendPhoto(uri);
        onNavigateToText();
    }

    @Override
    public void onPurchaseError(@NonNull String errorMessage) {
        ToastUtils.showErrorToast(getContext(), errorMessage);
    }

    @Override
    public void onPurchaseComplete() {
    }

    @Override
    public void onRequestCameraPhoto() {
        presenter.onRequestCameraClicked();
    }

    @Override
    public void onRequestRecentImages() {
        presenter.onRequestPhotoGalleryClicked();
    }

    @Override
    public void onSendGiphy(String giphyId) {
        // Text, sticker, GIF and gift sends all go through tryToSendMessage; only the content and
        // the numeric type differ (1 for text, 5 for stickers, 9 for GIFs, 13 for gifts).
        presenter.tryToSendMessage(giphyId, 9, null);
    }

    @Override
    public void onSendMessageRequest(String message) {
        presenter.tryToSendMessage(message, 1, null);
    }

    @Override
    public void onSendStickerRequest(String stickerId) {
        presenter.tryToSendMessage(stickerId, 5, null);
    }

    @Override
    public void onShowGallery() {
        MediaActivity.Builder builder = MediaBucketActivity.builder(getActivity(), 910);
        // Opens the media picker for request 910 with camera roll and camera upload turned off and
        // with multi-select and file selection on; onActivityResult later posts the first pick.
        builder.enableCameraRoll = false;
        builder.enableCameraUpload = false;
        builder.multiSelect = true;
        builder.allowFileSelect = true;
        builder.start();
    }

    @Override
    public void onTyping() {
        // Reads the field once into a local so that the checks and updates below all see the same
        // sender, even if onDestroyView clears the field.
        ChatStateSender sender = chatStateSender;
        if (sender != null) {
            // A destroyed sender is reported to Crashlytics as a non-fatal exception and is then
            // left untouched.
            if (sender.destroyed) {
                RuntimeException e = new RuntimeException("Already destroyed");
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            if (!sender.destroyed) {
                // Keep the typing state alive for two more seconds
                sender.lastTypingTime = System.currentTimeMillis() + 2000L;
                // Posts the composing runnable only when the sender is not already composing;
                // otherwise only the extended lastTypingTime is written.
                if (!sender.isComposing) {
                    sender.handler.post(sender.composingRunnable);
                }
            }
        }
    }

    @Override
    public void onVideoCallButtonClicked() {
        presenter.tryToStartVideoCall();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        giftsAnimationManager = new GiftsAnimationManager(requireActivity());

        textBar = (SendBarTextView) view.findViewById(R.id.send_bar_text_view);
        textBar.setListener(this);
        // Pre-fills the text bar from the message resource id stored by newInstance; the gifts
        // button follows the gifts-in-chat experiment.
        textBar.setText(getArguments().getInt(ARG_MESSAGE_RES_ID));
        textBar.setGiftsEnabled(experiments.giftsInChat().isSendButtonEnabled());

        mediaBar = (SendBarMediaView) view.findViewById(R.id.send_bar_media_view);
        mediaBar.setExperimentsManager(mExperimentsManager);
        mediaBar.setUserPreferences(mUserSharedPreferences);

        // Inflates the media panel, wires its buttons and opens the stickers tab
        SendBarMediaView mediaView = mediaBar;
        LayoutInflater.from(mediaView.getContext()).inflate(R.layout.send_bar_media_view, mediaView, true);
        mediaView.mediaFlipper = (ViewFlipper) mediaView.findViewById(R.id.send_bar_media_flipper);
        mediaView.buttonBar = (RadioGroup) mediaView.findViewById(R.id.send_bar_media_bar);
        mediaView.findViewById(R.id.send_bar_media_add_photo_button).setOnClickListener(v -> mediaView.onAddPhotoClicked(v));
        mediaView.addPhotoView = (SendBarAddPhotoView) mediaView.findViewById(R.id.send_bar_media_add_photo_view);
        mediaView.findViewById(R.id.send_bar_media_view_photo_button).setOnClickListener(v -> mediaView.onViewPhotoClicked(v));
        mediaView.chooseImageView = (SendBarChooseImageView) mediaView.findViewById(R.id.send_bar_media_choose_photo_view);
        mediaView.findViewById(R.id.send_bar_media_stickers_button).setOnClickListener(v -> mediaView.onStickersClicked(v));
        mediaView.stickerView = (SendBarStickerView) mediaView.findViewById(R.id.send_bar_media_stickers_view);
        // The sticker view takes the preferences that were just given to mediaBar through
        // setUserPreferences, so that call must come before this block.
        mediaView.stickerView.setUserPreferences(mediaView.userPreferences);
        mediaView.findViewById(R.id.send_bar_media_back_button).setOnClickListener(v -> mediaView.onBackClicked(v));
        mediaView.findViewById(R.id.send_bar_media_gif_button).setOnClickListener(v -> mediaView.onGifClicked(v));
        mediaView.findViewById(R.id.send_bar_media_stickers_button).performClick();

        String primaryUserId = getPrimaryUserId();
        SendBarStickerView stickerView = mediaBar.stickerView;
        stickerView.messagesService = messagesService;
        // Sticker packs for the primary user are requested right away; PacksCallback feeds the
        // result back into the sticker view, which also keeps the service for later calls.
        messagesService.getPacksInfo(primaryUserId, new SendBarStickerView.PacksCallback(stickerView));
        mediaBar.setListener(this);
        mediaBar.setImageLoader(getImageLoader());

        giphyBar = (SendBarGiphyView) view.findViewById(R.id.send_bar_giphy_view);
        giphyBar.setGiphyService(giphyService);
        giphyBar.setListener(this);
        giphyBar.setImageLoader(Glide.with(this));

        flipper = (ViewFlipper) view.findViewById(R.id.send_bar_flipper);
        // The bar always starts on the text child, whatever child was shown before the view was
        // recreated.
        flipper.setDisplayedChild(0);

        // Attached only after textBar, mediaBar, giphyBar and flipper are bound, since View
        // methods such as clearMessageText and updateVisibility dereference them.
        presenter.attachView(this);

        oneTapBar = (OneTapBar) view.findViewById(R.id.one_tap_bar);
        if (Experiments.TYPING_NOTIFICATION_SEND.isOn(mExperimentsManager)) {
            chatStateSender = new ChatStateSender(userId, conversationService);
        }

        if (snsFeatures.isActive(SnsFeature.VIDEO_CALL)) {
            // The video call check subscribes on the io scheduler and delivers on the main thread,
            // and its subscription is registered through addDisposable; the check is skipped when
            // the video call feature is inactive.
            addDisposable(
                model.isVideoCallingEnabled()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onVideoCallEnabledChanged)
            );
        }
    }

    @Nullable
    @Override public String linkId() {
        return "android_tmg_play.gift_inline";
    }

    @Override
    public void onGiftSelected(VideoGiftProduct product) {
        FragmentManager fm = getChildFragmentManager();
        // Removes the gift menu first, then plays the gift animation locally and sends the gift
        // with empty text and the GiftProduct as the extra.
        Fragment f = fm.findFragmentByTag(SnsGiftMenuFragmentUtils.CHAT_GIFT_MENU_TAG);
        Fragments.remove(fm, f);

        GiftProduct giftProduct = new GiftProduct(
            product.getId(),
            product.getProductImageUrl(),
            product.getLottieAnimationUrl(),
            product.getSoundUrl(),
            product.getExchangeValue());
        giftsAnimationManager.showGiftAnimation(giftProduct);
        presenter.tryToSendMessage(
            /* text= */ "",
            13,
            /* extra= */ giftProduct
        );
    }

    public void hideTextBarExtras() {
        textBar.extrasView.setVisibility(View.GONE);
        textBar.extrasDivider.setVisibility(View.GONE);
    }

    public void showStickersPanel() {
        flipper.setDisplayedChild(1);
        mediaBar.requestFocus();
        mainCallback.hideHeader();
        mainCallback.showLastMessage();
    }

    /**
     * Only a true value changes anything: the sticker container's right padding grows to the
     * video-enabled dimension and the video call button appears, while false leaves the bar as it
     * was.
     */
    public void onVideoCallEnabledChanged(Boolean enabled) throws Exception {
        if (enabled) {
            int padding = textBar.videoCallButton.getResources()
                .getDimensionPixelSize(R.dimen.sticker_right_padding_when_video_enabled);
            View stickerContainer = textBar.stickerContainer;
            stickerContainer.setPadding(stickerContainer.getPaddingLeft(), stickerContainer.getPaddingTop(), padding,
                stickerContainer.getPaddingBottom());
            textBar.videoCallButton.setVisibility(View.VISIBLE);
        }
    }

    public void showOneTapMessages(MessagePaginationResult.HasMessages hasMessages, Profile otherUserProfile) {
        final ArrayList<String> messages = new ArrayList<>();
        // Configured one-tap phrases come from the experiments for the other user's profile; if
        // none are configured, three built-in phrases are used, two of them with the smiling emoji
        // filled in.
        messages.addAll(Experiments.getConfigurableOneTapMessages(otherUserProfile, mExperimentsManager));
        if (messages.size() == 0) {
            messages.add(getString(R.string.message_phrase_hi_smiling_emoji, "😄"));
            messages.add(getString(R.string.message_phrase_nice_to_meet_you));
            messages.add(getString(R.string.message_phrase_thanks_smiling_emoji, "😄"));
        }
        oneTapBar.setMessages(messages);
        // Tapping a phrase sends it as a normal text message and hides the extras row.
        oneTapBar.setListener((bar, message) -> {
            onSendMessageRequest(message);
            hideTextBarExtras();
        });
        oneTapBar.setConversationHasMyMessages(hasMessages);
        // The extras row is shown only when the conversation has none of my messages and
        // oneTapHidden is false; otherwise its visibility is left as it is.
        if (oneTapBar.getHasMyMessages() == MessagePaginationResult.HasMessages.NO && !oneTapHidden) {
            textBar.extrasView.setVisibility(View.VISIBLE);
            textBar.extrasDivider.setVisibility(View.VISIBLE);
        }
    }

    public void showMediaChooser() {
        // Both showMediaChooser and showMediaChooserOnDenied switch the choose-image view to child
        // 2.
        mediaBar.chooseImageView.setDisplayedChild(2);
    }

    public void showMediaChooserOnDenied() {
        mediaBar.chooseImageView.setDisplayedChild(2);
    }

    public void showGalleryImages() {
        // Restarts loader id 2 with no args so that recent images are reloaded each time, and
        // shows the media flipper's image child (1) right away while loading runs.
        getLoaderManager().restartLoader(
            2,
            null,
            imagesLoader);
        mediaBar.mediaFlipper.setDisplayedChild(1);
    }
}
