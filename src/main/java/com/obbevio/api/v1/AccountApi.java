/*
 * Retrofit endpoints under account/, with each path taken relative to the client's base URL. Reads
 * are GETs, and changes are form-encoded POSTs whose @Field values go in the request body.
 * Completable comes from RxJava 2 while Observable comes from RxJava 1, so each kind is subscribed
 * to with its own library. These calls send their request only when subscribed.
 */
package com.obbevio.api.v1;

import com.obbevio.api.v1.model.EmailSetting;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.response.AllowedApplicationsGetResponse;
import com.obbevio.api.v1.response.BlockEmailsResponse;
import com.obbevio.api.v1.response.GetCCPAOptOutResponse;
import com.obbevio.api.v1.response.ItemsResponse;
import com.obbevio.api.v1.response.NotificationSettingsPostResponse;
import com.obbevio.api.v1.response.PrivacySettingsGetResponse;
import com.obbevio.api.v1.response.PrivacySettingsPostResponse;
import com.obbevio.api.v1.response.TosStatusResponse;

import java.util.List;

import io.reactivex.Completable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The API's Account calls. The plain ones answer on the caller's thread.
 */
public interface AccountApi {
    /**
     * The new password is sent twice, as new_password and new_password_confirm.
     * AuthApi.changePassword posts to auth/ with no confirm field.
     */
    @FormUrlEncoded
    @POST("account/changePassword")
    Void changePassword(@Field("current_password") String currentPassword, @Field("new_password") String newPassword,
            @Field("new_password_confirm") String newPasswordConfirm);

    /**
     * Retrofit turns primitives into text, so a reason of 3 goes out as "3" and isFacebookUser
     * goes out as "true" or "false".
     */
    @FormUrlEncoded
    @POST("account/cancelAccount")
    Void cancelAccount(@Field("cancelation_reason") int cancelationReason, @Field("current_password") String currentPassword,
            @Field("is_facebook_user") boolean isFacebookUser);

    @GET("account/getPrivacySettings")
    PrivacySettingsGetResponse getPrivacySettings();

    /**
     * One key and value per call, so changing several settings takes several requests.
     */
    @FormUrlEncoded
    @POST("account/setPrivacySettings")
    PrivacySettingsPostResponse setPrivacySettings(@Field("key") String key, @Field("value") String value);

    /**
     * Here the value is a boolean and is sent as "true" or "false".
     */
    @FormUrlEncoded
    @POST("account/setNotificationSettings")
    NotificationSettingsPostResponse setNotificationSettings(@Field("key") String key, @Field("value") boolean value);

    @GET("account/getEmailSettings")
    List<EmailSetting> getEmailSettings();

    /**
     * blockEmails and unblockEmails take one category per call and return the same response type.
     */
    @FormUrlEncoded
    @POST("account/blockEmails")
    BlockEmailsResponse blockEmails(@Field("email_category") String emailCategory);

    @FormUrlEncoded
    @POST("account/unblockEmails")
    BlockEmailsResponse unblockEmails(@Field("email_category") String emailCategory);

    @GET("account/getCCPAOptOut")
    GetCCPAOptOutResponse getCCPAOptOut();

    /**
     * The Completable signals only success or error and carries no body to read.
     */
    @FormUrlEncoded
    @POST("account/setCCPAOptOut")
    Completable setCCPAOptOut(@Field("is_opted_out") boolean isOptedOut, @Field("opt_out_type") String optOutType);

    @GET("account/getAllowedApplications")
    AllowedApplicationsGetResponse getAllowedApplications();

    /**
     * All applications travel in one string field, so the caller must build the whole list before
     * sending it.
     */
    @FormUrlEncoded
    @POST("account/updateAllowedApplications")
    Completable updateAllowedApplications(@Field("applications") String applications);

    @GET("account/tosStatus")
    Observable<TosStatusResponse> tosStatus();

    @POST("account/tosUpdate")
    Observable<Void> tosUpdate();

    @POST("account/tosDecline")
    Observable<Void> tosDecline();

    /**
     * The two calls use different field names, blocked_user_id and unblocked_user_id, so keep them
     * apart when editing.
     */
    @FormUrlEncoded
    @POST("account/blockUser")
    Boolean blockUser(@Field("blocked_user_id") String blockedUserId);

    @FormUrlEncoded
    @POST("account/unblockUser")
    Boolean unblockUser(@Field("unblocked_user_id") String unblockedUserId);

    /** One page of the users the account has blocked, count of them from the offset on. */
    @GET("account/getBlockedUsers")
    ItemsResponse<User> getBlockedUsers(@Query("offset") int offset, @Query("count") int count);

    /**
     * All seven arguments are Strings, so a swapped argument still compiles. Retrofit leaves out
     * any field whose value is null.
     */
    @FormUrlEncoded
    @POST("account/reportAbuse")
    Void reportAbuse(@Field("reported_user_id") String reportedUserId, @Field("content_id") String contentId,
            @Field("content_type") String contentType, @Field("abuse_code") String abuseCode,
            @Field("description") String description, @Field("content_body") String contentBody,
            @Field("comment_time") String commentTime);
}
