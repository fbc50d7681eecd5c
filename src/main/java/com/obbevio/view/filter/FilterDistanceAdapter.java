/*
 * Spinner adapter offering the fixed distances 5, 10, 20, 50 and 100, labelled in miles or
 * kilometres depending on the country. The closed spinner shows a FilterLocationView, which stores
 * the raw number as text and turns it back into the localised label through its format override.
 * Drop-down rows are plain text views that show the label computed when each item was added.
 */
package com.obbevio.view.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.adapter.spinner.SpinnerBaseAdapter;
import com.obbevio.adapter.spinner.SpinnerItem;
import com.obbevio.util.CountryUtils;

public class FilterDistanceAdapter extends SpinnerBaseAdapter {

    public int formatResId;

    public FilterDistanceAdapter(Context context, String country) {
        super(context, null);

        // This must be assigned before the addItem calls below, because each one calls
        // formatDistance, which reads formatResId.
        formatResId = CountryUtils.isRestrictedCountry(country) ? R.string.distance_format_in_miles : R.string.distance_format_in_kilometers;

        addItem(formatDistance(5), 5);
        addItem(formatDistance(10), 10);
        addItem(formatDistance(20), 20);
        addItem(formatDistance(50), 50);
        addItem(formatDistance(100), 100);
    }

    // /////////////////
    //
    // Abstract
    //
    // /////////////////

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return createLocationView();
    }

    @Override
    public void bindView(int position, View convertView, Object item) {
        bindLocationItem((FilterLocationView) convertView, (SpinnerItem) item);
    }

    @Override
    public View createDropDownView(LayoutInflater inflater, ViewGroup container) {
        return (TextView) inflater.inflate(R.layout.simple_spinner_dropdown_item, container, false);
    }

    @Override
    public void bindDropDownView(int position, View convertView, Object item) {
        bindTextItem((TextView) convertView, (SpinnerItem) item);
    }

    public void addItem(String name, Object value) {
        SpinnerItem item = new SpinnerItem(name, value);
        items.add(item);
    }

    public void bindTextItem(TextView view, SpinnerItem item) {
        view.setText(String.valueOf(item.name));
    }

    public void bindLocationItem(FilterLocationView view, SpinnerItem item) {
        // The raw integer is stored as a string, for example "20". The format override in
        // createLocationView parses it back with Integer.valueOf, so item values must stay
        // integers.
        view.setValue(String.valueOf(item.value));
    }

    public FilterLocationView createLocationView() {
        FilterLocationView view = new FilterLocationView(context) {
            @Override
            public String format(String value) {
                return formatDistance(Integer.valueOf(value));
            }
        };
        view.setName(context.getString(R.string.distance));
        return view;
    }

    public String formatDistance(int distance) {
        // The distance is the single format argument of the chosen string resource. For example,
        // 50 is substituted into the miles or kilometres pattern.
        return context.getString(formatResId, distance);
    }
}
