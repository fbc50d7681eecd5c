package io.wondrous.sns.broadcast;

/**
 * What a live broadcast screen hands out as the source of its streams' video views
 * ({@code LiveBroadcastView.getStreamVideoViewProvider()}). Nothing asks it for a view yet.
 */
public interface StreamVideoViewProvider {
}
