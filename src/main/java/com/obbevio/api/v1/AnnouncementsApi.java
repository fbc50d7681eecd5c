package com.obbevio.api.v1;

import com.obbevio.api.v1.model.Announcement;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The API's Announcements calls. They answer on the caller's thread.
 */
public interface AnnouncementsApi {
    @GET("announcements/getAnnouncements")
    Announcement getAnnouncements(@Query("category") String category);
}
