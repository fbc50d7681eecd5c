/*
 * Piecewise-linear interpolation over sample points whose x values must strictly increase. The
 * constructor checks that order and precomputes one slope and intercept per segment. interpolate
 * clamps inputs outside the sample range to the end y values, finds the segment by binary search,
 * and evaluates slope * x + intercept.
 */
package com.obbevio.view.animation;

import java.util.Arrays;

public class LinearInterpolator {
    public final float[] xValues;
    public final float[] yValues;
    public final float[] slopes;
    public final float[] intercepts;

    public LinearInterpolator(float[] x, float[] y) {
        if (x.length != y.length) {
            throw new IllegalArgumentException("X and Y must be the same length");
        }
        if (x.length == 1) {
            throw new IllegalArgumentException("X must contain more than one value");
        }
        xValues = x;
        yValues = y;

        float[] dx = new float[x.length - 1];
        float[] dy = new float[x.length - 1];
        slopes = new float[x.length - 1];
        intercepts = new float[x.length - 1];
        for (int i = 0; i < x.length - 1; i++) {
            dx[i] = x[i + 1] - x[i];
            if (dx[i] == 0) {
                throw new IllegalArgumentException("X must be montotonic. A duplicate " +
                        "mX-value was found");
            }
            if (dx[i] < 0) {
                throw new IllegalArgumentException("X must be sorted");
            }
            dy[i] = y[i + 1] - y[i];
            slopes[i] = dy[i] / dx[i];
            // Intercept is where the segment's line crosses x = 0. For example, points (1,3) and
            // (3,7) give slope 2 and intercept 3 - 1*2 = 1.
            intercepts[i] = y[i] - x[i] * slopes[i];
        }
    }

    public float interpolate(float x) {
        if (x > xValues[xValues.length - 1]) {
            return yValues[xValues.length - 1];
        } else if (x < xValues[0]) {
            return yValues[0];
        }

        float y;
        int i = Arrays.binarySearch(xValues, x);
        // binarySearch returns -(insertionPoint) - 1 when x is absent, so -i - 2 is the index of
        // the sample just left of x. With xValues {0,2,4} and x = 3, it returns -3, giving segment
        // 1. An exact hit returns that sample's y directly. -1 cannot occur here because values
        // below xValues[0] were already clamped.
        if (i < -1) {
            i = -i - 2;
            y = slopes[i] * x + intercepts[i];
        } else {
            y = yValues[i];
        }

        return y;
    }
}
