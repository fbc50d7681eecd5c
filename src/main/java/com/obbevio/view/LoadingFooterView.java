package com.obbevio.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obbevio.R;

/**
 * The footer of a paged list: a progress indicator while the next page loads, or an error with a
 * retry button when it failed. Callers show the parts they need.
 */
public class LoadingFooterView extends LinearLayout {
    public final ProgressBar progressView;
    public final TextView errorView;
    public final Button retryButton;

    public LoadingFooterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        progressView = new ProgressBar(context);
        addView(progressView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        errorView = new TextView(context);
        errorView.setText(R.string.error_network_message);
        addView(errorView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        retryButton = new Button(context);
        retryButton.setText(R.string.retry);
        addView(retryButton, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }
}
