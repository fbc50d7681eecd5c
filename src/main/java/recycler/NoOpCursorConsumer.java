/*
 * Implements CursorConsumer by ignoring the cursor; CursorConsumer.DEFAULT_CONSUMER is an
 * instance.
 */
package recycler;

import android.database.Cursor;

public class NoOpCursorConsumer implements CursorConsumer {
    @Override
    public void consumeCursor(Cursor cursor) {
		// Do nothing!
    }
}
