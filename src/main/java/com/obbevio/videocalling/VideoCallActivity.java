package com.obbevio.videocalling;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.activity.TaggedAuthActivity;

import io.wondrous.sns.videocalling.VideoCallFragment;

/**
 * A video call with the user its extra names, started from a conversation, the send bar or a date
 * night date; the broadcast id is given only when the call comes from a broadcast, the call only when
 * it is an answered incoming call.
 */
public class VideoCallActivity extends TaggedAuthActivity {
    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_BROADCAST_ID = "extra_broadcast_id";

    public VideoCallActivity() {
        super("VideoCallActivity");
    }

    public static Intent createIntent(@NonNull Context context, @NonNull String userId, @Nullable String broadcastId) {
        return new Intent(context, VideoCallActivity.class)
                .putExtra(EXTRA_USER_ID, userId)
                .putExtra(EXTRA_BROADCAST_ID, broadcastId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null && isLoggedIn() && !isFinishing()) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, VideoCallFragment.newInstance(getIntent().getStringExtra(EXTRA_USER_ID),
                            getIntent().getStringExtra(EXTRA_BROADCAST_ID), getIntent().getParcelableExtra(VideoCallFragment.ARG_CALL)))
                    .commit();
        }
    }
}
