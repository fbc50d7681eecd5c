/*
 * Builder for FriendsAllMessagesFragment that stores the primary user id under "user_id" and
 * relies on the base isPrimaryUserSet check.
 */
package com.obbevio.fragment.content;

import com.obbevio.friends.fragments.FriendsAllMessagesFragment;

public class MessageComposeContentBuilder extends ContentBuilder {

    public MessageComposeContentBuilder(ContentManager manager, String primaryUserId, int titleResId) {
        super(manager, primaryUserId, titleResId);
        args.putString("user_id", primaryUserId);
    }

    @Override
    public Class<?> getFragmentClass() {
        return FriendsAllMessagesFragment.class;
    }
}
