/*
 * Wraps the profile repository and the photo upload service as RxJava 1 Observables for the
 * profile-photo screen. primaryProfile streams the primary user's profile, while uploadPhoto turns
 * the service's callback into a stream with one value. Both streams get the same RxScheduler
 * composition. The photo is uploaded for the userId given at construction.
 */
package com.obbevio.sns.photoUpload;

import android.net.Uri;

import com.obbevio.api.v1.model.Photo;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.api.v1.model.error.TaggedError;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.rx.RxScheduler;
import com.obbevio.service.interfaces.IPhotoUploadService;

import rx.Observable;

/**
 * The primary user's profile, and the upload of their profile photo.
 */
public class SnsPhotoUploadModel {
    public final ProfileRepository profileRepository;
    public final IPhotoUploadService photoUploadService;
    public final RxScheduler scheduler;
    /**
     * Only uploadPhoto reads this; primaryProfile asks the repository for the primary user without
     * it.
     */
    public final String userId;

    public SnsPhotoUploadModel(ProfileRepository profileRepository,
            IPhotoUploadService photoUploadService, RxScheduler scheduler, String userId) {
        this.profileRepository = profileRepository;
        this.photoUploadService = photoUploadService;
        this.scheduler = scheduler;
        this.userId = userId;
    }

    public Observable<Profile> primaryProfile() {
        return profileRepository.getForPrimary().compose(scheduler.composeSchedulers());
    }

    /**
     * Uploads the photo as the profile photo: emits the new photo's id and completes, or fails
     * with a TaggedError carrying the service's status code.
     */
    public Observable<String> uploadPhoto(Uri uri) {
        // Observable.create runs this lambda on every subscription, so each subscriber starts its
        // own upload; no cancellation is registered, so unsubscribing leaves the service call
        // running.
        Observable<String> upload = Observable.create(subscriber ->
            photoUploadService.uploadProfilePhoto(userId, uri, new Callback<Photo>() {
                @Override
                public void onSuccess(Photo result) {
                    // Results that arrive after unsubscription are dropped rather than delivered
                    // to a subscriber that has gone.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(result.photoId());
                        subscriber.onCompleted();
                    }
                }

                @Override
                public void onError(int code) {
                    if (!subscriber.isUnsubscribed()) {
                        // The service's int code becomes the TaggedError's code, so subscribers
                        // can tell failures apart by it.
                        subscriber.onError(new TaggedError(code, "Error uploading photo", null));
                    }
                }
            }));
        // Applied after create, so the same scheduler composition as primaryProfile wraps the
        // upload stream.
        return upload.compose(scheduler.composeSchedulers());
    }
}
