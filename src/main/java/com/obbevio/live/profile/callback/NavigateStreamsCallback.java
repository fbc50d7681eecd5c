/*
 * Turns three profile navigation requests into activity starts or a content change, using the
 * activity and source given at construction. Starting a broadcast and watching a live stream both
 * go through a fresh LiveBroadcastIntentBuilder, which draws the app specifics from the current
 * user component. A replay instead goes to any app that can view video at the stream's url.
 * Showing all streams works only when the activity also provides a content manager.
 */
package com.obbevio.live.profile.callback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.obbevio.R;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.StreamSource;
import com.obbevio.di.Dagger2;
import com.obbevio.fragment.content.ContentManagerProvider;
import com.obbevio.live.profile.primary.PrimaryPaginateStreamsFragment;
import com.obbevio.util.FragmentArgs;

import io.wondrous.sns.broadcast.LiveBroadcastIntentBuilder;

/**
 * The primary user's stream navigation from an activity: starts a broadcast, opens a stream
 * (a live one in the broadcast screen, a replay at its url) tagged with the source, and shows
 * all the user's streams in the activity's content.
 */
public class NavigateStreamsCallback implements OnNavigateToStartStream, OnNavigateToWatchStream,
        OnNavigateToSeeAllStreams {

    public final Activity activity;
    public final StreamSource source;

    public NavigateStreamsCallback(Activity activity, StreamSource source) {
        this.activity = activity;
        this.source = source;
    }

    /**
     * A new builder is made on each call, so extras set for one navigation never carry over to the
     * next.
     */
    public LiveBroadcastIntentBuilder intentBuilder() {
        return new LiveBroadcastIntentBuilder(activity,
                Dagger2.fromContext(activity).currentUserComponent().appSpecifics());
    }

    @Override
    public void onNavigateToStartStream() {
        LiveBroadcastIntentBuilder builder = intentBuilder();
        builder.intent.putExtra("is_broadcaster", true);
        activity.startActivity(builder.build());
    }

    @Override
    public void onNavigateToWatchStream(Stream stream) {
        // Live streams are checked first. A stream that is not live and has a null url opens
        // nothing: for example, an ended stream without a replay url is ignored.
        if (stream.isLive()) {
            activity.startActivity(intentBuilder()
                    .setBroadcastId(stream.id())
                    .setSource(source.toString())
                    .build());
        } else if (stream.url() != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.parse(stream.url()), "video/*"));
        }
    }

    @Override
    public void onNavigateToSeeAllStreams() {
        // For an activity that is not a ContentManagerProvider, this request does nothing.
        if (activity instanceof ContentManagerProvider) {
            ((ContentManagerProvider) activity).provideContentManager().add(
                    FragmentArgs.forFragment(new Bundle(), PrimaryPaginateStreamsFragment.class),
                    R.string.profile_streams_title);
        }
    }
}
