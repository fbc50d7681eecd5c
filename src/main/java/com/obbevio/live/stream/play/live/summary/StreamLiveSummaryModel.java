/*
 * Gathers the data for a live stream's summary screen and sends friend actions for its
 * broadcaster, using the stream id, broadcaster and repositories given to the constructor.
 * loadSummary2 starts three repository queries and combines their first results into one
 * StreamLiveSummaryInfo. updateFriendState forwards an action to the friends repository. Both
 * methods pass their observables through the scheduler's composeSchedulers before returning them.
 */
package com.obbevio.live.stream.play.live.summary;

import com.obbevio.api.v1.model.FriendRequest;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.User;
import com.obbevio.data.FriendsRepo;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.rx.Result;
import com.obbevio.rx.RxScheduler;

import rx.Observable;

public class StreamLiveSummaryModel implements StreamLiveSummaryMvp.Model {
    public String streamId;
    public User broadcaster;

    public UsersRepo usersRepo;
    public FriendsRepo friendsRepo;
    public StreamsRepo streamsRepo;

    public RxScheduler scheduler;

    public StreamLiveSummaryModel(User broadcaster, String streamId,
                                  FriendsRepo friendsRepo, UsersRepo usersRepo, StreamsRepo streamsRepo, RxScheduler scheduler) {
        this.broadcaster = broadcaster;
        this.streamId = streamId;
        this.usersRepo = usersRepo;
        this.friendsRepo = friendsRepo;
        this.streamsRepo = streamsRepo;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<StreamLiveSummaryInfo> loadSummary2() {
        Observable<Result<Stream>> streamInfo = streamsRepo.info(streamId);
        Observable<Integer> streamsCount = streamsRepo.streamsCount(broadcasterId());
        Observable<User> userInfo = usersRepo.user(broadcaster.userId());

        // zip waits for one item from each of the three sources and pairs them in order. If any
        // source errors, the combined observable errors too, and if any source completes without
        // emitting, no summary is produced. The friend count comes from the fresh user lookup, not
        // from the broadcaster object passed to the constructor.
        return Observable.zip(streamInfo, streamsCount, userInfo, (streamResult, count, user) -> {
            return new StreamLiveSummaryInfo(streamResult.data, user.friendCount(), count);
        }).compose(scheduler.composeSchedulers());
    }

    @Override
    public String broadcasterId() {
        return broadcaster.userId();
    }

    @Override
    public Observable<String> updateFriendState(FriendRequest.ActionType action) {
        // The broadcaster's id and primary connection id both come from the User given at
        // construction.
        return friendsRepo.updateFriendState(broadcasterId(), broadcaster.primaryConnectionId(), action)
                .compose(scheduler.composeSchedulers());
    }
}
