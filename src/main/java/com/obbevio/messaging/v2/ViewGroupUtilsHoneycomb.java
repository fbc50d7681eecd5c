package com.obbevio.messaging.v2;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

/**
 * Matrix helpers for {@link ViewGroupUtils}: per-thread scratch objects and the transform that maps
 * a descendant's coordinates into an ancestor's.
 */
class ViewGroupUtilsHoneycomb {

    static final ThreadLocal<Matrix> MATRIX_THREAD_LOCAL = new ThreadLocal<>();
    static final ThreadLocal<RectF> RECT_F_THREAD_LOCAL = new ThreadLocal<>();
    static final Matrix IDENTITY = new Matrix();

    /**
     * Walks up from the view to the target, adding each view's position, scroll and transform.
     */
    static void offsetDescendantMatrix(ViewParent target, View view, Matrix m) {
        final ViewParent parent = view.getParent();
        if (parent instanceof View && parent != target) {
            final View vp = (View) parent;
            offsetDescendantMatrix(target, vp, m);
            m.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }

        m.preTranslate(view.getLeft(), view.getTop());

        if (!view.getMatrix().isIdentity()) {
            m.preConcat(view.getMatrix());
        }
    }
}
