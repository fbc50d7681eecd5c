/*
 * Serves as the base for the MeetMe message dialogs, showing a photo, title and body and then
 * preset message buttons plus a custom message button, all animating in. Subclasses supply an
 * event prefix and the arguments built by createArguments. onCreate reads those arguments back and
 * onViewCreated builds the view. Each click logs an analytics event named from the prefix, then
 * hands off to the host listener and dismisses. Closing through the close button or by cancelling
 * logs a close event.
 */
package com.obbevio.meetme.game.dialog;

import com.obbevio.di.helper.FragmentComponentHelper;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.fragment.dialog.TaggedDialogFragment;
import com.obbevio.image.ImageSizeType;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.FragmentUtils;
import com.obbevio.util.ViewUtils;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.tagged.LogAction;
import com.obbevio.view.CustomFontButton;
import com.obbevio.view.ProfileImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.apmem.tools.layouts.FlowLayout;

public abstract class MeetmeMessageDialog extends TaggedDialogFragment {

    /**
     * Keys shared by createArguments and onCreate; the two must use the same ones.
     */
    private static final String ARG_PHOTO_URL = "arg_photo_url";
    private static final String ARG_USER_ID = "arg_user_id";

    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_BODY = "arg_body";

    /**
     * Root of every analytics event name: logged alone on show, and with suffixes for close, each
     * preset and the custom button.
     */
    public final String eventPrefix;

    public String photoUrl;
    public String userId;

    public String title;
    public String body;
    /**
     * Host receiver for message choices, found in onAttach; both click handlers call it.
     */
    public IMeetmeOneTapMatchDialogListener listener;

    @Inject
    public AnalyticsManager analyticsManager;

    public MeetmeMessageDialog(String eventPrefix) {
        this.eventPrefix = eventPrefix;
    }

    public static Bundle createArguments(String photoUrl, String userId, String title, String body) {
        Bundle args = new Bundle();
        args.putString(ARG_PHOTO_URL, photoUrl);
        args.putString(ARG_USER_ID, userId);

        args.putString(ARG_TITLE, title);
        args.putString(ARG_BODY, body);

        return args;
    }

    /**
     * Example: with the prefix meetme.game.match_dialog this logs meetme.game.match_dialog_CLOSE
     * as a click.
     */
    public final void logClose() {
        analyticsManager.logTagged(eventPrefix + "_CLOSE", LogAction.CLICK);
    }

    @Override
    public void onAttach(Context context) {
        // The analytics manager is injected before super.onAttach and before the listener lookup.
        new FragmentComponentHelper(this).fragmentLocalComponent().inject(this);
        super.onAttach(context);

        listener = FragmentUtils.getListener(this, IMeetmeOneTapMatchDialogListener.class);
    }

    /**
     * Cancel covers a back press or a touch outside the dialog. The close button calls dismiss,
     * which does not reach onCancel, so each close path logs once.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        logClose();
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the four values that createArguments stored, under the same keys.
        photoUrl = BundleUtils.getString(getArguments(), ARG_PHOTO_URL);
        userId = BundleUtils.getString(getArguments(), ARG_USER_ID);
        title = BundleUtils.getString(getArguments(), ARG_TITLE);
        body = BundleUtils.getString(getArguments(), ARG_BODY);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.meetme_match_message_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The show event is logged every time the dialog starts, including a return after it was
        // stopped.
        analyticsManager.logTagged(eventPrefix, LogAction.SHOW);
    }

    @Override
    public void onViewCreated(@NonNull View inflatedView,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(inflatedView, savedInstanceState);

        inflatedView.findViewById(R.id.btn_close_dialog).setOnClickListener((view) -> {
            logClose();
            dismiss();
        });

        ProfileImageView imageView = inflatedView.findViewById(R.id.img_meetme_match_profile);
        // The default user image serves as both placeholder and error image, so a failed load
        // still shows a picture.
        getImageLoader().load(ImageSizeType.NORMAL, photoUrl)
                .placeholder(R.drawable.default_user_image)
                .error(R.drawable.default_user_image)
                .centerCrop()
                .animate(R.anim.fade_in_grow_delayed_200)
                .into(imageView);

        TextView titleTextView = inflatedView.findViewById(R.id.txt_meetme_match_title);
        titleTextView.setText(title);

        TextView subHeadTextView = inflatedView.findViewById(R.id.txt_meetme_subhead);
        subHeadTextView.setText(body);

        // These margins and this height apply to every button alike: the horizontal margin on each
        // side, the top margin above and nothing below.
        int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.meetme_match_dialog_buttons_horizontal_margin);
        int topMargin = getResources().getDimensionPixelSize(R.dimen.meetme_match_dialog_buttons_margin_top);
        int buttonHeight = getResources().getDimensionPixelSize(R.dimen.meetme_match_dialog_message_button_height);

        FlowLayout buttonContainer = inflatedView.findViewById(R.id.stacked_message_button_layout);

        // Each preset pairs its text resource with its click event name; the list order is the
        // button order.
        List<MeetmeMessageDialogOption> options = new ArrayList<>();
        Collections.addAll(options,
                new MeetmeMessageDialogOption(R.string.meetme_message_hello, eventPrefix + "_HELLO"),
                new MeetmeMessageDialogOption(R.string.meetme_message_nice_to_meet_you, eventPrefix + "_NICE_TO_MEET_YOU"),
                new MeetmeMessageDialogOption(R.string.meetme_message_cats_or_dogs, eventPrefix + "__CATS_OR_DOGS"),
                new MeetmeMessageDialogOption(R.string.meetme_message_hows_your_day, eventPrefix + "__HOW_IS_YOUR_DAY"));

        for (MeetmeMessageDialogOption option : options) {
            Button button = (CustomFontButton) ViewUtils.inflate(getActivity(),
                    R.layout.meetme_match_button_message);

            ViewGroup.MarginLayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, buttonHeight);

            layoutParams.setMargins(horizontalMargin, topMargin, horizontalMargin, 0);

            button.setText(getString(option.messageResId));
            button.setOnClickListener((view) -> onPresetMessageClicked(option));

            buttonContainer.addView(button, layoutParams);
        }

        Button customButton = (CustomFontButton) ViewUtils.inflate(getActivity(),
                R.layout.meetme_match_button_message);
        customButton.setText(getString(R.string.meetme_match_custom_message));
        customButton.setOnClickListener((view) -> onCustomMessageClicked());

        FlowLayout.LayoutParams customParams = new FlowLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, buttonHeight);

        customParams.setMargins(horizontalMargin, topMargin, horizontalMargin, 0);
        // setNewLine puts the custom button on its own row below the presets.
        customParams.setNewLine(true);
        buttonContainer.addView(customButton, customParams);

        // Animate
        final Animation subHeadAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_delayed_300);

        // Title and subhead share one Animation instance, so they fade in together.
        titleTextView.startAnimation(subHeadAnimation);
        subHeadTextView.startAnimation(subHeadAnimation);
        imageView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_grow_delayed_200));

        // Staggers the buttons by 50 ms each. Example: the four presets plus the custom button get
        // start offsets of 0, 50, 100, 150 and 200 ms.
        int delay = 0;
        for (int index = 0; index < buttonContainer.getChildCount(); index++) {
            final Animation buttonAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_grow_delayed_200);
            buttonAnimation.setStartOffset(delay);
            buttonContainer.getChildAt(index).startAnimation(buttonAnimation);
            delay += 50;
        }
    }

    /**
     * Logs prefix_CUSTOM, asks the host to open messages with this user's id, then dismisses.
     * dismissAllowingStateLoss still closes the dialog after the host's state has been saved.
     */
    public void onCustomMessageClicked() {
        analyticsManager.logTagged(eventPrefix + "_CUSTOM", LogAction.CLICK);
        listener.onRouteToMessages(userId);
        dismissAllowingStateLoss();
    }

    /**
     * Logs the option's own event, sends the option's text, resolved from its resource at click
     * time, to the host for this user, then dismisses the same way.
     */
    public void onPresetMessageClicked(MeetmeMessageDialogOption messageDialogOption) {
        analyticsManager.logTagged(messageDialogOption.eventName, LogAction.CLICK);
        listener.onSendMessageForNewMatch(userId, getString(messageDialogOption.messageResId));
        dismissAllowingStateLoss();
    }

    /**
     * The host must implement this to receive the dialog's message choices.
     */
    public interface IMeetmeOneTapMatchDialogListener {
        void onSendMessageForNewMatch(String userId, String message);
        void onRouteToMessages(String userId);
    }
}
