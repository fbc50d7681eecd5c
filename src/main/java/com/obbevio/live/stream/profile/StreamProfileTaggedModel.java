/*
 * Supplies streamer profile data to both the play and the publish profile presenters by combining
 * a user lookup with that user's newest stream listing into a StreamerProfile. The publish load
 * also adds the user's mute state for the current source. Each load emission stores the latest
 * User, and for publish the mute flag, in mutable fields. isUserBlocked, userName and
 * updateFriendState read the stored user, so they need at least one load emission first; until
 * then user is null. Block and unblock calls go straight to UsersRepo. Mute, unmute and friend
 * updates return observables composed with the shared scheduler.
 */
package com.obbevio.live.stream.profile;

import android.text.TextUtils;

import com.obbevio.api.v1.model.FriendRequest;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.response.StreamListResponse;
import com.obbevio.api.v1.response.StreamResponse;
import com.obbevio.data.FriendsRepo;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.live.stream.profile.live.StreamPlayProfileMvp;
import com.obbevio.live.stream.profile.publish.StreamPublishProfileMvp;
import com.obbevio.rx.Result;
import com.obbevio.rx.RxScheduler;

import java.util.List;

import rx.Observable;
import rx.functions.Func2;
import rx.functions.Func3;

public class StreamProfileTaggedModel
  implements StreamPlayProfileMvp.Model, StreamPublishProfileMvp.Model
{
  public final FriendsRepo friendsRepo;
  public boolean muted;
  public final RxScheduler scheduler;
  public final String sourceId;
  public final StreamsRepo streamsRepo;
  public User user;
  public final UsersRepo usersRepo;
  public final String userId;
  public final String viewerId;
  
  public StreamProfileTaggedModel(String viewerId, String userId, String sourceId, FriendsRepo friendsRepo, UsersRepo usersRepo, StreamsRepo streamsRepo, RxScheduler scheduler)
  {
    this.viewerId = viewerId;
    this.userId = userId;
    this.sourceId = sourceId;
    this.friendsRepo = friendsRepo;
    this.usersRepo = usersRepo;
    this.streamsRepo = streamsRepo;
    this.scheduler = scheduler;
  }
  
  /**
   * Reads only the first stream in the response, since both loads request a page of one. Example:
   * a live first stream with 40 viewers and 12 applause and a totalCount of 7 gives that stream's
   * id, 40, 12 and 7. A null or empty item list gives a null id, 0, 0 and the total count.
   */
  public static StreamerProfile buildStreamerProfile(StreamProfileTaggedModel model, StreamListResponse response)
  {
    List<Stream> items = response.items();
    Stream stream = null;
    if (items != null)
    {
      if (!items.isEmpty()) {
        stream = items.get(0);
      }
    }
    else {
      stream = null;
    }
    long l = 0L;
    int streamViewersCount = 0;
    String streamId = null;
    if (stream != null)
    {
      // Only a live stream contributes its id
      if (stream.isLive()) {
        streamId = stream.id();
      }
      // Viewer and applause counts are taken from the first stream even when it is not live; only
      // the id depends on isLive.
      streamViewersCount = stream.viewersCount();
      l = stream.applauseCount();
    }
    // TextUtils.equals counts two nulls as equal, so a null userId and a null viewerId also mark
    // the profile as the viewer's own.
    boolean isSelf = TextUtils.equals(model.userId, model.viewerId);
    StreamerProfile result = new StreamerProfile(model.user, isSelf, streamId, streamViewersCount, l, response.totalCount());
    
    return result;
  }
  
  @Override
  public void blockUser()
  {
    usersRepo.blockUser(userId);
  }
  
  @Override
  public boolean isUserBlocked()
  {
    // Depends on a stored user, so loadPlayUser or loadPublishUser must have emitted at least
    // once.
    return user.isBlocked();
  }
  
  @Override
  public boolean isUserMuted()
  {
    return muted;
  }
  
  @Override
  public Observable<StreamerProfile> loadPlayUser()
  {
    // combineLatest waits until both sources have emitted once. After that, each new emission from
    // either source rebuilds the profile and overwrites the stored user.
    return Observable.combineLatest(usersRepo.userResult(userId), streamsRepo.streams(userId, null, 1), new Func2<Result<User>, StreamListResponse, StreamerProfile>()
    {
      @Override
      public StreamerProfile call(Result<User> result, StreamListResponse response)
      {
        user = ((User)result.data);
        
        return StreamProfileTaggedModel.buildStreamerProfile(StreamProfileTaggedModel.this, response);
      }
    }).compose(scheduler.composeSchedulers());
  }
  
  @Override
  public Observable<StreamerProfile> loadPublishUser()
  {
    return Observable.combineLatest(usersRepo.userResult(userId), streamsRepo.streams(userId, null, 1), streamsRepo.isUserMuted(userId, sourceId), new Func3<Result<User>, StreamListResponse, Result<Boolean>, StreamerProfile>()
    {
      @Override
      public StreamerProfile call(Result<User> userResult, StreamListResponse response, Result<Boolean> isMuted)
      {
        user = ((User)userResult.data);
        // A mute result without data leaves the previous flag unchanged. Before any data arrives,
        // the flag is false.
        if (isMuted.hasData()) {
          muted = ((Boolean)isMuted.data).booleanValue();
        }
        return StreamProfileTaggedModel.buildStreamerProfile(StreamProfileTaggedModel.this, response);
      }
    }).compose(scheduler.composeSchedulers());
  }
  
  @Override
  public Observable<StreamResponse> muteUser()
  {
    // Muting is scoped to the pair of userId and sourceId, the same pair the publish load uses to
    // read the mute state.
    return streamsRepo.muteUser(userId, sourceId).compose(scheduler.composeSchedulers());
  }
  
  @Override
  public void unBlockUser()
  {
    usersRepo.unBlockUser(userId);
  }
  
  @Override
  public Observable<StreamResponse> unMuteUser()
  {
    return streamsRepo.unMuteUser(userId, sourceId).compose(scheduler.composeSchedulers());
  }
  
  @Override
  public Observable<String> updateFriendState(FriendRequest.ActionType actionType)
  {
    // The connection id comes from the stored user, so a load must have emitted first.
    return friendsRepo.updateFriendState(userId, user.primaryConnectionId(), actionType).compose(scheduler.composeSchedulers());
  }
  
  @Override
  public String userName()
  {
    return user.displayName();
  }
}
