package com.obbevio.api.v1;

/**
 * The API's Announcements calls.
 */
public interface AnnouncementsApi {
}
