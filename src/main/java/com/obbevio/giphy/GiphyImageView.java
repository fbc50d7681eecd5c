/*
 * An image view that loads a gif by URL through a Glide request manager. The loading and error
 * flags track what the view last showed. While useStatus is on, the view goes blank during loading
 * and after an error. The request manager must be set before loadUrl is called.
 */
package com.obbevio.giphy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.RequestManager;

/**
 * Shows a gif loaded by URL through the image loader it is given. While useStatus is on, it is
 * empty during loading and after an error.
 */
public class GiphyImageView extends AppCompatImageView {

    public RequestManager imageLoader;
    /**
     * Starts on, so the view blanks during loading and on error unless a caller turns this off.
     */
    public boolean useStatus = true;
    public boolean loading;
    public boolean error;

    public GiphyImageView(Context context) {
        super(context);
    }

    public GiphyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiphyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageLoader(RequestManager imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setUseStatus(boolean useStatus) {
        this.useStatus = useStatus;
    }

    /**
     * Starting or stopping a load always clears the error flag. The image is blanked only when
     * loading begins and useStatus is on.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        error = false;
        if (loading && useStatus) {
            setImageDrawable(null);
        }
    }

    /**
     * Cancelling before blanking keeps a request still in flight from putting an image back after
     * the error.
     */
    public void showError() {
        loading = false;
        error = true;
        if (useStatus) {
            cancelLoad();
            setImageDrawable(null);
        }
    }

    /**
     * Throws if no request manager has been set. Both flags are cleared before the load is handed
     * to Glide.
     */
    public void loadUrl(String url) {
        loading = false;
        error = false;
        imageLoader.load(url).into(this);
    }

    public void cancelLoad() {
        // Without a request manager there is no load to cancel.
        if (imageLoader != null) {
            imageLoader.clear(this);
        }
    }
}
