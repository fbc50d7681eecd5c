/*
 * Connects the chat view to its model: on attach it subscribes to live events and to message
 * history and forwards each to the view. Sending drives the input through a sending state, then
 * either a success state or a retry state. Every subscription is added to the inherited
 * subscriptions set.
 */
package com.obbevio.live.stream.chat;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.model.error.StreamBanError;
import com.obbevio.api.v1.model.error.TaggedError;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;
import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.StubSubscriber;
import com.obbevio.util.StringUtils;

import java.util.List;

import rx.Subscription;

public class StreamChatPresenter<T extends StreamChatMvp.View>
    extends MvpRxJavaPresenter<T> implements StreamChatMvp.Presenter<T> {

    public final StreamChatMvp.Model model;

    public StreamChatPresenter(StreamChatMvp.Model model) {
        this.model = model;
    }

    @Override public void attachView(@NonNull T view) {
        super.attachView(view);

        // Live events are subscribed before history, so events can reach the view first;
        // showMessageHistory inserts history at the top, above them.
        Subscription eventsSubscription = model.events()
            .subscribe(new StubSubscriber<StreamChatItem>() {
                @Override public void onNext(StreamChatItem streamChatItem) {
                    getView().showEvent(streamChatItem);
                }
            });

        subscriptions.add(eventsSubscription);

        Subscription messageHistorySubscription = model.messageHistory()
            .subscribe(new StubSubscriber<List<StreamChatItem>>() {
                @Override public void onNext(List<StreamChatItem> messageHistory) {
                    getView().showMessageHistory(messageHistory);
                }
            });

        subscriptions.add(messageHistorySubscription);
    }

    @Override public void keyboardClosed() {
        getView().chatHideSendButton();
    }

    @Override public void keyboardOpened() {
        getView().chatShowSendButton();
    }

    @Override public void chatItemSelected(StreamChatItem item) {}

    @Override public void sendMessage(String message, String localSanitizedMessage) {
        // Whitespace-only text is ignored without changing the view; any other text is sent
        // exactly as passed in, with no trimming here.
        if (StringUtils.isEmpty(message.trim())) {
            return;
        }

        getView().chatShowMessageSending();

        Subscription subscription = model.sendMessage(message)
            .subscribe(new StubSubscriber<Void>() {

                // Echoing the text through the model's local events shows the user's own comment
                // in the chat.
                public void onSendSuccess() {
                    model.sendLocalMessage(message);
                    getView().chatShowMessageSentSuccessful();
                }

                @Override public void onError(Throwable error) {
                    if (error instanceof StreamBanError) {
                        if (((StreamBanError) error).isBanned()) {
                            getView().chatShowBanDialog();
                        } else {
                            // A StreamBanError that is not a ban shows the sanitized placeholder
                            // locally instead of the original text.
                            model.sendLocalMessage(localSanitizedMessage);
                        }
                    } else if (error instanceof TaggedError) {
                        // Code 140 goes to the rate-limit message; any other tagged code gets the
                        // generic error.
                        if (((TaggedError) error).getCode() == 140) {
                            getView().chatShowRateLimitError();
                        } else {
                            getView().chatErrorMessage();
                        }
                    } else {
                        getView().chatErrorMessage();
                    }

                    // Every error path ends here, re-enabling the input so the user can resend the
                    // text still in it.
                    getView().chatShowMessageSendRetry();
                }

                @Override public void onNext(Void result) {
                    onSendSuccess();
                }
            });

        subscriptions.add(subscription);
    }
}
