/*
 * Supplies a stream's gift screen with the primary user's gold balance, the list of available
 * gifts, and a way to send a gift. Each result is an observable from the repositories with the
 * scheduler composition applied, and every gift sent goes to the stream id given at construction.
 */
package com.obbevio.live.stream.gifts;

import com.obbevio.api.v1.model.StreamGift;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.room.GiftItem;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.rx.RxScheduler;

import java.util.List;

import rx.Observable;

public class StreamGiftModel implements StreamGiftMvp.Model {

  public final String streamId;
  public final StreamsRepo streamsRepo;
  public final UsersRepo usersRepo;
  public final RxScheduler scheduler;

  public StreamGiftModel(
      String streamId,
      StreamsRepo streamsRepo,
      UsersRepo usersRepo,
      RxScheduler scheduler,
      StreamExperiments streamExperiments
  ) {
    this.streamId = streamId;
    this.streamsRepo = streamsRepo;
    this.usersRepo = usersRepo;
    this.scheduler = scheduler;
  }

  @Override
  public Observable<Long> balance() {
    return usersRepo.primaryUser()
        .map(User::goldBalance)
        .compose(scheduler.composeSchedulers());
  }

  @Override
  public Observable<List<StreamGift>> gifts() {
    return streamsRepo.gifts()
        .compose(scheduler.composeSchedulers());
  }

  @Override
  public Observable<GiftItem> sendGift(StreamGift gift) {
    // After the send call emits, the primary user is read and first() keeps one GiftItem pairing
    // the gift with that user, even if the user observable emits more than once.
    return streamsRepo.sendGift(streamId, gift.skuId())
        .flatMap(notUsed -> usersRepo.primaryUser())
        .first()
        .map(user -> GiftItem.builder().gift(gift).user(user).build())
        .compose(scheduler.composeSchedulers());
  }

}
