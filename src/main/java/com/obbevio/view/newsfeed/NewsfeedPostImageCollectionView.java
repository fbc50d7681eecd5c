/*
 * A post row that keeps the image loader its creator passes in, on top of the shared post item
 * view.
 */
package com.obbevio.view.newsfeed;

import android.content.Context;

import com.obbevio.di.Dagger2;
import com.obbevio.image.TaggedImageLoader;

/**
 * A newsfeed post of the IMAGE_COLLECTION media type.
 */
public class NewsfeedPostImageCollectionView extends NewsfeedPostItemView {

    public final TaggedImageLoader imageLoader;

    public NewsfeedPostImageCollectionView(Context context, TaggedImageLoader imageLoader) {
        super(context);
        this.imageLoader = imageLoader;
        // Injection runs only after the superclass has built the text and likes views.
        Dagger2.fromContext(context).getAppComponent().inject(this);
    }
}
