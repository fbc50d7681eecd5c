/*
 * Repository for live stream data. It calls StreamerApi for network work, writes streams, users
 * and balances into a content provider through ContractFacade, and reads rows back as live queries
 * through a SqlBrite BriteContentResolver. Many network observables are tapped with doOnNext, so a
 * write happens before the caller sees each value. Several are wrapped in Result so that errors
 * are swapped for another observable. Room events from RxXmpp are cached per stream id as one
 * shared observable, and join, applause, update and gift events are written into the stream row or
 * the primary user row.
 */
package com.obbevio.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.sqlbrite.BriteContentResolver;
import com.squareup.sqlbrite.SqlBrite;
import com.obbevio.api.v1.StreamerApi;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.StreamGift;
import com.obbevio.api.v1.model.StreamSource;
import com.obbevio.api.v1.model.StreamStatus;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.room.ApplauseItem;
import com.obbevio.api.v1.model.room.GiftItem;
import com.obbevio.api.v1.model.room.JoinItem;
import com.obbevio.api.v1.model.room.MessageItem;
import com.obbevio.api.v1.model.room.StreamUpdateItem;
import com.obbevio.api.v1.model.xmpp.Xmpp;
import com.obbevio.api.v1.model.xmpp.XmppEvent;
import com.obbevio.api.v1.model.xmpp.XmppEventItem;
import com.obbevio.api.v1.query.StreamSearch;
import com.obbevio.api.v1.response.CursorResponse;
import com.obbevio.api.v1.response.ItemsResponse;
import com.obbevio.api.v1.response.StreamGiftSendResponse;
import com.obbevio.api.v1.response.StreamJoinResponse;
import com.obbevio.api.v1.response.StreamListResponse;
import com.obbevio.api.v1.response.StreamResponse;
import com.obbevio.api.v1.response.StreamStartResponse;
import com.obbevio.api.v1.response.StreamStopResponse;
import com.obbevio.data.cache.StreamGiftCache;
import com.obbevio.datasource.DataSourceUtils;
import com.obbevio.datasource.RxDataSource;
import com.obbevio.live.xmpp.RxXmpp;
import com.obbevio.live.xmpp.RxXmpp.EventsFactory;
import com.obbevio.live.xmpp.RxXmpp.ManagerFactory;
import com.obbevio.live.xmpp.RxXmpp.StartManagerAction;
import com.obbevio.model.mapper.UserCursorMapper;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.Projection;
import com.obbevio.rx.Result;
import com.obbevio.rx.RxScheduler;
import com.obbevio.rx.StubSubscriber;
import com.obbevio.util.ContentOperationsBuilder;
import com.obbevio.util.CursorUtils;

import java.io.File;
import java.util.List;

import retrofit.mime.TypedFile;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.internal.operators.OnSubscribeUsing;
import rx.internal.operators.OperatorDoOnUnsubscribe;
import rx.schedulers.Schedulers;

public class StreamsRepo {
  public static final String TAG = "StreamsRepo";

  /**
   * Id of the user whose row receives gold_balance and star_balance writes; also compared with a
   * stored stream's user_id in isPrimaryUserStream.
   */
  public final String mPrimaryUserId;
  public final ContractFacade mContract;
  public final BriteContentResolver mResolver;
  public final StreamerApi mStreamerApi;
  public final UsersRepo mUsersRepo;
  /**
   * Sent with every start request built by createStartStream.
   */
  public final String mDeviceId;
  public final RxXmpp mRxXmpp;
  /**
   * First source read by gifts(); networkGifts fills it after each network fetch.
   */
  public final StreamGiftCache mGiftCache;

  public StreamsRepo(
      String primaryUserId,
      ContractFacade contract,
      UsersRepo usersRepo,
      StreamerApi streamerApi,
      String deviceId,
      RxXmpp xmpp,
      StreamGiftCache giftCache) {
    mPrimaryUserId = primaryUserId;
    mContract = contract;
    mUsersRepo = usersRepo;
    mStreamerApi = streamerApi;
    // Queries from this resolver run on the io scheduler and emit again when their URI is
    // notified, so streamBuilder and userIdForStream stay live.
    mResolver = SqlBrite.create().wrapContentProvider(contract.contentResolver, Schedulers.io());
    mDeviceId = deviceId;
    mRxXmpp = xmpp;
    mGiftCache = giftCache;
  }

  @Nullable
  public String getCachedLiveStreamIdForUser(String userId) {
    return null;
  }

  /**
   * The response's stream field becomes the Result data, and an error is replaced by the
   * observable that Result.errorObservable builds for it.
   */
  public Observable<Result<Stream>> applaud(String streamId, int count) {
    return mStreamerApi.applaud(streamId, count)
        .doOnNext(this::saveStreamToDatabase)
        .map(data -> Result.ofData(data.stream))
        .onErrorResumeNext(Result::errorObservable);
  }

  /**
   * Takes the first trending page, with a null cursor; trendingStreams still inserts that page
   * into the database.
   */
  public Observable<List<Stream>> carouselStreams() {
    return trendingStreams(null).map(ItemsResponse::items);
  }

  public Observable<StreamStartResponse> createStartStream(String stationId, String photoUri) {
    // With a photo path, the file is sent as a multipart upload; with null, the request has no
    // photo.
    if (photoUri != null) {
      TypedFile file = new TypedFile("multipart/form-data", new File(photoUri));
      return mStreamerApi.start(stationId, mDeviceId, file);
    } else {
      return mStreamerApi.start(stationId, mDeviceId);
    }
  }

  public Observable<Result<Boolean>> delete(String streamId) {
    return mStreamerApi.delete(streamId).map(Result::ofData).onErrorResumeNext(Result::errorObservable);
  }

  public Observable<StreamListResponse> followingStreams(String cursor) {
    // Page size 20, live streams of followed users, newest first; each page's items are inserted
    // in one batch.
    return mStreamerApi.search(
        cursor,
        20,
        StreamSearch.Sort.NEW,
        StreamSearch.Status.LIVE,
        StreamSearch.Users.FOLLOWING,
        StreamSearch.Country.ALL,
        null, null)
        .doOnNext(saveStreamListResponse());
  }

  public Observable<List<StreamGift>> gifts() {
    // concat with first() subscribes to the cache first and reaches the network only if the cache
    // completes without emitting; if the cache emits an empty list, that empty list is the result
    // and no request is made.
    return Observable.concat(
        mGiftCache.gifts(),
        networkGifts()
    ).first();
  }

  /**
   * Same shape as applaud: the stream field becomes the Result data, and errors are swapped via
   * Result.errorObservable.
   */
  public Observable<Result<Stream>> heartbeat(String streamId) {
    return mStreamerApi.heartbeat(streamId)
        .doOnNext(this::saveStreamToDatabase)
        .map(data -> Result.ofData(data.stream))
        .onErrorResumeNext(Result::errorObservable);
  }

  public Observable<Result<Stream>> info(String streamId) {
    return infoApi(streamId).map(data -> Result.ofData(data.stream))
        .onErrorResumeNext(Result::errorObservable);
  }

  public Observable<StreamResponse> infoApi(String streamId) {
    // doOnError only observes, so after handleOnError runs the error still reaches the subscriber,
    // and info() then swaps it for a Result.
    return mStreamerApi.info(streamId)
        .doOnNext(this::saveStreamToDatabase)
        .doOnError(e -> {
          handleOnError(e);
        });
  }

  public Observable<Result<Boolean>> isUserMuted(String streamId, String userId) {
    return mStreamerApi.isUserMuted(streamId, userId)
        .map(response -> Result.ofData(response.mIsMuted)).onErrorResumeNext(Result::errorObservable);
  }

  public Observable<StreamJoinResponse> join(String streamId, StreamSource streamSource) {
    // Errors go to handleOnError and still propagate to the subscriber.
    return mStreamerApi.join(streamId, streamSource)
        .doOnNext(this::saveStreamToDatabase)
        .doOnError(e -> {
          handleOnError(e);
        });
  }

  public void leave(String streamId) {
    // Fire-and-forget on the io scheduler; StubSubscriber takes the result, so the caller gets no
    // outcome or error.
    mStreamerApi.leave(streamId).subscribeOn(Schedulers.io())
        .subscribe(new StubSubscriber<>());
  }

  public Observable<List<MessageItem>> messages(String streamId, int count) {
    // A null cursor requests from the start; count bounds how many messages come back.
    return mStreamerApi.messages(streamId, null, count)
        .map(ItemsResponse::items);
  }

  public Observable<StreamResponse> muteUser(String streamId, String userId) {
    return mStreamerApi.muteUser(streamId, userId);
  }

  public Observable<StreamListResponse> nearbyStreams(String cursor, String lat, String lng) {
    // lat and lng pass through as strings; results are sorted NEARBY across all users and
    // countries.
    return mStreamerApi.search(
        cursor,
        20,
        StreamSearch.Sort.NEARBY,
        StreamSearch.Status.LIVE,
        StreamSearch.Users.ALL,
        StreamSearch.Country.ALL,
        lat,
        lng)
        .doOnNext(saveStreamListResponse());
  }

  public Observable<StreamListResponse> newStreams(String cursor) {
    // Defaults the page size to 20.
    return newStreams(cursor, 20);
  }

  public Observable<StreamListResponse> newStreams(String cursor, int count) {
    return mStreamerApi.search(
        cursor,
        count,
        StreamSearch.Sort.NEW,
        StreamSearch.Status.LIVE,
        StreamSearch.Users.ALL,
        StreamSearch.Country.ALL,
        null, null)
        .doOnNext(saveStreamListResponse());
  }

  public void pause(String streamId) {
    // Fire-and-forget like leave; resume below works the same way.
    mStreamerApi.pause(streamId).subscribeOn(Schedulers.io()).subscribe(new StubSubscriber<>());
  }

  public void resume(String streamId) {
    mStreamerApi.resume(streamId).subscribeOn(Schedulers.io()).subscribe(new StubSubscriber<>());
  }

  /**
   * The room observable is built once per stream id and kept in rxXmpp.observables, so later calls
   * for the same id reuse it instead of opening the room again.
   */
  public Observable<XmppEvent> room(Xmpp xmpp, String streamId) {
    RxXmpp rxXmpp = mRxXmpp;
    // One cached room observable per stream id.
    Observable observable = rxXmpp.observables.get(streamId);
    if (observable == null) {
      // OnSubscribeUsing builds a manager through ManagerFactory on subscription, gets events from
      // EventsFactory, and hands the manager to StartManagerAction on disposal; false delays
      // disposal until termination instead of disposing eagerly.
      ManagerFactory resourceFactory = new ManagerFactory(rxXmpp, xmpp, streamId);
      EventsFactory observableFactory = new EventsFactory(rxXmpp);
      StartManagerAction disposeAction = new StartManagerAction(rxXmpp);
      Observable roomEvents = Observable.create(
          new OnSubscribeUsing<>(resourceFactory, observableFactory, disposeAction, false));
      // Unsubscribing drops the cached room observable for this stream.
      Action0 onUnsubscribe = () -> rxXmpp.removeObservable(streamId);
      // share() makes all subscribers use one upstream subscription; only when the last one leaves
      // does the unsubscribe action run, so the next call builds a new room.
      observable = roomEvents.lift(new OperatorDoOnUnsubscribe<>(onUnsubscribe)).share();
      rxXmpp.observables.put(streamId, observable);
    }
    // This doOnNext is added after the cache lookup, per returned observable, so with two active
    // subscribers each event is saved twice.
    return observable
        .doOnNext((Action1<XmppEvent>) event -> saveXmppEvent(streamId, event));
  }

  public Observable<StreamGiftSendResponse> sendGift(String streamId, String giftId) {
    // The gold balance from the response is written to the primary user row before the response is
    // emitted.
    return mStreamerApi.sendGift(streamId, giftId)
        .doOnNext(response -> updatePrimaryUserGoldBalance(response.getGoldBalance()));
  }

  public Observable<Void> sendMessage(String streamId, String message) {
    return mStreamerApi.sendMessage(streamId, message);
  }

  public Observable<StreamGiftSendResponse> sendPriorityMessage(String streamId, String message) {
    // Priority messages cost gold, so the returned balance is stored like in sendGift.
    return mStreamerApi.sendPriorityMessage(streamId, message)
        .doOnNext(response -> updatePrimaryUserGoldBalance(response.getGoldBalance()));
  }

  public Observable<StreamStartResponse> start(String streamId, String photoUri) {
    return createStartStream(streamId, photoUri)
        .doOnNext(this::saveStreamToDatabase);
  }

  public Observable<StreamStopResponse> stop(String streamId) {
    return mStreamerApi.stop(streamId).doOnNext(this::saveStreamToDatabase);
  }

  public Observable<Result<Stream>> stream(final String streamId) {
    // take(1) fixes the broadcaster id once; combineLatest then emits whenever the stream row or
    // that user changes, once both have emitted.
    return userIdForStream(streamId).take(1)
        .flatMap(new Func1<String, Observable<Stream>>() {
          @Override
          public Observable<Stream> call(String userId) {
            return Observable.combineLatest(
                streamBuilder(streamId),
                user(userId),
                (builder, user) -> builder.broadcaster(user).build()
            );
          }
        }).map(Result::ofData);
  }

  public Observable<StreamListResponse> streams(String cursor, String type, int length) {
    // The doOnNext action does nothing with the response.
    return mStreamerApi.list(cursor, type, length)
        .doOnNext(updateUserWithFirstLiveStreamId(type));
  }

  public Observable<Integer> streamsCount(@NonNull String userId) {
    // A length of 1 keeps the payload small, since only totalCount is read.
    return mStreamerApi.list(userId, null, 1)
        .map(StreamListResponse::totalCount);
  }

  public Observable<StreamListResponse> trendingStreams(String cursor) {
    // Page size 20, live streams from all users sorted by trend; each page is inserted into the
    // database.
    return mStreamerApi.search(
        cursor,
        20,
        StreamSearch.Sort.TRENDING,
        StreamSearch.Status.LIVE,
        StreamSearch.Users.ALL,
        StreamSearch.Country.ALL,
        null, null)
        .doOnNext(saveStreamListResponse());
  }

  public Observable<StreamResponse> unMuteUser(String streamId, String userId) {
    return mStreamerApi.unMuteUser(streamId, userId);
  }

  public void updatePrimaryUserGoldBalance(int goldBalance) {
    // Updates the primary user's item URI directly on the content resolver rather than through an
    // operations builder.
    Uri uri = mContract.usersContract.itemUri(mPrimaryUserId);
    ContentValues cv = new ContentValues();
    cv.put("gold_balance", goldBalance);
    mContract.contentResolver.update(uri, cv, null, null);
  }

  public RxDataSource<User> viewers(final String streamId, RxScheduler scheduler) {
    // RxDataSource calls the lambda with a paging cursor for each page; viewersApi stores each
    // page's users before emitting it.
    return new RxDataSource<User>(
        scheduler,
        DataSourceUtils.MAIN_HANDLER,
        cursor -> viewersApi(streamId, cursor)
    );
  }

  private void applyStreamUpdate(String streamId, ContentValues cv) {
    Uri uri = mContract.streamsContract.itemUri(streamId);
    ContentOperationsBuilder builder = mContract.newOperationsBuilder();
    // Restricts the update on the item URI to the row whose _id equals streamId.
    builder.updateWhere(uri, cv, "_id=?", new String[]{streamId});
    builder.execute();
  }

  /**
   * Missing text columns become null, and start_time and applause_count default to 0. Throws
   * NullPointerException when end_time is absent from the cursor.
   */
  public static Stream.Builder fromCursor(Cursor cursor) {
    // StreamStatus.from receives the raw value, which is null when the column is missing.
    String status = CursorUtils.getStringOrDefault(cursor, "status", null);
    Stream.Builder builder = Stream.builder()
        .id(CursorUtils.getStringOrDefault(cursor, "_id", null))
        .url(CursorUtils.getStringOrDefault(cursor, "url", null))
        .status(StreamStatus.from(status))
        .title(CursorUtils.getStringOrDefault(cursor, "title", null))
        .viewersCount(CursorUtils.getInt(cursor, "viewers_count"))
        .starsCount(CursorUtils.getInt(cursor, "stars_count"))
        .duration(CursorUtils.getInt(cursor, "duration"))
        .startTime(CursorUtils.getLongOrDefault(cursor, "start_time", 0));
    int endTimeIndex = cursor.getColumnIndex("end_time");
    if (endTimeIndex == -1) {
      // Column missing from the projection.
      throw new NullPointerException();
    }
    return builder
        .endTime(cursor.getLong(endTimeIndex))
        .isPaused(CursorUtils.getBoolean(cursor, "is_paused"))
        .applauseCount(CursorUtils.getLongOrDefault(cursor, "applause_count", 0));
  }

  private Observable<List<StreamGift>> networkGifts() {
    // Each fetched list is cached before being emitted, so the next gifts() call can be served by
    // mGiftCache.
    return mStreamerApi.gifts()
        .map(ItemsResponse::items)
        .doOnNext(gifts -> mGiftCache.putGifts(gifts));
  }

  private Action1<StreamListResponse> saveStreamListResponse() {
    // All streams of one page go into one builder and one execute call.
    return listStreamResponse -> mContract.newOperationsBuilder()
        .insertStreams(listStreamResponse.items()).execute();
  }

  private void saveStreamToDatabase(@NonNull Stream stream) {
    saveStreamToDatabase(stream, true);
  }

  private void saveUsersToDatabase(@NonNull List<User> users) {
    ContentOperationsBuilder builder = mContract.newOperationsBuilder();
    builder.insertUsers(mContract.usersContract.contentUri, users);
    builder.execute();
  }

  private void saveXmppEvent(String streamId, XmppEvent xmppEvent) {
    // Logged and skipped rather than thrown, so the room stream keeps running.
    if (xmppEvent == null) {
      FirebaseCrashlytics.getInstance().log("[saveXmppEvent] XmppEvent is null");
      return;
    }

    XmppEventItem item = xmppEvent.item();
    // MessageItem is not stored and not logged; any other unmatched type, including a null item,
    // is logged.
    if (item instanceof JoinItem) {
      updateJoinEvent(streamId, (JoinItem) item);
    } else if (item instanceof ApplauseItem) {
      updateApplauseEvent(streamId, (ApplauseItem) item);
    } else if (item instanceof StreamUpdateItem) {
      StreamUpdateItem streamUpdateItem = (StreamUpdateItem) xmppEvent.item();
      // false skips the broadcaster, so only the stream row is written for update events.
      saveStreamToDatabase(streamUpdateItem.stream(), false);
    } else if (item instanceof GiftItem) {
      updateGiftEvent(streamId, (GiftItem) item);
    } else if (!(item instanceof MessageItem)) {
      FirebaseCrashlytics.getInstance().log("[saveXmppEvent] Unsupported XmppEventItem: " + item);
    }
  }

  private Observable<Stream.Builder> streamBuilder(String streamId) {
    Uri uri = mContract.streamsContract.itemUri(streamId);
    // The final true also notifies this query for changes to descendant URIs.
    return mResolver.createQuery(uri, Projection.liveBroadcastsProjection, null, null, null, true)
        .mapToOne(StreamsRepo::fromCursor);
  }

  public static ContentValues toContentValues(Stream stream) {
    ContentValues cv = new ContentValues();
    cv.put("_id", stream.id());
    cv.put("url", stream.url());
    // Throws NullPointerException if the stream has no status.
    cv.put("status", stream.status().value());
    cv.put("title", stream.title());
    cv.put("viewers_count", stream.viewersCount());
    cv.put("stars_count", stream.starsCount());
    cv.put("duration", stream.duration());
    cv.put("start_time", stream.startTime());
    cv.put("end_time", stream.endTime());
    cv.put("is_paused", stream.isPaused());
    cv.put("applause_count", stream.applauseCount());
    // photo_id is left out of the values when the stream has no photo.
    if (stream.photo() != null) {
      cv.put("photo_id", stream.photo().photoId());
    }
    cv.put("user_id", stream.userId());
    return cv;
  }

  private void updateApplauseEvent(String streamId, ApplauseItem applauseItem) {
    ContentValues cv = new ContentValues();
    // Writes the event's total, replacing the stored count rather than adding to it.
    cv.put("applause_count", applauseItem.total());
    applyStreamUpdate(streamId, cv);
  }

  /**
   * Two separate executes: the stream's stars_count is written first, then, when the stored stream
   * belongs to the primary user, that user's star_balance. A failure between them leaves only the
   * first change applied.
   */
  private void updateGiftEvent(String streamId, GiftItem giftItem) {
    ContentValues cv = new ContentValues();
    cv.put("stars_count", giftItem.starsCount());
    applyStreamUpdate(streamId, cv);

    if (isPrimaryUserStream(streamId)) {
      cv = new ContentValues();
      // The event's starsCount is stored as-is as the user's star_balance, the same value written
      // to the stream's stars_count.
      cv.put("star_balance", giftItem.starsCount());
      updatePrimaryUser(cv);
    }
  }

  private boolean isPrimaryUserStream(String streamId) {
    // Blocking query on the thread that delivers the room event; a null cursor or no row means
    // false.
    Cursor cursor = mContract.contentResolver.query(mContract.streamsContract.itemUri(streamId),
        new String[]{"user_id"}, null, null, null);
    if (cursor == null) {
      return false;
    }
    try {
      if (!cursor.moveToFirst()) {
        return false;
      }
      String userId = cursor.getString(0);
      // Column 0 is user_id, the only column in the projection.
      return userId != null && userId.equals(mPrimaryUserId);
    } finally {
      cursor.close();
    }
  }

  private void updateJoinEvent(String streamId, JoinItem joinItem) {
    ContentValues cv = new ContentValues();
    // Replaces the stored viewers_count with the event's value.
    cv.put("viewers_count", joinItem.viewersCount());
    applyStreamUpdate(streamId, cv);
  }

  private void updatePrimaryUser(ContentValues cv) {
    Uri uri = mContract.usersContract.itemUri(mPrimaryUserId);
    ContentOperationsBuilder builder = mContract.newOperationsBuilder();
    // Null selection updates the row addressed by the primary user's item URI.
    builder.updateWhere(uri, cv, null, null);
    builder.execute();
  }

  private Action1<StreamListResponse> updateUserWithFirstLiveStreamId(final String type) {
    return new Action1<StreamListResponse>() {
      @Override
      public void call(StreamListResponse listStreamResponse) {
        // Nothing is stored for the response.
      }
    };
  }

  private Observable<User> user(String userId) {
    return mUsersRepo.user(userId);
  }

  private Observable<String> userIdForStream(String streamId) {
    Uri uri = mContract.streamsContract.itemUri(streamId);
    // false limits notifications to this exact URI; column 0 is user_id, the only projected
    // column.
    return mResolver.createQuery(uri, new String[]{"user_id"},
        null, null, null, false)
        .mapToOne(cursor -> cursor.getString(0));
  }

  private Observable<CursorResponse<User>> viewersApi(String streamId, String cursor) {
    return mStreamerApi.viewersPage(streamId, cursor)
        .doOnNext(response -> saveUsersToDatabase(response.items()));
  }

  private void saveStreamToDatabase(@NonNull Stream stream, boolean saveUser) {
    ContentOperationsBuilder builder = mContract.newOperationsBuilder();
    // Stream and broadcaster are queued in one builder and written by a single execute; for
    // example, an update event with saveUser false writes only the stream row even if a
    // broadcaster is present.
    builder.insert(mContract.streamsContract.contentUri, toContentValues(stream));

    if (stream.broadcaster() != null && saveUser) {
      builder.insert(mContract.usersContract.contentUri,
          UserCursorMapper.toUserContentValues(stream.broadcaster()));
    }
    builder.execute();
  }

  private void saveStreamToDatabase(StreamResponse streamStartResponse) {
  }

  public void handleOnError(Throwable throwable) {
  }
}
