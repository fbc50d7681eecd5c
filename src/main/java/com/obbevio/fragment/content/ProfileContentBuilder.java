/*
 * Builder for a profile screen: the target user id goes into args, and the fragment class and the
 * title depend on whether that target is the primary user.
 */
package com.obbevio.fragment.content;

import android.text.TextUtils;

import com.obbevio.R;
import com.obbevio.api.v1.model.User;
import com.obbevio.profile.main.ProfileMainFragment;
import com.obbevio.profile.profile_simple.ProfilePrimarySimpleFragment;
import com.obbevio.util.Preconditions;

public class ProfileContentBuilder extends ContentBuilder {

    public ProfileContentBuilder(ContentManager manager, String primaryUserId, int titleResId) {
        super(manager, primaryUserId, titleResId);
        args.putString("profile_route", "page_feed");
    }

    @Override
    public boolean isPrimaryUserSet() {
        // The base check runs on primaryUserId, but the result comes from requireUserId, which
        // returns only a non-empty id or throws, so this returns true or throws.
        super.isPrimaryUserSet();
        return !TextUtils.isEmpty(requireUserId());
    }

    @Override
    public Class<?> getFragmentClass() {
        // The own profile opens ProfilePrimarySimpleFragment and anyone else's opens
        // ProfileMainFragment; throws like requireUserId when no target is set.
        return TextUtils.equals(primaryUserId, requireUserId())
            ? ProfilePrimarySimpleFragment.class : ProfileMainFragment.class;
    }

    public final String requireUserId() {
        String userId = args.getString("profile_arg_user_id");
        if (TextUtils.isEmpty(userId)) {
            Preconditions.fail("User is not specified when opening profile");
            // Thrown if Preconditions.fail returns, so no caller ever gets an empty id.
            throw new RuntimeException();
        } else {
            return userId;
        }
    }

    public ProfileContentBuilder setUser(User user) {
        // A null user is ignored and leaves any earlier id in place.
        if (user != null) {
            setUserId(user.userId());
        }
        return this;
    }

    public ProfileContentBuilder setUserId(String userId) {
        args.putString("profile_arg_user_id", userId);
        // Only a match changes the title; a later call with another id keeps simple_profile_my.
        if (TextUtils.equals(userId, primaryUserId)) {
            titleResId = R.string.simple_profile_my;
        }
        return this;
    }
}
