package com.obbevio.feed;

import androidx.fragment.app.Fragment;

import com.obbevio.activity.ExternalFragmentActivity;
import com.obbevio.service.interfaces.INewsfeedService;
import com.obbevio.sns.SnsAppSpecificsTagged;

/**
 * Shows one newsfeed post (NewsfeedPostFragment), opened by FeedPostRoute; the route's extras
 * (timestamp, userid, fetch_post) become the fragment's arguments.
 */
public class NewsfeedPostActivity extends ExternalFragmentActivity {

    public INewsfeedService mNewsFeedService;

    public SnsAppSpecificsTagged mSnsAppSpecifics;

    public NewsfeedPostActivity() {
        super("NewsfeedPostActivity");
    }

    @Override
    protected void inject() {
        activityUserLocalComponent().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        NewsfeedPostFragment fragment = new NewsfeedPostFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
