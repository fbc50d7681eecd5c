package com.obbevio.live.stream.chat;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.model.room.GiftItem;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;

import java.util.List;

import rx.Observable;

/**
 * A stream's chat: the view lists the messages and the send state, the presenter sends what is
 * typed and the model joins the history, the live events and the local echoes.
 */
public interface StreamChatMvp {

    interface View extends MvpView {
        void showEvent(StreamChatItem streamChatItem);

        void showMessageHistory(List<StreamChatItem> messageHistory);

        void chatShowMessageSending();

        void chatShowMessageSentSuccessful();

        void chatShowMessageSendRetry();

        void chatShowBanDialog();

        void chatShowSendButton();

        void chatHideSendButton();

        void chatErrorMessage();

        void chatShowRateLimitError();
    }

    interface Presenter<V extends View> extends MvpPresenter<V> {
        void keyboardClosed();

        void keyboardOpened();

        void chatItemSelected(StreamChatItem item);

        void sendMessage(String message, String localSanitizedMessage);
    }

    interface Model {
        Observable<List<StreamChatItem>> messageHistory();

        Observable<StreamChatItem> events();

        Observable<Void> sendMessage(String text);

        void sendLocalGift(GiftItem giftItem);

        void sendLocalMessage(String text);

        int getUserSentGiftsCount(String userId);

        long getUserSentStarsCount(String userId);
    }
}
