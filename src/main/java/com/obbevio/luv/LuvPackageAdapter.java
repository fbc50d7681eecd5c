/*
 * Displays an array of LuvPackage items. Each row shows the package's quantity text with its image
 * as a compound drawable on the text view.
 */
package com.obbevio.luv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.util.ViewHolder;
import com.obbevio.util.image.ImageUtil;

public class LuvPackageAdapter extends ArrayAdapter<LuvPackage> {
    public LayoutInflater inflater;

    public LuvPackageAdapter(Context context, LuvPackage[] packages) {
        super(context, R.layout.luv_package, packages);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    @NonNull
    public View getView(int position, View view, @NonNull ViewGroup parent) {
        LuvPackage luvPackage = getItem(position);
        // Reuses the recycled row when one is passed in and inflates a new one only when view is
        // null.
        if (view == null) {
            view = this.inflater.inflate(R.layout.luv_package, null);
        }
        TextView luvTextView = (TextView) ViewHolder.findViewCached(view, R.id.luvTextView);
        luvTextView.setText(luvPackage.quantityText);
        // Of the four drawable ids, only the second is non-zero, and it is the package image.
        ImageUtil.setCompoundDrawablesWithIds(luvTextView, 0, luvPackage.imageResId, 0, 0);
        return view;
    }
}
