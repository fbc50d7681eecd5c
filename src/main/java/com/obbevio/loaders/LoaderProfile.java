/*
 * Builds Profile loaders over ProfileContract's item URI with the profile projection and
 * ProfileCursorMapper. It adapts a ProfileCallback to the generic LoaderCallback so that loaded
 * profiles arrive at onProfileLoaded.
 */
package com.obbevio.loaders;

import com.obbevio.api.v1.model.Profile;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.model.mapper.ProfileCursorMapper;
import com.obbevio.provider.Projection;
import com.obbevio.provider.contract.ProfileContract;

public class LoaderProfile {
    public interface ProfileCallback {
        void onProfileLoaded(Profile profile);
    }

    public static LoaderBuilder<Profile> newBuilder(ProfileContract profileContract, int loaderId, String profileId, ProfileCallback callback) {
        LoaderBuilder<Profile> builder = new LoaderBuilder();
        builder.loaderId = loaderId;
        builder.uri = profileContract.itemUri(profileId);
        builder.projection = Projection.profileProjection;
        // The method reference makes each LoaderCallback.onLoaded call forward to
        // ProfileCallback.onProfileLoaded.
        builder.callback = (LoaderObject.LoaderCallback<Profile>) callback::onProfileLoaded;
        builder.cursorMapper = ProfileCursorMapper.MAPPER;

        return builder;
    }

    /**
     * The fragment is cast to ProfileCallback, so it must implement that interface or a
     * ClassCastException is thrown. It also supplies the activity and LoaderManager.
     */
    public static void load(ProfileContract profileContract, TaggedAuthFragment fragment, int loaderId, String profileId) {
        LoaderBuilder<Profile> builder = newBuilder(
                profileContract,
                loaderId,
                profileId,
                (ProfileCallback) fragment);

        builder.from(fragment)
                .load();
    }
}
