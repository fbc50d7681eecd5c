/*
 * Spinner adapter for SpinnerItem values that shows each item's label in both the closed view and
 * the drop-down rows. The TextView casts depend on the layouts chosen by SpinnerTextViewAdapter.
 */
package com.obbevio.adapter.spinner;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class SpinnerAdapter extends SpinnerTextViewAdapter {
    public SpinnerAdapter(Context context) {
        super(context);
    }

    @Override public void bindDropDownView(int pos, View view, Object item) {
        bindDropDownText((TextView) view, (SpinnerItem) item);
    }

    @Override public void bindView(int pos, View view, Object item) {
        bindText((TextView) view, (SpinnerItem) item);
    }

    public void bindDropDownText(TextView text, SpinnerItem item) {
        text.setText(item.label);
    }

    public void bindText(TextView text, SpinnerItem item) {
        text.setText(item.label);
    }
}
