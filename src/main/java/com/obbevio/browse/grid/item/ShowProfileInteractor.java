/*
 * Opens a user's profile by building profile content with the user id and replacing the current
 * content; the position overload also records the adapter position.
 */
package com.obbevio.browse.grid.item;

import com.obbevio.fragment.content.ContentManager;
import com.obbevio.fragment.content.ProfileContentBuilder;

public class ShowProfileInteractor implements ShowInteractor {
    public final ContentManager contentManager;

    public ShowProfileInteractor(ContentManager contentManager) {
        this.contentManager = contentManager;
    }

    @Override
    public void show(String userId) {
        ProfileContentBuilder profileBuilder = contentManager.createProfileBuilder();
        profileBuilder.setUserId(userId);
        profileBuilder.replace();
    }

    @Override
    public void show(String userId, int adapterPosition) {
        ProfileContentBuilder profileBuilder = contentManager.createProfileBuilder();
        profileBuilder.setUserId(userId);
        // Stored under a profile-specific key, not the origin-position key that the messaging
        // interactors use.
        profileBuilder.args.putInt("profile_origin_position", adapterPosition);
        profileBuilder.replace();
    }
}
