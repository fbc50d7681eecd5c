/*
 * Spinner adapter that shows the label of each LabelValue item in both the closed and drop-down
 * views.
 */
package spinner;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class TextSpinnerAdapter extends ThemedSpinnerAdapter {

  @Override
  public final void bindView(View fillInView, Object data) {
    // Items must be LabelValue, and the view must be a TextView; anything else throws
    // ClassCastException.
    LabelValue labelValue = (LabelValue) data;
    ((TextView)fillInView).setText(labelValue.label);
  }

  @Override
  public final void bindDropDownView(View fillInView, Object data) {
    LabelValue labelValue = (LabelValue) data;
    ((TextView)fillInView).setText(labelValue.label);
  }

  protected TextSpinnerAdapter(Context context) {
    super(context);
  }
}
