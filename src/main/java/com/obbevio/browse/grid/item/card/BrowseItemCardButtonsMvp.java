/*
 * Contract for a browse card with friend-request controls: the view switches among three friend
 * states, and the interactor takes add-friend, messaging and image clicks, each keyed by user id.
 */
package com.obbevio.browse.grid.item.card;

public interface BrowseItemCardButtonsMvp {

    interface View extends BrowseItemCardMvp.View {
        void showAlreadyFriends();

        void showSendFriendRequest();

        void showFriendRequestSent();
    }

    interface Interactor {
        void onAddFriendClick(String userId);

        void onMessagingClick(String userId);

        void onImageClick(String userId);
    }

}
