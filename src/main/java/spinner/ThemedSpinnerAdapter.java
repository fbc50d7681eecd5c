/*
 * Spinner adapter base that picks its item and drop-down layouts from theme attributes. It falls
 * back to the simple spinner layouts when the theme lacks them. Both created views are cast to
 * TextView, so any themed layout must have a TextView root.
 */
package spinner;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbevio.R;

public abstract class ThemedSpinnerAdapter extends BaseSpinnerAdapter {

    public static final int DEFAULT_LAYOUT = R.layout.simple_spinner_item;
    public static final int DEFAULT_DROPDOWN_LAYOUT = R.layout.simple_spinner_dropdown_item;
    public final int layoutRes;
    public final int dropDownLayoutRes;

    public ThemedSpinnerAdapter(Context context) {
        super(context);

        // theme attributes may override the default spinner layouts
        TypedValue typedValue = new TypedValue();
        // resolveAttribute with resolveRefs true follows references to a final resource id; when
        // the attribute is missing, the default layout is used.
        int layout = this.context.getTheme().resolveAttribute(
                R.attr.taggedSpinnerLayout,
                typedValue,
                true
        ) ? typedValue.resourceId : DEFAULT_LAYOUT;
        TypedValue dropDownValue = new TypedValue();
        int dropDownLayout = this.context.getTheme().resolveAttribute(
                R.attr.taggedSpinnerDropDownLayout,
                dropDownValue,
                true
        ) ? dropDownValue.resourceId : DEFAULT_DROPDOWN_LAYOUT;
        layoutRes = layout;
        dropDownLayoutRes = dropDownLayout;
    }

    @Override
    public final TextView createDropDownView(LayoutInflater inflater, ViewGroup parent) {
        return (TextView) inflater.inflate(
                dropDownLayoutRes > 0 ? dropDownLayoutRes : DEFAULT_DROPDOWN_LAYOUT,
                parent,
                false
        );
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        // The cast requires a TextView root, matching what TextSpinnerAdapter expects when
        // binding.
        return (TextView) inflater.inflate(
                layoutRes > 0 ? layoutRes : DEFAULT_LAYOUT,
                parent,
                false
        );
    }
}
