package app.picasso;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.image2.ImageUrlFormatter;

/**
 * Holds the shared Picasso instance and the formatter that fills image URL templates for the
 * {@link app.image2.PicassoImageLoader}.
 */
public final class PicassoHolder {
    /** Shared by all holders; only the first holder's context builds it. */
    public static Picasso picasso;

    public final ImageUrlFormatter urlFormatter;

    public PicassoHolder(Context context, ImageUrlFormatter urlFormatter) {
        this.urlFormatter = urlFormatter;
        if (picasso == null) {
            picasso = new Picasso.Builder(context).build();
        }
    }

    public static RequestCreator load(String path) {
        return picasso.load(path);
    }
}
