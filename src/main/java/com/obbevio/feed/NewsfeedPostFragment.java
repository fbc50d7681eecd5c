package com.obbevio.feed;

import android.os.Bundle;

import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.service.interfaces.INewsfeedService;
import com.obbevio.sns.SnsAppSpecificsTagged;

import javax.inject.Inject;

/**
 * One newsfeed post with its comments.
 */
public class NewsfeedPostFragment extends TaggedAuthFragment {

    @Inject public INewsfeedService newsfeedService;
    @Inject public SnsAppSpecificsTagged snsAppSpecifics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected fields are set when the base onCreate
        // runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
