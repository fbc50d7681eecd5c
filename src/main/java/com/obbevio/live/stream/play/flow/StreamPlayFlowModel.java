/*
 * Runs a queue of stream play requests for the flow presenter. nextStream pops the head of the
 * queue into a BehaviorSubject, and joinStream turns each emitted request, one at a time, into a
 * join call paired with the signed-in user, wrapping both success and failure in a Result. When
 * the queue is empty, nextStream completes the subject, which ends the joinStream sequence.
 * streamId is set by StreamPlayModelFactory on each successful join, and leave uses it.
 */
package com.obbevio.live.stream.play.flow;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.StreamSource;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.error.ApiStreamError;
import com.obbevio.api.v1.response.StreamListResponse;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.live.stream.common.StreamPlayModel;
import com.obbevio.live.stream.play.model.$AutoValue_StreamPlayRequest;
import com.obbevio.live.stream.play.model.StreamPlayRequest;
import com.obbevio.rx.Result;
import com.obbevio.rx.RxScheduler;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousObservable;
import rx.subjects.BehaviorSubject;

public class StreamPlayFlowModel implements StreamPlayFlowMvp.Model {
  /**
   * Copied into a LinkedList so pop consumes requests without changing the caller's list.
   */
  public final LinkedList<StreamPlayRequest> pendingRequests;
  public final StreamsRepo streamsRepo;
  public final UsersRepo usersRepo;
  public final RxScheduler scheduler;

  public StreamSource source;
  /**
   * Cached so that each zip in joinStream reuses the first user result instead of subscribing to
   * the repository again.
   */
  public Observable<User> primaryUser;
  /**
   * A BehaviorSubject keeps the latest request, so a request emitted just before joinStream is
   * subscribed is still delivered.
   */
  public BehaviorSubject<StreamPlayRequest> requestSubject;

  public final boolean replayEnabled;

  @Nullable public String streamId;

  public StreamPlayFlowModel(
      List<StreamPlayRequest> pendingRequests,
      boolean replayEnabled,
      StreamsRepo streamsRepo,
      UsersRepo usersRepo,
      RxScheduler scheduler,
      StreamSource source) {
    this.pendingRequests = new LinkedList<>(pendingRequests);
    this.replayEnabled = replayEnabled;

    this.streamsRepo = streamsRepo;
    this.usersRepo = usersRepo;
    this.scheduler = scheduler;
    this.primaryUser = usersRepo.primaryUser().cache();
    this.requestSubject = BehaviorSubject.create();
    this.source = source;
  }

  @Override
  public Observable<User> broadcaster(String userId) {
    return usersRepo.user(userId);
  }

  @Override
  public Observable<Result<StreamPlayModel>> joinStream() {
    // concatMap joins requests strictly in order and starts the next join only after the previous
    // inner sequence has finished.
    return requestSubject.asObservable().concatMap(new Func1<StreamPlayRequest, Observable<Result<StreamPlayModel>>>() {
      @Override
      public Observable<Result<StreamPlayModel>> call(StreamPlayRequest next) {
        String streamId = (($AutoValue_StreamPlayRequest) next).streamId;
        return Observable.zip(primaryUser, streamsRepo.join(streamId, source), new StreamPlayModelFactory(StreamPlayFlowModel.this))
            .<Result<StreamPlayModel>>map(Result::wrapData)
            .onErrorResumeNext(new Func1<Throwable, Observable<Result<StreamPlayModel>>>() {
      @Override
      public Observable<Result<StreamPlayModel>> call(final Throwable error) {
          // For push-sourced plays, an ApiStreamError names a stream whose broadcaster is then
          // looked up, and the first of that broadcaster's live streams is joined instead.
          if (source == StreamSource.PUSH && error instanceof ApiStreamError) {
          return streamsRepo.streams(((ApiStreamError) error).stream().broadcaster().userId(), null, 1)
              .flatMap(new Func1<StreamListResponse, Observable<Result<StreamPlayModel>>>() {
            @Override
            public Observable<Result<StreamPlayModel>> call(StreamListResponse streamListResponse) {
              // When the broadcaster has no live stream, the original join error is reported.
              if (streamListResponse.liveStreams().isEmpty()) {
                Result result = Result.failure(error);
                return ScalarSynchronousObservable.<Result<StreamPlayModel>>create(result);
              }
              String id = streamListResponse.liveStreams().get(0).id();
              return Observable.zip(primaryUser, streamsRepo.join(id, source), new StreamPlayModelFactory(StreamPlayFlowModel.this))
                  .<Result<StreamPlayModel>>map(Result::wrapData)
                  .onErrorResumeNext(e -> Result.errorObservable((Throwable) e));
            }
          });
        } else {
            Result result = Result.failure(error);

            return ScalarSynchronousObservable.<Result<StreamPlayModel>>create(result);
          }
        }
      });
      }
    })
    .compose(scheduler.composeSchedulers());
  }

  @Override
  public void leave() {
    // There is nothing to leave if no join has succeeded yet.
    if (streamId != null) {
      streamsRepo.leave(streamId);
    }
  }

  @Override
  public @Nullable StreamPlayRequest nextStream() {
    // The queue only shrinks, so once it is empty every later call also returns null.
    if (pendingRequests.isEmpty()) {
      requestSubject.onCompleted();
      return null;
    }
    StreamPlayRequest nextRequest = pendingRequests.pop();
    requestSubject.onNext(nextRequest);
    return nextRequest;
  }
}
