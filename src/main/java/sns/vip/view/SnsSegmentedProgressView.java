/*
 * setSegments sorts the segments by start percent and setProgress clamps the progress. Each setter
 * calls invalidate, so onDraw repaints the track and then each segment's filled part. The height
 * defaults to 8 dp unless the parent's height spec decides otherwise. The width comes from the
 * width spec.
 */
package sns.vip.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A horizontal progress bar drawn in segments: each segment runs from its start percent to the
 * next segment's start (the last one to 100) in a gradient from its start to its end colour, and
 * is filled up to the progress (a percentage, 0 to 100).
 */
public class SnsSegmentedProgressView extends View {

    /**
     * onMeasure converts this value to pixels with the display density.
     */
    private static final int DEFAULT_HEIGHT_DP = 8;

    /**
     * The paints and the rect are created once and reused on every draw, so onDraw allocates only
     * the gradients.
     */
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint segmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    /**
     * The list starts empty, so only the track is drawn until segments are set.
     */
    private List<Segment> segments = Collections.emptyList();
    private float progress;

    public SnsSegmentedProgressView(Context context) {
        this(context, null);
    }

    public SnsSegmentedProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnsSegmentedProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This is ARGB black at alpha 0x33 (51 of 255), which gives a faint translucent track.
        trackPaint.setColor(0x33000000);
    }

    public List<Segment> getSegments() {
        return segments;
    }

    public void setSegments(List<Segment> segments) {
        // Sorting a copy leaves the caller's list unchanged.
        List<Segment> sorted = new ArrayList<>(segments);
        // Sorting lets onDraw take each segment's end from the next segment's start.
        // Collections.sort is stable, so equal starts keep their input order.
        Collections.sort(sorted, (a, b) -> Integer.compare(a.startPercent, b.startPercent));
        this.segments = sorted;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // For example, a progress of -5 becomes 0 and 120 becomes 100.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, at density 2.0 the default height is 16 px.
        int defaultHeight = (int) (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density);
        // resolveSize uses the default height under AT_MOST unless the limit is smaller, and uses
        // the spec's size under EXACTLY.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Nothing is drawn when the padding leaves no width or height.
        if (width <= 0f || bottom <= top) {
            return;
        }
        // A radius of half the height gives fully rounded ends.
        float radius = (bottom - top) / 2f;
        rect.set(left, top, left + width, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        for (int i = 0; i < segments.size(); i++) {
            Segment segment = segments.get(i);
            float start = segment.startPercent;
            float end = i + 1 < segments.size() ? segments.get(i + 1).startPercent : 100f;
            // For example, with segments at 0 and 50 and progress 30, the first segment fills 0 to
            // 30. For the second, filled is 30, which is not past 50, so it is skipped.
            float filled = Math.min(end, progress);
            if (filled <= start) {
                continue;
            }
            float x0 = left + width * start / 100f;
            float x1 = left + width * end / 100f;
            // The gradient spans the whole segment rather than just its filled part, so the
            // colours do not shift as the progress grows.
            segmentPaint.setShader(new LinearGradient(x0, 0f, x1, 0f, segment.startColor, segment.endColor, Shader.TileMode.CLAMP));
            rect.set(x0, top, left + width * filled / 100f, bottom);
            canvas.drawRoundRect(rect, radius, radius, segmentPaint);
        }
    }

    /**
     * One stretch of the bar, from startPercent to the next segment's start.
     */
    public static final class Segment {
        public final int startColor;
        public final int endColor;
        public final int startPercent;

        public Segment(int startColor, int endColor) {
            // A segment made with this constructor starts at 0 percent.
            this(startColor, endColor, 0);
        }

        public Segment(int startColor, int endColor, int startPercent) {
            this.startColor = startColor;
            this.endColor = endColor;
            this.startPercent = startPercent;
        }
    }
}
