/*
 * Opens the messages screen for a user in profile view; unlike the browse variant it sets no
 * origin tag, and only the position overload adds an origin position.
 */
package com.obbevio.browse.grid.item;

import com.obbevio.fragment.content.ContentManager;
import com.obbevio.fragment.content.MessagesContentBuilder;

public class ShowMessagingInteractor implements ShowInteractor {
    public final ContentManager contentManager;

    public ShowMessagingInteractor(ContentManager contentManager) {
        this.contentManager = contentManager;
    }

    @Override
    public void show(String userId) {
        MessagesContentBuilder messageBuilder = contentManager.createMessagesBuilder();
        messageBuilder.args.putString("arg_user_id", userId);
        messageBuilder.setProfileView(true);
        messageBuilder.replace();
    }

    @Override
    public void show(String userId, int adapterPosition) {
        MessagesContentBuilder messageBuilder = contentManager.createMessagesBuilder();
        messageBuilder.args.putString("arg_user_id", userId);
        messageBuilder.setProfileView(true);
        // The adapter position goes under the same origin-position key that the browse variant
        // uses.
        messageBuilder.args.putInt("arg_origin_position", adapterPosition);
        messageBuilder.replace();
    }
}
