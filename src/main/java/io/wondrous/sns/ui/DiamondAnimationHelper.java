/*
 * Holds two text views, a default-locale number formatter and an AnimatorSet field. The
 * constructor only stores the views, so animatorSet stays null until it is assigned.
 */
package io.wondrous.sns.ui;

import android.animation.AnimatorSet;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.text.NumberFormat;
import java.util.Locale;

public class DiamondAnimationHelper {

    public final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
    public TextView firstView;
    public TextView secondView;
    public AnimatorSet animatorSet;
    public DiamondAnimationHelper(@NonNull TextView firstView, @NonNull TextView secondView) {

        this.firstView = firstView;
        this.secondView = secondView;
    }
}
