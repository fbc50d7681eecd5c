/*
 * Opens the messages screen for a user from browse: each call gets a builder from the content
 * manager, puts the user id, turns on profile view, tags the origin as browse and replaces the
 * current content.
 */
package com.obbevio.browse.grid.item;

import com.obbevio.fragment.content.ContentManager;
import com.obbevio.fragment.content.MessagesContentBuilder;

public class BrowseShowMessagingInteractor implements ShowInteractor {
    public final ContentManager contentManager;

    public BrowseShowMessagingInteractor(ContentManager contentManager) {
        this.contentManager = contentManager;
    }

    @Override
    public void show(String userId) {
        MessagesContentBuilder messageBuilder = contentManager.createMessagesBuilder();
        messageBuilder.args.putString("arg_user_id", userId);
        messageBuilder.setProfileView(true);
        messageBuilder.args.putString("arg_origin", "browse");
        messageBuilder.replace();
    }

    @Override
    public void show(String userId, int scrollPosition) {
        MessagesContentBuilder messageBuilder = contentManager.createMessagesBuilder();
        messageBuilder.args.putString("arg_user_id", userId);
        messageBuilder.setProfileView(true);
        messageBuilder.args.putString("arg_origin", "browse");
        // Only this overload adds the origin position; the plain show leaves it out of the
        // arguments.
        messageBuilder.args.putInt("arg_origin_position", scrollPosition);
        messageBuilder.replace();
    }
}
