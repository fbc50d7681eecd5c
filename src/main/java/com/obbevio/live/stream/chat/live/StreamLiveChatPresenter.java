/*
 * Presents the live chat with priority messages. On attach it subscribes to the user's gold
 * balance and caches the latest value. initPriorityMessageState configures the view and shows
 * onboarding once. sendMessage takes the paid path whenever the priority state is on. That path
 * checks the cached balance against the price, sends through the model, and maps server errors to
 * specific view feedback.
 */
package com.obbevio.live.stream.chat.live;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.model.error.StreamBanError;
import com.obbevio.api.v1.model.error.TaggedError;
import com.obbevio.live.stream.chat.StreamChatPresenter;
import com.obbevio.rx.StubSubscriber;
import com.obbevio.util.StringUtils;

import rx.Subscription;

public class StreamLiveChatPresenter extends StreamChatPresenter<StreamLiveChatMvp.View>
    implements StreamLiveChatMvp.Presenter<StreamLiveChatMvp.View> {

    /**
     * The same object given to the base, kept with the live-chat model type so the priority
     * methods need no cast.
     */
    public final StreamLiveChatMvp.Model model2;

    /**
     * Null until the first balance arrives after attach. While null, the local balance check lets
     * every send through.
     */
    public Integer priorityMessageBalance;

    public StreamLiveChatPresenter(StreamLiveChatMvp.Model model) {
        super(model);
        model2 = model;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Runs before the base detach, so the onboarding tooltip is dismissed while the view is
        // still reachable.
        getView().dismissOnboarding();
        super.detachView(retainInstance);
    }

    @Override
    public void attachView(@NonNull StreamLiveChatMvp.View view) {
        super.attachView(view);

        Subscription subscription = model2.balance()
            .subscribe(new StubSubscriber<Integer>() {
                @Override
                public void onNext(Integer balance) {
                    StreamLiveChatPresenter.this.priorityMessageBalance = balance;
                }
            });

        // Kept with the base's subscriptions, so it is handled together with them.
        subscriptions.add(subscription);
    }

    @Override
    public void initPriorityMessageState() {
        if (model2.isPriorityMessagesExpOn()) {
            getView().setupPriorityMessages(
                model2.isPriorityMessagesStateOn(),
                model2.getPriorityMessagePrice()
            );

            // The onboarded flag is stored before the tooltip shows, so onboarding appears at most
            // once, even if the tooltip is closed at once.
            if (model2.isPriorityOnboardingNeeded()) {
                model2.setOnboarded();
                getView().showPriorityMessageOnboarding();
            }
        }
    }

    @Override
    public boolean priorityMessageIconClicked() {
        // The model returns the state after the flip, and the view picks the hint from it.
        return model2.flipPriorityMessageState();
    }

    @Override
    public void sendMessage(String message, String messageForLocal) {
        if (model2.isPriorityMessagesStateOn()) {
            sendPriorityMessage(message, messageForLocal);
        } else {
            super.sendMessage(message, messageForLocal);
        }
    }

    @Override
    public void sendPriorityMessage(String rawMessage, String originalText) {
        // A blank or whitespace-only message is dropped with no feedback to the view.
        if (StringUtils.isEmpty(rawMessage.trim())) {
            return;
        }

        // Checks against the cached balance only, once one has arrived. The server can still
        // refuse, and that is handled in onError below.
        if (priorityMessageBalance == null
            || priorityMessageBalance >= model2.getPriorityMessagePrice()) {

            // Take a price of 100. A cached balance of 100 or more, or no balance yet, reaches
            // this point and puts the view into the sending state. A balance of 99 falls through
            // to the else branch below.
            getView().chatShowMessageSending();
            Subscription sendSubscription = model2.sendPriorityMessage(rawMessage)
                .subscribe(new StubSubscriber<Integer>() {
                    public void notifySuccess() {
                        getView().chatShowMessageSentSuccessful();
                    }

                    @Override
                    public void onNext(Integer balance) {
                        // The emitted balance is not written to priorityMessageBalance. That cache
                        // changes only through the balance() subscription.
                        notifySuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A StreamBanError counts as handled. A ban opens the ban dialog;
                        // otherwise the message is shown through the regular local path. Either
                        // way the view leaves the sending state as if the send succeeded.
                        if (e instanceof StreamBanError) {
                            if (((StreamBanError) e).isBanned()) {
                                getView().chatShowBanDialog();
                            } else {
                                model2.sendLocalMessage(originalText);
                            }

                            getView().chatShowMessageSentSuccessful();
                        } else {
                            // Every other error first restores the retry state, then picks a
                            // message by error type and code.
                            getView().chatShowMessageSendRetry();
                            if (e instanceof TaggedError) {
                                int code = ((TaggedError) e).getCode();
                                switch (code) {
                                    case 112:
                                        getView().showTransactionFail();
                                        break;
                                    case 113:
                                        getView().showGoldOnHoldError();
                                        break;
                                    case 114:
                                        // Code 114 matches the local balance check's else branch:
                                        // the same toast, then the store.
                                        getView().showNotEnoughBalance();
                                        getView().navigateToStore();
                                        break;
                                    case 140:
                                        getView().chatShowRateLimitError();
                                        break;
                                    default:
                                        getView().showGenericError();
                                        break;
                                }
                            } else {
                                getView().showGenericError();
                            }
                        }
                    }
                });

            subscriptions.add(sendSubscription);
        } else {
            // Local refusal: nothing is sent, and the view never enters the sending state.
            getView().showNotEnoughBalance();
            getView().navigateToStore();
        }
    }
}
