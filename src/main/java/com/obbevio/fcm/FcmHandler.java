package com.obbevio.fcm;

/**
 * Handles the app's FCM messages; the release graph provides it under the name "fcm".
 */
public interface FcmHandler {
}
