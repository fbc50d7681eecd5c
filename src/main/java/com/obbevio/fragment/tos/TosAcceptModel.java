package com.obbevio.fragment.tos;

import com.obbevio.api.v1.AccountApi;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.data.profile.ProfileRepository;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Completable;

/**
 * Wraps the RxJava 1 account and profile calls as RxJava 2 types for the presenter.
 */
public class TosAcceptModel implements TosAcceptMvp.Model {

    public final AccountApi accountApi;
    public final ProfileRepository profileRepository;

    public TosAcceptModel(AccountApi accountApi, ProfileRepository profileRepository) {
        this.accountApi = accountApi;
        this.profileRepository = profileRepository;
    }

    @Override
    public Completable acceptTos() {
        return RxJavaInterop.toV2Completable(rx.Completable.fromObservable(accountApi.tosUpdate()));
    }

    @Override
    public Completable deleteAccount() {
        return RxJavaInterop.toV2Completable(rx.Completable.fromObservable(accountApi.tosDecline()));
    }

    @Override
    public io.reactivex.Observable<Boolean> acceptTosRequired() {
        // Only the first result is taken, so a profile stream that keeps emitting still settles
        // the question once.
        return RxJavaInterop.toV2Observable(profileRepository.getForPrimary().distinctUntilChanged()
                .flatMap(this::tosRequiredFor))
                .take(1L);
    }

    /**
     * The server is asked only for EU users who have not accepted yet. Everyone else gets an empty
     * stream, which completes with no value.
     */
    public rx.Observable<Boolean> tosRequiredFor(Profile profile) {
        boolean eu = profile.isEuUser();
        // A null acceptance flag counts as not accepted.
        boolean alreadyAccepted = Boolean.TRUE.equals(profile.tosAcceptedObj());
        if (eu && !alreadyAccepted) {
            return accountApi
                    .tosStatus()
                    .map(response -> !response.accepted);
        } else {
            return rx.Observable.empty();
        }
    }
}
