/*
 * Live chat view with a priority-message toggle. The priority icon is disabled while a message is
 * sending and enabled again on retry or success. setupPriorityMessages shows the icon, builds a
 * priced hint and the default hint, and sets the initial selection. A click on the icon asks the
 * presenter to flip the state, then swaps the hint and the container's selected state. The view
 * also shows the onboarding tooltip anchored to the icon and error toasts. It opens the store by
 * local broadcast or by launching the store activity, depending on the inline-store experiment.
 */
package com.obbevio.live.stream.chat.live;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.live.stream.chat.StreamChatView;
import com.obbevio.live.stream.chat.StreamChatViewListener;
import com.obbevio.live.stream.common.OnStreamCloseListener;
import com.obbevio.store.StoreActivityBuilder;
import com.obbevio.util.ToastUtils;
import com.obbevio.util.ViewUtils;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

public class StreamLiveChatView extends StreamChatView implements StreamLiveChatMvp.View {
    /**
     * Holds the live-chat presenter type so priorityMessageIconClicked can be called. The base
     * holds the same presenter.
     */
    public final StreamLiveChatMvp.Presenter presenter3;
    public final StreamExperiments experiments;
    public final View priorityIcon;
    /**
     * Its selected state mirrors the priority toggle.
     */
    public final View inputContainer2;

    /**
     * Set when onboarding is shown and cleared by dismissOnboarding.
     */
    public SimpleTooltip priorityTooltip;

    public StreamLiveChatView(View view,
                              StreamLiveChatMvp.Presenter presenter,
                              OnStreamCloseListener listener,
                              StreamChatViewListener viewListener,
                              StreamExperiments experiments) {
        super(view, presenter, listener, viewListener);
        this.presenter3 = presenter;
        this.experiments = experiments;

        priorityIcon = view.findViewById(R.id.stream_chat_input_priority_icon);
        inputContainer2 = view.findViewById(R.id.stream_chat_input_container);
    }

    @Override
    public void chatShowMessageSendRetry() {
        super.chatShowMessageSendRetry();
        priorityIcon.setEnabled(true);
    }

    @Override
    public void chatShowMessageSending() {
        super.chatShowMessageSending();
        // A disabled icon takes no clicks, so the priority state cannot flip while a request is in
        // flight.
        priorityIcon.setEnabled(false);
    }

    @Override
    public void chatShowMessageSentSuccessful() {
        super.chatShowMessageSentSuccessful();
        priorityIcon.setEnabled(true);
    }

    @Override
    public void dismissOnboarding() {
        // Only a visible tooltip is dismissed and released. One already closed by a touch stays
        // referenced until the next onboarding replaces it.
        if (priorityTooltip != null && priorityTooltip.isShowing()) {
            priorityTooltip.dismiss();
            priorityTooltip = null;
        }
    }

    @Override
    public void setupPriorityMessages(boolean selected, int price) {
        // With price 250, the priority hint is this string resource with its price key set to
        // "250". Phrase throws if the resource lacks that key.
        Phrase phrase = Phrase.from(context, R.string.streamer_chat_input_priority_hint);
        phrase.put("price", String.valueOf(price));
        final CharSequence priorityHint = phrase.format();
        final CharSequence defaultHint = context.getString(R.string.streamer_chat_input_hint);

        priorityIcon.setVisibility(View.VISIBLE);
        // The listener captures both hints, so a later setup call replaces it with hints for the
        // new price.
        priorityIcon.setOnClickListener((v) -> updateHint(priorityHint, defaultHint, v));

        // The initial hint and selection follow the stored state. Later changes come only through
        // updateHint.
        CharSequence hint = selected ? priorityHint : defaultHint;

        inputContainer2.setSelected(selected);
        inputView.setHint(hint);
    }

    @Override
    public void showPriorityMessageOnboarding() {
        final int tooltipColor = ResourcesCompat.getColor(
            context.getResources(),
            R.color.plum,
            context.getTheme()
        );

        View customView = ViewUtils.inflate(context, R.layout.stream_chat_priority_onboarding);
        SimpleTooltip.Builder builder = new SimpleTooltip.Builder(context);
        builder.anchorView(priorityIcon);
        builder.gravity(Gravity.TOP);
        builder.backgroundColor(tooltipColor);
        builder.dismissOnInsideTouch(true);
        builder.dismissOnOutsideTouch(true);
        builder.contentView(customView, 0);
        // The built tooltip is kept, so dismissOnboarding can close it when the presenter
        // detaches.
        priorityTooltip = builder.build();
        priorityTooltip.show();
    }

    @Override
    public void showGenericError() {
        ToastUtils.showToastFromResource(context, R.string.error_generic);
    }

    @Override
    public void showNotEnoughBalance() {
        ToastUtils.showToastFromResource(context, R.string.gold_not_enough_gold);
    }

    @Override
    public void showGoldOnHoldError() {
        ToastUtils.showToastFromResource(context, R.string.stream_error_gold_on_hold);
    }

    @Override
    public void showTransactionFail() {
        ToastUtils.showToastFromResource(context, R.string.stream_error_transaction_fail);
    }

    public void updateHint(CharSequence priorityMessageHint, CharSequence defaultMessageHint, View priorityMessageIcon) {
        // The presenter returns the state after the flip, and that value drives both the hint and
        // the container selection, so the view keeps no toggle state of its own.
        boolean selected = presenter3.priorityMessageIconClicked();

        CharSequence hint = selected ? priorityMessageHint : defaultMessageHint;

        inputContainer2.setSelected(selected);
        inputView.setHint(hint);
    }

    @Override
    public void navigateToStore() {
        // With the inline store on, a local broadcast with this action is sent within the app.
        // Otherwise the store activity is launched with this fixed label string.
        if (experiments.isInlineStoreOn()) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("STREAM_STORE_ACTION"));
        } else {
            StoreActivityBuilder.launch(context, "android_stream_play.priority_message");
        }
    }
}
