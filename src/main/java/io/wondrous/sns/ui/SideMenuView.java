/*
 * A vertical LinearLayout for a side menu entry, with an icon over a title. The three-argument
 * constructor, also reached from the two-argument one, inflates the item layout into the view and
 * sets up text auto-sizing on the title.
 */
package io.wondrous.sns.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.AutoSizeableTextView;

import io.wondrous.sns.core.R;

public class SideMenuView extends LinearLayout {

    public ImageView iconView;
    public TextView titleView;

    public SideMenuView(Context context) {
        super(context);
    }

    public SideMenuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only this constructor, also reached from the two-argument one, inflates the layout and
     * sets the orientation, so iconView and titleView stay null with the one-argument constructor.
     */
    public SideMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children become direct children of this
        // LinearLayout and findViewById below can find them.
        inflater.inflate(R.layout.sns_side_menu_item, this, true);

        iconView = findViewById(R.id.sns_side_menu_img);
        titleView = findViewById(R.id.sns_side_menu_tv);
        // From API 27 TextView offers uniform auto-sizing itself; on older versions it is only
        // reachable through AutoSizeableTextView, which AppCompat text views implement.
        if (Build.VERSION.SDK_INT >= 27) {
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the title shrinks or grows between 4sp and
            // 9sp in 1sp steps to fit its bounds.
            titleView.setAutoSizeTextTypeUniformWithConfiguration(4, 9, 1, 2);
        } else if(titleView instanceof AutoSizeableTextView) {
            ((AutoSizeableTextView) titleView).setAutoSizeTextTypeUniformWithConfiguration(4, 9, 1, 2);
        }

    }
}
