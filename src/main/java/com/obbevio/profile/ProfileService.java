package com.obbevio.profile;

import android.content.ContentValues;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v1.StreamerApi;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.api.v1.model.ProfileViewer;
import com.obbevio.api.v1.response.ItemsResponse;
import com.obbevio.api.v2.UserApi;
import com.obbevio.api.v2.okhttp3.BatchCall;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.di.graph.user.UserComponent;
import com.obbevio.model.mapper.UserCursorMapper;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.internal.Table;
import com.obbevio.service.TaggedService;
import com.obbevio.service.helpers.ProfileServiceHelper;
import com.obbevio.util.BatchMode;
import com.obbevio.util.ContentBatch;
import com.obbevio.util.pagination.PaginationResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Profiles: a refresh fetches the profile from ProfileApi and stores it in the primary user's
 * tables; an update sends one field to ProfileApi under the key the profile stores it; the
 * profile's viewers go into the "profile_viewers" rows a page at a time.
 */
public class ProfileService extends TaggedService implements IProfileService {

    @Inject public ProfileApi mProfileApi;
    @Inject public UserApi mUserApi;
    @Inject public StreamerApi mStreamerApi;
    @Inject public BatchCall.Factory mBatchFactory;

    public ProfileService() {
        super("ProfileService");
    }

    @Override
    public void updateProfile(String userId, int fieldResId, String value, @Nullable Callback<Boolean> callback) {
        // fieldKey throws before the API is called when the label is unknown, so the callback is
        // then not reached.
        mProfileApi.updateProfile(fieldKey(fieldResId), value);
        if (callback != null) {
            // Reports true once the API call returns. The callback does not get the API's own
            // result.
            callback.onSuccess(true);
        }
    }

    /**
     * The key of the field that an edit screen names by its label: the profile's column for it
     * (ProfileCursorMapper).
     */
    public static String fieldKey(int fieldResId) {
        // For example, R.string.status maps to "relationship_status" and R.string.ethnicity to
        // "ethnicities". A label must be added here before an edit screen can save it.
        switch (fieldResId) {
            case R.string.about_me: return "about_me";
            case R.string.status: return "relationship_status";
            case R.string.orientation: return "orientation";
            case R.string.ethnicity: return "ethnicities";
            case R.string.religion: return "religion";
            case R.string.languages: return "languages";
            case R.string.music: return "music";
            case R.string.movies: return "movies";
            case R.string.tv: return "tv";
            case R.string.sports: return "sports";
            case R.string.books: return "books";
            default: throw new IllegalArgumentException("No profile field is labelled " + fieldResId);
        }
    }

    @Override
    public void refreshProfile(String primaryUserId, String userId, @Nullable Callback<Profile> callback) {
        Profile profile = mProfileApi.getProfile(userId, true);
        UserComponent component = userComponent(primaryUserId);
        // The validation timestamp and country code preferences of the primary user are handed
        // over, so they are updated along with the stored profile.
        ProfileServiceHelper.storeProfile(component.contractFacade(), profile,
                component.validationTimestampPref(), component.countryCodePref());
        if (callback != null) {
            // The callback gets the fetched profile itself, not a copy read back from storage.
            callback.onSuccess(profile);
        }
    }

    /** The columns of users_obfuscated that a hidden viewer's user is stored with. */
    public static final List<String> OBFUSCATED_USER_COLUMNS = Arrays.asList(
            "_id", "display_name", "full_name", "age", "gender", Table.Users.Columns.photoUrl,
            Table.Users.Columns.photoWidth, Table.Users.Columns.photoHeight, "location", "age_city");

    @Override
    public void getProfileViewers(String primaryUserId, int page, int count, Callback<PaginationResult> cb) {
        // The fetch completes before any write, so an API failure leaves the stored rows
        // untouched.
        List<ProfileViewer> viewers = ItemsResponse.itemsOf(mProfileApi.getProfileViewers(page, count));

        ContractFacade contract = contract(primaryUserId);
        ContentBatch batch = contract.newQuery();
        Uri viewersUri = batch.resolveUri(contract.profileViewers.contentUri, BatchMode.COLLAPSE);
        Uri usersUri = batch.resolveUri(contract.usersContract.contentUri, BatchMode.COLLAPSE);
        Uri obfuscatedUri = batch.resolveUri(contract.usersObfuscated.contentUri, BatchMode.COLLAPSE);
        // The first page replaces the rows kept before; the list sorts by the rows' ids, so the
        // viewers show in the server's order.
        if (page == 0) {
            // A null selection matches every row of the viewers table.
            batch.deleteWithSelection(contract.profileViewers.contentUri, null, null);
        }
        for (ProfileViewer viewer : viewers) {
            ContentValues userCv = UserCursorMapper.toUserContentValues(viewer);
            ContentValues viewerCv = new ContentValues();
            if (viewer.obfuscated()) {
                // Iterating over a copy of the key set lets columns be removed from userCv inside
                // the loop.
                for (String column : new ArrayList<>(userCv.keySet())) {
                    if (!OBFUSCATED_USER_COLUMNS.contains(column)) {
                        userCv.remove(column);
                    }
                }
                // A hidden viewer's user is kept apart from the users table, with only the listed
                // columns.
                batch.addInsertOperation(obfuscatedUri, userCv);
                viewerCv.put("user_obfuscated_id", viewer.userId());
            } else {
                batch.addInsertOperation(usersUri, userCv);
                viewerCv.put("user_id", viewer.userId());
            }
            // Queued after the user row, so the viewer row follows its user within the batch.
            batch.addInsertOperation(viewersUri, viewerCv);
        }
        // Every queued delete and insert for the page is applied here together. Until then nothing
        // is written.
        batch.applyPendingOperations();

        // With count 20, a page of 20 viewers gives lastPage false and a page of 7 gives true. If
        // the final page holds exactly 20, the next call fetches an empty page and ends the list.
        cb.onSuccess(new PaginationResult(page, viewers.size() < count));
    }
}
