/*
 * Turns repository calls into Observables for the create-stream screen and applies RxScheduler's
 * schedulers to each one. createStream reads the primary user once and fails if there is no data.
 * It then starts the stream with the title and photo path and pairs the response with that user.
 * streamPhotoUri emits the user's photo template URL for every primary-user result that has data.
 */
package com.obbevio.live.stream.publish.create;

import com.obbevio.api.v1.model.User;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.live.stream.common.StreamPublishModel;
import com.obbevio.rx.Result;
import com.obbevio.rx.RxScheduler;

import rx.Observable;

/**
 * Model for publishing a stream.
 */
public class StreamPublishCreateModel implements StreamPublishCreateMvp.Model {

    public final UsersRepo usersRepo;
    public final StreamsRepo streamsRepo;
    public final RxScheduler scheduler;

    public StreamPublishCreateModel(
        UsersRepo usersRepo,
        StreamsRepo streamsRepo,
        RxScheduler scheduler) {
        this.usersRepo = usersRepo;
        this.streamsRepo = streamsRepo;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<StreamPublishModel> createStream(String title, String photoPath) {
        // take(1) comes after the map, so only the first user result counts: a later user update
        // cannot start a second stream, and a first result without data still errors.
        return usersRepo.primaryUserResult()
            .map(StreamPublishCreateModel::unwrapPrimaryUser)
            .take(1)
            .flatMap(user ->
                streamsRepo.start(title, photoPath)
                    .map(streamStartResponse ->
                        new StreamPublishModel(
                            streamStartResponse.stream,
                            user,
                            streamStartResponse.config,
                            streamStartResponse.xmpp,
                            streamStartResponse.welcomeEvent)))
            .compose(scheduler.composeSchedulers());
    }

    @Override
    public Observable<String> streamPhotoUri() {
        return usersRepo.primaryUserResult()
            .filter(Result::hasData)
            .map(StreamPublishCreateModel::extractPhotoUrl)
            .compose(scheduler.composeSchedulers());
    }

    public static User unwrapPrimaryUser(Result<User> result) {
        if (!result.hasData()) {
            throw new RuntimeException("Can't load primary user");
        }
        return result.data;
    }

    /**
     * Expects data to be present; streamPhotoUri filters on hasData before calling this.
     */
    public static String extractPhotoUrl(Result<User> result) {
        return result.data.photoTemplateUrl();
    }
}
