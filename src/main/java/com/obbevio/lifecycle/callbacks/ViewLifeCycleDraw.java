/*
 * Extends the view callbacks with a draw hook that also receives the superclass draw as a functor.
 */
package com.obbevio.lifecycle.callbacks;

import android.graphics.Canvas;

public interface ViewLifeCycleDraw extends ViewLifeCycle {
    interface SuperDrawFunctor {
        void draw(Canvas canvas);
    }

    void draw(Canvas canvas, SuperDrawFunctor superDraw);
}
