/*
 * Draws a filled, anti-aliased rounded rectangle in one solid color with fully round ends. Each
 * bounds change resets the drawing rectangle to the new width and height at the origin and sets
 * the corner radius to half the height, so draw renders a pill shape; alpha and color filter go
 * straight to the shared paint.
 */
package com.obbevio.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/*
 * Rounded rectangle badge
 */
public class BadgeDrawable extends Drawable {
  public Paint paint;

  public RectF bounds = new RectF();
  public float radius;

  public BadgeDrawable(int color) {
    paint = new Paint();
    paint.setColor(color);
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    canvas.drawRoundRect(bounds, radius, radius, paint);
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);

    int boundsWidth = bounds.width();
    float boundsHeight = bounds.height();

    // Half the height makes both ends semicircles, e.g. bounds of 40 by 20 give a radius of 10.
    radius = boundsHeight / 2f;

    this.bounds.set(0, 0, boundsWidth, boundsHeight);
  }

  @Override
  public void setAlpha(int i) {
    paint.setAlpha(i);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
