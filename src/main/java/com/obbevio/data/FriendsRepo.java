package com.obbevio.data;

import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.sqlbrite.BriteContentResolver;
import com.squareup.sqlbrite.SqlBrite;
import com.obbevio.api.v1.model.FriendRequest;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.error.TaggedError;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.model.mapper.FriendRequestCursorMapper;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.interfaces.IFriendRequestService;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Turns friend request service calls into observables and reads pending friend requests from the
 * content provider.
 */
public class FriendsRepo {

    public static final String TAG = "FriendsRepo";

    public final String mPrimaryUserId;
    public final ContractFacade mContract;
    public final BriteContentResolver mResolver;
    public final IFriendRequestService mFriendRequestService;

    public FriendsRepo(String mPrimaryUserId,
                       ContractFacade mContract,
                       BriteContentResolver mResolver,
                       IFriendRequestService mFriendRequestService) {
        this.mPrimaryUserId = mPrimaryUserId;
        this.mContract = mContract;
        this.mResolver = mResolver;
        this.mFriendRequestService = mFriendRequestService;
    }

    /**
     * Accepts the provided friend request and returns the new friend state from the server.
     *
     * @param fromUserId userId that sent the request
     * @param connectionId connection id of the request
     * @return the resulting friend state from accepting the request
     */
    public Observable<String> acceptFriendRequest(final String fromUserId, final String connectionId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // The callback, not this method, ends the stream, so the subscriber gets either
                // one value and completion or one error.
                mFriendRequestService.respond(mPrimaryUserId,
                    FriendRequest.ActionType.ACCEPT,
                    fromUserId,
                    connectionId,
                    createFriendCallback(subscriber));
            }
        });
    }

    /**
     * Bridges the service callback to Rx: success emits the result then completes, failure emits a
     * TaggedError with the status code. Replies that arrive after unsubscribing are dropped.
     */
    public Callback<String> createFriendCallback(final Subscriber<? super String> subscriber) {
        return new Callback<String>() {
            @Override
            public void onError(int statusCode) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(new TaggedError(statusCode, "Error changing friend state", null));
                }
            }

            @Override
            public void onSuccess(String result) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                }
            }
        };
    }

    public Observable<List<User>> friendRequests() {
        Uri uri = mContract.friendRequestContract.contentUri;
        // Null projection, selection, arguments and sort order read all columns of all rows; true
        // also reacts to changes below this URI.
        Observable<SqlBrite.Query> observable = mResolver.createQuery(uri, null, null, null, null, true);
        Func1<Cursor, User> mapper = new Func1<Cursor, User>() {
            @Override
            public User call(Cursor cursor) {
                FriendRequest request = FriendRequestCursorMapper.fromCursor(cursor);
                return request == null ? null : request.getUser();
            }
        };
        // Lifting the query stream through the list operator turns each query emission into one
        // list of users.
        return observable.lift(SqlBrite.Query.mapToList(mapper));
    }

    /**
     * Rejects the provided friend request and returns the new friend state from the server.
     *
     * @param fromUserId userId that sent the request
     * @param connectionId connection id of the request
     * @return the resulting friend state from rejecting the request
     */
    public Observable<String> rejectFriendRequest(final String fromUserId, final String connectionId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                mFriendRequestService.respond(mPrimaryUserId,
                    FriendRequest.ActionType.REJECT,
                    fromUserId,
                    connectionId,
                    createFriendCallback(subscriber));
            }
        });
    }

    /**
     * Sends a friend request to the provided user and returns the new friend state from the server.
     *
     * @param userId other userId to send friend request to
     * @return the resulting friend state from sending the request
     */
    public Observable<String> sendFriendRequest(final String userId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                mFriendRequestService.send(mPrimaryUserId,
                    userId,
                    createFriendCallback(subscriber));
            }
        });
    }

    /**
     * Picks send, accept or reject for the action type. An unsupported type throws here, when
     * called, not when subscribed.
     */
    public Observable<String> updateFriendState(@NonNull String userId,
                                                @Nullable String connectionId,
                                                @NonNull FriendRequest.ActionType type) {
        final Observable<String> result;

        // Dispatch on the position of the action type in its enum
        switch (type.ordinal()) {
            // Depends on the enum's declaration order: reordering ActionType changes which call
            // runs. Ordinals 1 and 3 both reject.
            case 0:
                result = sendFriendRequest(userId);
                break;
            case 1:
            case 3:
                // connectionId may be null and is passed on unchanged.
                result = rejectFriendRequest(userId, connectionId);
                break;
            case 2:
                result = acceptFriendRequest(userId, connectionId);
                break;
            default:
                throw new RuntimeException("Unsupported type: " + type);
        }

        return result;
    }
}
