/*
 * Builder for MessagesMainFragment aimed at one other user, given either by id or as a User, with
 * the profile view flag off unless it is changed.
 */
package com.obbevio.fragment.content;

import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.obbevio.R;
import com.obbevio.api.v1.model.User;
import com.obbevio.messaging.MessagesMainFragment;
import com.obbevio.util.Preconditions;

public class MessagesContentBuilder extends ContentBuilder {

    /**
     * Set only by setUser; setUserId leaves it alone, so the blocked check applies only to users
     * passed as User objects.
     */
    public User user;

    public MessagesContentBuilder(ContentManager manager, String primaryUserId, @StringRes int titleResId) {
        super(manager, primaryUserId, titleResId);
        args.putInt("arg_message_res_id", R.string.empty);
        setProfileView(false);
    }

    @Override
    public boolean isPrimaryUserSet() {
        // Shows the screen only for a target that is set, not blocked and not the primary user.
        // Example: primary "A" and target "A" give false, so nothing is shown. A missing target
        // reads as the empty string and goes to the Preconditions check.
        String userId = args.getString("arg_user_id", "");

        Preconditions.checkNotEmpty(userId, "User id should be specified before invoking messages fragment");
        return super.isPrimaryUserSet() && !(user != null && user.isBlocked())
            && !TextUtils.equals(primaryUserId, userId);
    }

    @Override
    public Class<?> getFragmentClass() {
        return MessagesMainFragment.class;
    }

    public MessagesContentBuilder setProfileView(boolean profileViewEnabled) {
        args.putBoolean("arg_profile_view", profileViewEnabled);
        return this;
    }

    public MessagesContentBuilder setUser(User user) {
        args.putString("arg_user_id", user.userId());
        this.user = user;
        return this;
    }

    public MessagesContentBuilder setUserId(String userId) {
        args.putString("arg_user_id", userId);
        return this;
    }
}
