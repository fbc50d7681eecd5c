package cursor;

import android.content.Context;
import android.widget.CursorAdapter;

/**
 * A cursor adapter for a list; subclasses make and bind the rows. The cursor is swapped in later.
 */
public abstract class CursorListAdapter extends CursorAdapter {
    public final int layoutId;
    public final String[] columns;

    public CursorListAdapter(Context context, int layoutId, String[] columns) {
        super(context, null, 0);
        this.layoutId = layoutId;
        this.columns = columns;
    }
}
