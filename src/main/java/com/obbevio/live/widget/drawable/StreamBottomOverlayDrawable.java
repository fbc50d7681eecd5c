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
 * Dark shade at the bottom of the stream player, under the chat and the buttons: it grows from
 * clear to the shade over overlayHeight plus the bottom inset (bounds.bottom), set by
 * StreamPlayerOverlayView.
 */
public class StreamBottomOverlayDrawable extends Drawable {
  public static final int OVERLAY_HEIGHT_DP = 192;
  public static final int SHADE_COLOR = 0x99000000;

  public final Paint paint = new Paint();
  /** Insets of the player; only the bottom one is used. */
  public final Rect bounds = new Rect();
  public final int overlayHeight;
  public int height;
  public int intrinsicHeight;

  public StreamBottomOverlayDrawable(Context context) {
    overlayHeight = Math.round(OVERLAY_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    height = overlayHeight;
    intrinsicHeight = overlayHeight;
  }

  public void updateHeight() {
    height = overlayHeight + bounds.bottom;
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
    if (height <= 0) return;
    Rect area = getBounds();
    int top = area.bottom - height;
    paint.setShader(new LinearGradient(0, top, 0, area.bottom, Color.TRANSPARENT, SHADE_COLOR,
        Shader.TileMode.CLAMP));
    canvas.drawRect(area.left, top, area.right, area.bottom, paint);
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
