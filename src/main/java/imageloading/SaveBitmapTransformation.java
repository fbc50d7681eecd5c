/*
 * Records the source bitmap into slot 0 of the given array and returns it unchanged, so the image
 * passes through Picasso untouched.
 */
package imageloading;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public final class SaveBitmapTransformation implements Transformation {
	private final Bitmap[] bitmaps;

	public SaveBitmapTransformation(Bitmap[] bitmaps) {
		this.bitmaps = bitmaps;
	}

	@Override public Bitmap transform(Bitmap source) {
		bitmaps[0] = source;
		return source;
	}

	@Override public String key() {
		return "saver";
	}
}
