package com.obbevio.api.v1;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.MeetmePlayer;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.response.ItemsResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The API's MeetMe calls. They answer on the caller's thread.
 */
public interface MeetMeApi {
    /**
     * One page of the caller's matches, newest first. A null isContacted asks for every match,
     * otherwise only for the matches already written to (true) or not yet (false).
     */
    @GET("meetme/getMatches")
    ItemsResponse<User> getMatches(@Query("page") int page, @Query("count") int count,
            @Nullable @Query("is_contacted") Boolean isContacted);

    /** The user as a Meet Me game card. */
    @GET("meetme/getPlayer")
    MeetmePlayer getPlayer(@Query("user_id") String userId);

    /** One page of the users who said yes to the caller in the game, newest first. */
    @GET("meetme/getLikesYou")
    ItemsResponse<User> getLikesYou(@Query("page") int page, @Query("count") int count);

    /** The next players of the caller's game, up to count. */
    @GET("meetme/getPlayers")
    ItemsResponse<MeetmePlayer> getPlayers(@Query("count") int count);

    /** The caller's yes ("yes") or no ("no") to a player of the game. */
    @FormUrlEncoded
    @POST("meetme/vote")
    Void vote(@Field("user_id") String userId, @Field("vote") String vote);

    @FormUrlEncoded
    @POST("meetme/hideMatch")
    Void hideMatch(@Field("user_id") String userId);
}
