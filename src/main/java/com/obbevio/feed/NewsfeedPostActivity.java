package com.obbevio.feed;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.service.interfaces.INewsfeedService;
import com.obbevio.sns.SnsAppSpecificsTagged;

/**
 * Shows one newsfeed post (NewsfeedPostFragment), opened by FeedPostRoute; the route's extras
 * (timestamp, userid, fetch_post) become the fragment's arguments.
 */
public class NewsfeedPostActivity extends TaggedAuthActivity {

    public INewsfeedService mNewsFeedService;

    public SnsAppSpecificsTagged mSnsAppSpecifics;

    public NewsfeedPostActivity() {
        super("NewsfeedPostActivity");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
        if (shouldReturn()) {
            return;
        }
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.screen_content);
        setContentView(content);
        // On recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            NewsfeedPostFragment fragment = new NewsfeedPostFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.screen_content, fragment)
                    .commit();
        }
    }
}
