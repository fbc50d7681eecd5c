package com.obbevio.view.newsfeed;

import android.content.Context;

import com.obbevio.di.Dagger2;

/**
 * A newsfeed post of the TEXT media type.
 */
public class NewsfeedPostTextView extends NewsfeedPostItemView {

    /**
     * True when the post is shown in the feed's list.
     */
    public final boolean inList;

    public NewsfeedPostTextView(Context context, boolean inList) {
        super(context);
        this.inList = inList;
        Dagger2.fromContext(context).getAppComponent().inject(this);
    }
}
