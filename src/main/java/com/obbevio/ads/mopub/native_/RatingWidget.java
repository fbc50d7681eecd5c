/*
 * Draws a rating as five inflated star progress bars, each filled from 0 to 100 by the part of the
 * rating it covers.
 */
package com.obbevio.ads.mopub.native_;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obbevio.ads.R;

public class RatingWidget extends LinearLayout {

    public LayoutInflater inflater = LayoutInflater.from(getContext());

    public RatingWidget(Context context) {
        this(context, null);
    }

    public RatingWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRating(double rating) {
        // Clears the old stars, so a second call replaces them rather than adding five more.
        removeAllViews();
        int count = 5;
        for (int i =0; i < count; ++i) {
            ProgressBar progressBar = (ProgressBar) inflater.inflate(
                    R.layout.progress_star_item_layout, this, false
            );

            // With a max of 100, each star's progress is the percentage of that star that is
            // filled.
            progressBar.setMax(100);
            int progress = 100;
            if (!(rating > 1)) {
                progress = (int) (progress * rating);
            }
            progressBar.setProgress(progress);

            addView(progressBar);

            // Trace for 3.5: the stars get 100, 100, 100 and 50. After the fourth star the 0.5
            // left is not above 0.99, so it drops to 0 and the fifth star is empty.
            if (rating > 0.99) {
                rating -= 1.0;
            } else {
                rating = 0;
            }
        }
    }
}
