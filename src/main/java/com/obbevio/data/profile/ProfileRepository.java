package com.obbevio.data.profile;

import android.content.ContentValues;
import android.database.Cursor;

import com.obbevio.api.v1.AccountApi;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.api.v1.model.User;
import com.obbevio.provider.Projection;
import com.obbevio.provider.RxContracts;
import com.obbevio.rx.Result;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;

import rx.Observable;

/**
 * Profiles as the content provider holds them: each query keeps emitting as the profile row
 * changes. The primary profile is the one of the account the contracts belong to.
 */
public class ProfileRepository {

    /**
     * The economy currency whose balance is the profile's credits balance.
     */
    public static final String CREDITS_CURRENCY = "credits";

    public final RxContracts contracts;

    public final TmgEconomyApi economyApi;

    public final AccountApi accountApi;

    private io.reactivex.Observable<Profile> cachedPrimaryProfile;

    public ProfileRepository(RxContracts contracts, TmgEconomyApi economyApi, AccountApi accountApi) {
        this.contracts = contracts;
        this.economyApi = economyApi;
        this.accountApi = accountApi;
    }

    /**
     * The profile row of userId; nothing is emitted while there is none. The query watches the
     * profile table, under whose path the provider notifies its writes, so a profile stored later
     * is emitted.
     */
    public Observable<Profile> getForId(String userId) {
        return contracts.briteResolver
            .createQuery(contracts.profiles.contentUri, Projection.profileProjection, "profile._id = ?",
                new String[]{userId}, null, true)
            .mapToOne(ProfileRepository::fromCursor);
    }

    /**
     * The user of getForId as a Result; an error comes as a failed Result instead of ending the
     * stream.
     */
    public Observable<Result<User>> getById(String userId) {
        return getForId(userId)
            .map(profile -> Result.<User>ofData(profile))
            .onErrorReturn(Result::failure);
    }

    public Observable<Profile> getForPrimary() {
        return getForId(contracts.accountId);
    }

    /**
     * The primary profile, shared by its subscribers; a late subscriber gets the last one at once.
     */
    public synchronized io.reactivex.Observable<Profile> cachedPrimaryProfile() {
        if (cachedPrimaryProfile == null) {
            cachedPrimaryProfile = RxJavaInterop.toV2Observable(getForPrimary()).replay(1).refCount();
        }
        return cachedPrimaryProfile;
    }

    /**
     * Asks the economy for the credits balance and stores it on the primary user's row.
     */
    public void refreshCreditsBalance() {
        economyApi.getBalance(CREDITS_CURRENCY)
            .subscribeOn(Schedulers.io())
            .subscribe(response -> {
                ContentValues values = new ContentValues();
                values.put("credits_balance", response.getBalance());
                contracts.contentResolver.update(contracts.usersContract.itemUri(contracts.accountId), values, null, null);
            }, throwable -> {});
    }

    /**
     * The safety tips are shown once: the primary profile stops asking for them.
     */
    public void setShowedSafetyTips() {
        ContentValues values = new ContentValues();
        values.put("show_safety_tips", false);
        contracts.contentResolver.update(contracts.profiles.itemUri(contracts.accountId), values, null, null);
    }

    public static Profile fromCursor(Cursor cursor) {
        Profile profile = new Profile();
        profile.readRow(cursor);
        return profile;
    }
}
