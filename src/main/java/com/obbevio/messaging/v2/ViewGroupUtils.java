package com.obbevio.messaging.v2;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers for mapping the bounds of a descendant view into the coordinate space of a {@link ViewGroup}.
 */
public class ViewGroupUtils {

    /**
     * Every getDescendantRect call goes through the matrix-based implementation.
     */
    public static final ViewGroupUtilsImpl impl = new ViewGroupUtilsImplHoneycomb();

    /**
     * Offset a rectangle that is in a descendant's coordinate
     * space into our coordinate space.
     * @param parent The view group whose coordinate space is used
     * @param descendant A descendant of this view
     * @param out Receives the descendant's bounds in the parent's coordinate space.
     */
    public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
        // out starts as the descendant's own bounds at the origin, and impl then maps it into
        // parent coordinates.
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        impl.getDescendantRect(parent, descendant, out);
    }


    public interface ViewGroupUtilsImpl {

        void getDescendantRect(ViewGroup parent, View descendant, Rect out);
    }

    public static class ViewGroupUtilsImplBase implements ViewGroupUtilsImpl {

        @Override
        public void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
            // offsetDescendantRectToMyCoords applies position and scroll offsets only, not scale
            // or rotation.
            parent.offsetDescendantRectToMyCoords(descendant, out);
        }

    }

    public static class ViewGroupUtilsImplHoneycomb implements ViewGroupUtilsImpl {

        @Override
        public void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
            // The matrix is reused per thread and reset to identity, so a previous call's
            // transform never carries over.
            Matrix matrix = ViewGroupUtilsHoneycomb.MATRIX_THREAD_LOCAL.get();
            if (matrix == null) {
                matrix = new Matrix();
                ViewGroupUtilsHoneycomb.MATRIX_THREAD_LOCAL.set(matrix);
            } else {
                matrix.set(ViewGroupUtilsHoneycomb.IDENTITY);
            }
            ViewGroupUtilsHoneycomb.offsetDescendantMatrix(parent, descendant, matrix);
            RectF rectF = ViewGroupUtilsHoneycomb.RECT_F_THREAD_LOCAL.get();
            if (rectF == null) {
                rectF = new RectF();
            }
            rectF.set(out);
            // mapRect stores the bounding box of the transformed rectangle. For example, edges at
            // 10.4 and 10.6 round to 10 and 11.
            matrix.mapRect(rectF);
            // round to the nearest pixel
            out.set((int) (rectF.left + 0.5F), (int) (rectF.top + 0.5F),
                    (int) (rectF.right + 0.5F), (int) (rectF.bottom + 0.5F));
        }
    }
}
