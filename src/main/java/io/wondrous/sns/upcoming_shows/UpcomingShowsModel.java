/*
 * Wraps the three repositories so each call the presenter makes does its repository work on the IO
 * scheduler and delivers its result on the Android main thread. Follow and unfollow take the owner
 * id from the show's user details, so those details must be non-null.
 */
package io.wondrous.sns.upcoming_shows;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.UpcomingShowsRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.FollowResult;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.UpcomingShow;

import java.util.List;

public class UpcomingShowsModel implements UpcomingShowsMvp.Model {

    public final UpcomingShowsRepository upcomingShowsRepository;
    public final VideoRepository videoRepository;
    public final FollowRepository followRepository;


    public UpcomingShowsModel(UpcomingShowsRepository upcomingShowsRepository,
                       VideoRepository videoRepository, FollowRepository followRepository) {
        this.upcomingShowsRepository = upcomingShowsRepository;
        this.videoRepository = videoRepository;
        this.followRepository = followRepository;
    }

    @Override
    public Single<List<UpcomingShow>> loadUpcomingShows() {
        // subscribeOn moves the subscription work off the main thread, and observeOn brings
        // callbacks back to it, so observers can touch views directly.
        return upcomingShowsRepository.getUpcomingShows()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<FollowResult> followUser(UpcomingShow upcomingShow) {
        // Only the owner id is passed; the other two arguments are null.
        return followRepository.followUser(upcomingShow.getUserDetails().getUser().getObjectId(), null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<List<SnsVideo>> getActiveBroadcastsByUser(String userId) {
        return videoRepository.getActiveBroadcastByUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<Boolean> unfollowUser(UpcomingShow upcomingShow) {
        // The presenter's observer ignores the emitted Boolean and treats any success as
        // unfollowed.
        return followRepository.unfollowUser(upcomingShow.getUserDetails().getUser().getObjectId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
