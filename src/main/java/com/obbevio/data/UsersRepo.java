package com.obbevio.data;

import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v1.model.User;
import com.obbevio.data.cache.UsersLocalCache;
import com.obbevio.rx.Result;
import com.obbevio.service.StubCallback;
import com.obbevio.service.interfaces.IReportService;

import rx.Observable;

/**
 * The account's view of other users, read from the local users cache.
 */
public class UsersRepo {
  public final String mPrimaryUserId;
  public final ProfileApi mProfileApi;
  public final UsersLocalCache mLocalCache;
  public final IReportService mReportService;

  public UsersRepo(String primaryUserId, ProfileApi profileApi, UsersLocalCache localCache,
      IReportService reportService) {
    mPrimaryUserId = primaryUserId;
    mProfileApi = profileApi;
    mLocalCache = localCache;
    mReportService = reportService;
  }

  /**
   * Emits the stored user, again each time the row changes.
   */
  public Observable<User> user(String userId) {
    return mLocalCache.user(userId);
  }

  /**
   * The signed-in user, whose row also carries the account's gold balance.
   */
  public Observable<User> primaryUser() {
    return user(mPrimaryUserId);
  }

  /**
   * The stored user as a Result; a failed read ends as an error Result.
   */
  public Observable<Result<User>> userResult(String userId) {
    return user(userId).map(Result::ofData).onErrorResumeNext(Result::errorObservable);
  }

  public Observable<Result<User>> primaryUserResult() {
    return userResult(mPrimaryUserId);
  }

  /**
   * The user as the local cache holds it, again each time the row changes.
   */
  public Observable<User> cachedUser(String userId) {
    return mLocalCache.user(userId);
  }

  /**
   * Asks the server to block the user for the signed-in account; the reply is not awaited.
   */
  public void blockUser(String userId) {
    mReportService.blockUser(mPrimaryUserId, userId, new StubCallback<>());
  }

  /**
   * Asks the server to unblock the user for the signed-in account; the reply is not awaited.
   */
  public void unBlockUser(String userId) {
    mReportService.unblockUser(mPrimaryUserId, userId, new StubCallback<>());
  }
}
