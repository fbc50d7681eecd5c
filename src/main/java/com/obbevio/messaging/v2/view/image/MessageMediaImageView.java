/*
 * Draws an image view, which can also show gifs, clipped to a rounded rectangle. The top corners
 * have a 12dp radius, and the bottom corners are rounded only while roundedBottom is true. Each
 * onDraw rebuilds the clip path from the current width and height before the parent draws the
 * image.
 */
package com.obbevio.messaging.v2.view.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.obbevio.giphy.GiphyImageView;

/**
 * The picture of a media message (R.id.message_media_image_view): an image by URL, or a gif, with
 * rounded corners. The bottom corners stay square when a caption sits below it.
 */
public class MessageMediaImageView extends GiphyImageView {

    public boolean roundedBottom = true;
    /**
     * The path and rectangle are reused across frames, so a draw only allocates the radii array.
     */
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();

    public MessageMediaImageView(Context context) {
        super(context);
    }

    public MessageMediaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageMediaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageUrl(String url) {
        loadUrl(url);
    }

    public void setRoundedBottom(boolean roundedBottom) {
        this.roundedBottom = roundedBottom;
        // Redraws so the new corner shape shows at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts 12dp to pixels; at density 2.0 the radius is 24px.
        float r = 12 * getResources().getDisplayMetrics().density;
        float b = roundedBottom ? r : 0;
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        // Radii go in x,y pairs for top-left, top-right, bottom-right and bottom-left, so b
        // squares off only the two bottom corners when it is 0.
        clipPath.addRoundRect(bounds, new float[] {r, r, r, r, b, b, b, b}, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
