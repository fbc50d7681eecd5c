/*
 * Binds MediaBucket objects to gallery-folder rows, each showing the bucket's preview image, its
 * name and an icon chosen from that name. TypedAdapter calls createView to inflate a row and
 * bindView to fill it. Every item uses the same layout regardless of view type.
 */
package com.obbevio.adapter;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.image.interfaces.TaggedImageRequestBuilder;
import com.obbevio.model.MediaBucket;
import com.obbevio.util.ViewHolder;

public class MediaBucketAdapter extends TypedAdapter {

    /**
     * Resolved once, at class initialization, from the public storage directories, so bucket names
     * can match the device's DCIM and Downloads folder names as well as the literal words.
     */
    public static final String dcimDirName
            = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getName();
    public static final String downloadsDirName
            = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getName();

    public final TaggedImageLoader imageLoader;

    public MediaBucketAdapter(Context context, TaggedImageLoader imageLoader) {
        super(context);
        this.context = context;
        this.imageLoader = imageLoader;
    }

    @Override
    public void bindView(View view, int viewType, Object t) {
        bindBucket(view, (MediaBucket) t);
    }

    @Override
    public View createView(LayoutInflater inflater, int viewType, Object t, ViewGroup parent) {
        MediaBucket media = (MediaBucket) t;
        return inflateBucketView(inflater, parent);
    }

    public void bindBucket(View view, MediaBucket mediaBucket) {
        ImageView bucketPreview = ViewHolder.findViewCached(view, R.id.bucketPreview);
        TextView bucketNameTV = ViewHolder.findViewCached(view, R.id.bucketName);
        ImageView bucketIconIV = ViewHolder.findViewCached(view, R.id.bucketIcon);

        // The generic album icon is set first so that a recycled row that showed a camera or
        // download icon is reset.
        bucketIconIV.setImageResource(R.drawable.ic_album_24px);
        String bucketName = mediaBucket.getName();
        // For an empty or null name, the icon stays the album icon and the name text is not
        // touched.
        if (!TextUtils.isEmpty(bucketName)) {
            // Matching ignores case, so "camera", "CAMERA" or the DCIM folder's name all select
            // the photo icon.
            if (bucketName.equalsIgnoreCase("Camera")
                    || bucketName.equalsIgnoreCase(dcimDirName)) {
                bucketIconIV.setImageResource(R.drawable.ic_photo);
            } else if (bucketName.equalsIgnoreCase("Download")
                    || bucketName.equalsIgnoreCase(downloadsDirName)) {
                bucketIconIV.setImageResource(R.drawable.ic_download_24px);
            }

            bucketNameTV.setText(bucketName);
        }

        // The same drawable serves as placeholder while loading and as the error image, and the
        // RESOURCE strategy is passed to the loader's disk-cache setting.
        imageLoader.load(mediaBucket.getPreviewUri())
                   .placeholder(R.drawable.ic_photo_detail)
                   .error(R.drawable.ic_photo_detail)
                   .diskCacheStrategy(TaggedImageRequestBuilder.Strategy.RESOURCE)
                   .into(bucketPreview);
    }

    /**
     * Inflated with attachToRoot false because the list attaches the row itself.
     */
    public View inflateBucketView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.media_bucket_item, parent, false);
    }
}
