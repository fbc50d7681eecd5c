/*
 * Renders report options as list rows. The base adapter's getView calls createView only when it
 * has no recycled view, and that inflates the option row layout. bindView then runs for every row,
 * casts the item to ReportOption and shows its name string resource.
 */
package com.obbevio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbevio.R;
import com.obbevio.report.ReportOption;
import com.obbevio.view.CustomFontTextView;

public class ReportAdapter extends TypedAdapter {

    @Override
    public View createView(LayoutInflater inflater, int position, Object item, ViewGroup parent) {
        View view = createItemView(inflater, parent);
        return view;
    }

    @Override
    public void bindView(View view, int position, Object item) {
        bindOptionText(view, (ReportOption) item);
    }

    public void bindOptionText(View view, ReportOption option) {
        // The root of the option row layout must be a CustomFontTextView, or this cast throws
        // ClassCastException.
        CustomFontTextView textView = (CustomFontTextView) view;
        textView.setText(option.mNameStringResId);
    }

    public View createItemView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.report_abuse_option_list_item, parent, false);
    }

    protected ReportAdapter() {
        super(null);
    }
}
