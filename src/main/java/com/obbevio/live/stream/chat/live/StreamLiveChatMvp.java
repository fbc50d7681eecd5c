package com.obbevio.live.stream.chat.live;

import com.obbevio.live.stream.chat.StreamChatMvp;

import rx.Observable;

/**
 * The viewer's chat of a live stream: the stream chat plus priority messages, which cost gold and
 * are switched on and off from the input.
 */
public interface StreamLiveChatMvp {

    interface View extends StreamChatMvp.View {
        void dismissOnboarding();

        void setupPriorityMessages(boolean selected, int price);

        void showPriorityMessageOnboarding();

        void showGenericError();

        void showNotEnoughBalance();

        void showGoldOnHoldError();

        void showTransactionFail();

        void navigateToStore();
    }

    interface Presenter<V extends View> extends StreamChatMvp.Presenter<V> {
        void initPriorityMessageState();

        boolean priorityMessageIconClicked();

        void sendPriorityMessage(String rawMessage, String originalText);
    }

    interface Model extends StreamChatMvp.Model {
        boolean isPriorityMessagesExpOn();

        boolean isPriorityMessagesStateOn();

        boolean flipPriorityMessageState();

        boolean isPriorityOnboardingNeeded();

        void setOnboarded();

        Observable<Integer> sendPriorityMessage(String text);

        Observable<Integer> balance();

        int getPriorityMessagePrice();
    }
}
