package app.image;

import android.widget.ImageView;

/**
 * A pending image load of an {@link app.image2.ImageLoader}, set up by chained calls and started
 * by {@link #into(ImageView)}.
 */
public interface ImageRequest {

    ImageRequest placeholder(int resId);

    ImageRequest error(int resId);

    ImageRequest fit();

    ImageRequest centerCrop();

    void into(ImageView imageView);
}
