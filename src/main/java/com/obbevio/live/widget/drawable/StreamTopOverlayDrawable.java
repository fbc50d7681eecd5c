package com.obbevio.live.widget.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/*
 * Dark shade at the top of the stream player. The top inset (bounds.top) is fully shaded, the
 * overlayHeight below it fades out to clear. StreamPlayerOverlayView sets bounds, totalHeight and
 * insetFraction.
 */
public class StreamTopOverlayDrawable extends Drawable {
  public static final int OVERLAY_HEIGHT_DP = 96;
  public static final int SHADE_COLOR = 0x80000000;

  public final Paint paint = new Paint();
  /** Insets of the player; only the top one is used. */
  public final Rect bounds = new Rect();
  public final int overlayHeight;
  public int totalHeight;
  /** Fraction of totalHeight covered by the top inset. */
  public float insetFraction;
  public int intrinsicHeight;

  public StreamTopOverlayDrawable(Context context) {
    overlayHeight = Math.round(OVERLAY_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    totalHeight = overlayHeight;
    intrinsicHeight = overlayHeight;
  }

  public void setIntrinsicHeight(int height) {
    intrinsicHeight = height;
  }

  @Override
  public int getIntrinsicHeight() {
    return intrinsicHeight;
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    if (totalHeight <= 0) return;
    Rect area = getBounds();
    int bottom = area.top + totalHeight;
    paint.setShader(new LinearGradient(0, area.top, 0, bottom,
        new int[] {SHADE_COLOR, SHADE_COLOR, Color.TRANSPARENT},
        new float[] {0f, insetFraction, 1f}, Shader.TileMode.CLAMP));
    canvas.drawRect(area.left, area.top, area.right, bottom, paint);
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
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
