/*
 * Loads one User through the generic loader classes, using UsersContract's item URI, the user
 * projection and UserCursorMapper. Results are delivered to the calling fragment.
 */
package com.obbevio.loaders;

import androidx.fragment.app.Fragment;

import com.obbevio.api.v1.model.User;
import com.obbevio.model.mapper.UserCursorMapper;
import com.obbevio.provider.Projection;
import com.obbevio.provider.contract.UsersContract;

public class LoaderUser {
    public interface UserCallback {
        void onUserLoaded(User user);
    }

    public static void load(UsersContract usersContract, Fragment fragment, int loaderId, String userId) {
        // The fragment must implement UserCallback; otherwise this cast throws ClassCastException
        // before any loader is created.
        UserCallback callback = (UserCallback) fragment;
        LoaderBuilder<User> builder = new LoaderBuilder();
        builder.loaderId = loaderId;
        builder.uri = usersContract.itemUri(userId);
        builder.projection = Projection.userProjection;
        builder.callback = (LoaderObject.LoaderCallback<User>) callback::onUserLoaded;
        builder.cursorMapper = UserCursorMapper.MAPPER;

        builder.from(fragment)
                .load();
    }
}
