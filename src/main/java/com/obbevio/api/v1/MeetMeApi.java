package com.obbevio.api.v1;

/**
 * The API's MeetMe calls.
 */
public interface MeetMeApi {
}
