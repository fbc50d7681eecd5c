/*
 * Empty marker interface for streamer profile callbacks, implemented by the profile launcher.
 */
package io.wondrous.sns.streamerprofile;

public interface StreamerProfileCallback {
}
