package com.obbevio.view.newsfeed;

import android.content.Context;

import com.obbevio.di.Dagger2;

/**
 * A newsfeed post of the VIDEO media type.
 */
public class NewsfeedPostVideoView extends NewsfeedPostItemView {

    public NewsfeedPostVideoView(Context context) {
        super(context);
        Dagger2.fromContext(context).getAppComponent().inject(this);
    }
}
