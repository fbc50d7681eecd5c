package com.obbevio.live.stream.viewers;

import com.obbevio.data.FriendsRepo;
import com.obbevio.data.StreamsRepo;
import com.obbevio.rx.RxScheduler;

/**
 * The viewer list's stream and session, the signed-in user and the repos the presenter loads
 * viewers and sends friend requests through.
 */
public class StreamViewersTaggedModel extends StreamViewersMvp.Model {
  public final String currentUserId;
  public final String streamId;
  public final String sessionId;
  public final FriendsRepo friendsRepo;
  public final StreamsRepo viewersRepo;
  public final RxScheduler scheduler;

  /**
   * The stream's owner. Nothing that makes this model names it, so it stays null until set.
   */
  public String ownerId;

  public StreamViewersTaggedModel(String currentUserId, String streamId, String sessionId, FriendsRepo friendsRepo, StreamsRepo viewersRepo, RxScheduler scheduler) {
    this.currentUserId = currentUserId;
    this.streamId = streamId;
    this.sessionId = sessionId;
    this.friendsRepo = friendsRepo;
    this.viewersRepo = viewersRepo;
    this.scheduler = scheduler;
  }
}
